/*
 * Shows a list of PDF files as rows and handles the row actions: open, delete, share, details and
 * rename. The rows read items; listData maps positions to paths, so a model that arrives later,
 * such as one with a new avatar, can be matched back to its row by path in updateItem. bindData
 * captures each row's model and position in click listeners. The popup actions use that position
 * to edit items, keep listData in step and notify the RecyclerView. The owning screen fills the
 * adapter through clear and addAll.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.main.all;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.prilaria.pdfreader.pdfeditor.free.R;
import com.prilaria.pdfreader.pdfeditor.free.database.FileStorage;
import com.prilaria.pdfreader.pdfeditor.free.database.Repository;
import com.prilaria.pdfreader.pdfeditor.free.dialog.DialogInfoPDF;
import com.prilaria.pdfreader.pdfeditor.free.dialog.RenameFileDialog;
import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;
import com.prilaria.pdfreader.pdfeditor.free.util.AppUtil;
import com.prilaria.pdfreader.pdfeditor.free.util.PdfTextView;
import com.prilaria.pdfreader.pdfeditor.free.view.viewer.ViewerPdfActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class AllPdfAdapter extends RecyclerView.Adapter<AllPdfAdapter.PDFViewHolder> {
    /**
     * Backing list for the rows, stored as passed in, so the caller's list is the one that add,
     * remove and set change.
     */
    private List<PDFModel> items;
    /**
     * Used to inflate menus and dialogs, start activities and reach Repository.
     */
    private Context mContext;
    /**
     * Maps a position to a file path, filled by addAll and keyed from 0 for each batch, kept in
     * step when a row is deleted, renamed or cleared; used to find a row by path in updateItem.
     */
    private HashMap<Integer, String> listData;

    public AllPdfAdapter(Context context, List<PDFModel> items) {
        this.items = items;
        this.mContext = context;
        listData = new HashMap<>();
    }

    @Override
    public PDFViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_pdf, parent, false);
        return new PDFViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PDFViewHolder holder, int position) {
        // The position handed to bindData is the adapter position at bind time; the click
        // listeners keep this value until the row is bound again.
        holder.bindData(items.get(position), holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds one row's views, which ButterKnife fills from the item layout, and wires its clicks to
     * the model it was last bound with.
     */
    public class PDFViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        PdfTextView nameFile;
        @BindView(R.id.date)
        PdfTextView dateFile;
        @BindView(R.id.size)
        PdfTextView sizeFile;
        @BindView(R.id.imgMore)
        ImageView ivMore;
        @BindView(R.id.imgAvatar)
        ImageView imgAvatar;

        public PDFViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Formats date and size through AppUtil and loads the avatar with Glide, falling back to
         * the img_pdf drawable when loading fails. Each bind replaces both click listeners so they
         * refer to the current model.
         */
        public void bindData(final PDFModel pdfModel, final int position) {
            nameFile.setText(pdfModel.getName());
            dateFile.setText(AppUtil.convertTimeToString(pdfModel.getDate()));
            sizeFile.setText(AppUtil.getSizeString(pdfModel.getSize()));
            Glide.with(imgAvatar).load(pdfModel.getAvatar()).error(R.drawable.img_pdf).into(imgAvatar);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the viewer with a file URI as data and the whole model as the PDF_DATA
                    // extra, so PDFModel must be storable in an Intent.
                    Intent intent = new Intent(mContext, ViewerPdfActivity.class);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.fromFile(pdfModel.getFile()));
                    intent.putExtra("PDF_DATA", pdfModel);
                    mContext.startActivity(intent);
                }
            });
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMenuItemDetails(mContext, v, pdfModel, position);
                }
            });
        }
    }

    /**
     * Builds the row's popup menu and dispatches its actions. Every branch, the default included,
     * returns true to mark the click as handled.
     */
    public void showMenuItemDetails(Context mContext, View anchorView, final PDFModel pdfModel, final int position) {
        PopupMenu popup = new PopupMenu(mContext, anchorView);
        // Finds the popup's internal mPopup helper by reflection and calls its
        // setForceShowIcon(true) so menu icons are drawn. If any step throws, the stack trace is
        // printed and the menu is shown without forced icons.
        try {
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper
                            .getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popup.getMenuInflater().inflate(R.menu.menu_action_item, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    // Asks for confirmation with the file name in the message; cancel only
                    // dismisses the dialog.
                    case R.id.menu_delete:
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle(mContext.getString(R.string.app_name)).setMessage(mContext.getString(R.string.ask_file_delete, pdfModel.getName())).setNegativeButton(mContext.getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton(mContext.getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (!pdfModel.getFile().delete()) {
                                    Toast.makeText(mContext, mContext.getString(R.string.delete_file_fail), Toast.LENGTH_LONG).show();
                                } else {
                                    // The record and the list entry are dropped only when the file
                                    // delete succeeds; the position map is rebuilt and a full
                                    // refresh rebinds every row so their captured positions match
                                    // again.
                                    Repository.getInstance(mContext).deleteFileById(pdfModel.getPath());
                                    items.remove(position);
                                    listData.clear();
                                    // Example: deleting row 1 of paths a, b, c leaves items a, c
                                    // and the map 0→a, 1→c.
                                    for (int i = 0; i < items.size(); i++) {
                                        listData.put(i, items.get(i).getPath());
                                    }
                                    notifyDataSetChanged();
                                    dialog.dismiss();
                                }

                            }
                        }).show();
                        return true;
                    case R.id.menu_share:
                        // Exposes the file through the app's FileProvider authority, package name
                        // plus .fileprovider, and offers it as application/pdf through a chooser.
                        File file = pdfModel.getFile();
                        String text = "mypdf";
                        Uri uriForFile = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("application/pdf");
                        // The subject is the file name without .pdf, with underscores and hyphens
                        // turned into spaces; my_report-2.pdf becomes my report 2.
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, pdfModel.getFile().getName().replace(".pdf", "").replace("_", " ").replace("-", " "));
                        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                        sendIntent.putExtra(Intent.EXTRA_STREAM, uriForFile);
                        // A failure to start the chooser is only logged.
                        try {
                            mContext.startActivity(Intent.createChooser(sendIntent, "Share PDF"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    case R.id.menu_detail:
                        // Shows the details dialog for this model; initData runs before show.
                        final DialogInfoPDF dialogInfoPdf =DialogInfoPDF.newInstance(pdfModel,mContext);
                        dialogInfoPdf.initData();
                        dialogInfoPdf.show();
                        return true;
                    case R.id.menu_rename:
                        final RenameFileDialog renameFileDialog = new RenameFileDialog(mContext, R.style.ThemeDialog);
                        renameFileDialog.init(pdfModel, mContext, new RenameFileDialog.OnRename() {
                            @Override
                            public void rename() {
                                // An empty name only shows a toast, and no file is renamed.
                                if ("".equals(renameFileDialog.getNewName())) {
                                    Toast.makeText(mContext, mContext.getString(R.string.please_enter_text), Toast.LENGTH_LONG).show();
                                } else {
                                    File newFile = FileStorage.renamePDF(mContext, pdfModel.getFile(), renameFileDialog.getNewName());
                                    // A fresh model is built from the renamed file, named and
                                    // sized as FileStorage lists files.
                                    PDFModel pdf = new PDFModel();
                                    pdf.setPath(newFile.getPath());
                                    // Drops the last four characters of the file name; report.pdf
                                    // gives report.
                                    pdf.setName(newFile.getName().substring(0, newFile.getName().length() - 4));
                                    pdf.setSize(newFile.length());
                                    pdf.setDate(newFile.lastModified());
                                    pdf.setAvatar(AppUtil.getAvatarFile(mContext,newFile.getPath()));
                                    // Only the row at the captured position gets the new model and
                                    // path and is redrawn. Then the stored record moves from the
                                    // old path to the new one and takes the new name.
                                    items.set(position, pdf);
                                    listData.put(position, pdf.getPath());
                                    notifyItemChanged(position);
                                    Repository.getInstance(mContext).updatePath(pdfModel.getPath(), pdf.getPath(), pdf.getName());

                                }
                            }
                        });
                        renameFileDialog.show();
                        return true;
                    default:
                        return true;
                }
            }
        });
        popup.show();
    }

    /**
     * Replaces the row whose stored path equals the model's path, then redraws it. A path not
     * found in listData leaves items unchanged.
     */
    public void updateItem(PDFModel model) {
        int index = getIndex(model);
        if (index != -1) {
            if (!items.isEmpty()) {
                items.set(index, model);
            }

        }
        notifyItemChanged(index);
    }

    /**
     * Scans listData's keys with a null-safe path compare and returns a matching key, or -1 when
     * none matches.
     */
    private int getIndex(PDFModel model) {
        for (int i : listData.keySet()) {
            if (Objects.equals(listData.get(i), model.getPath())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Appends one row and notifies only that insertion, at the new last index; listData is not
     * changed.
     */
    public void addItem(PDFModel item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Inserts at i and shifts the later rows down by one, then refreshes every row; an i past the
     * end throws.
     */
    public void add(int i, PDFModel item) {
        items.add(i, item);
        notifyDataSetChanged();
    }

    /**
     * Clears the rows and the position map.
     */
    public void clear() {
        items.clear();
        listData.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends the models and stores their paths under keys 0 to size-1 of the given list, then
     * refreshes every row. Calling clear first, as the fragment does, keeps those keys equal to
     * the positions in items.
     */
    public void addAll(List<PDFModel> listModels) {
        items.addAll(listModels);
        for (int i = 0; i < listModels.size(); i++) {
            listData.put(i, listModels.get(i).getPath());
        }
        notifyDataSetChanged();
    }
}
