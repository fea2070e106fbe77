/*
 * Lists PDF records in a RecyclerView for both the recent and favorite screens. Each bound row
 * shows name, date, size and a Glide-loaded avatar, opens the viewer on tap and reports its delete
 * icon to the OnClickListener with the bound position. Besides items, the adapter keeps a
 * position-to-path map so updateItem can find a row by file path; addAll, clear and removeItem
 * maintain that map, while addItem and add leave it untouched. Both fragments call clear before
 * addAll, since addAll numbers its map entries from zero.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.main.recent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.prilaria.pdfreader.pdfeditor.free.R;
import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;
import com.prilaria.pdfreader.pdfeditor.free.util.AppUtil;
import com.prilaria.pdfreader.pdfeditor.free.util.PdfTextView;
import com.prilaria.pdfreader.pdfeditor.free.view.viewer.ViewerPdfActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Shared by the recent and favorite lists. listData maps a row index to a file path; it is filled
 * in addAll and kept in step when rows are removed or cleared.
 */
public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.PDFViewHolder> {
    private List<PDFModel> items;
    private Context mContext;
    private OnClickListener listener;
    /**
     * Row index to file path, read only by getIndex.
     */
    private HashMap<Integer, String> listData;

    public interface OnClickListener {
        void onDeleteFile(PDFModel item, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(PDFModel item);
    }

    public RecentAdapter(Context mContext, List<PDFModel> items, OnClickListener listener) {
        this.items = items;
        this.mContext = mContext;
        this.listener = listener;
        this.listData = new HashMap<>();
    }

    @NonNull
    @Override
    public PDFViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_pdf, parent, false);
        return new PDFViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PDFViewHolder holder, int position) {
        // The adapter position taken here is captured by the row's delete click listener.
        holder.bindData(items.get(position), holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PDFViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        PdfTextView nameFile;

        @BindView(R.id.date)
        PdfTextView dateFile;

        @BindView(R.id.size)
        PdfTextView sizeFile;

        @BindView(R.id.imgDelete)
        ImageView ivDel;

        @BindView(R.id.imgAvatar)
        ImageView imgAvatar;

        public PDFViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(PDFModel pdfModel, int position) {
            nameFile.setText(pdfModel.getName());
            dateFile.setText(AppUtil.convertTimeToString(pdfModel.getDate()));
            sizeFile.setText(AppUtil.getSizeString(pdfModel.getSize()));
            // If the avatar file can't be loaded, Glide shows the img_pdf drawable instead.
            Glide.with(imgAvatar)
                    .load(AppUtil.getAvatarFile(mContext, pdfModel.getPath()))
                    .error(R.drawable.img_pdf)
                    .into(imgAvatar);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ViewerPdfActivity.class);
                    intent.setAction(Intent.ACTION_VIEW);
                    // The file is passed both as the intent's data URI and as the PDF_DATA extra.
                    intent.setData(Uri.fromFile(pdfModel.getFile()));
                    intent.putExtra("PDF_DATA", pdfModel);
                    mContext.startActivity(intent);
                }
            });

            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured at bind time; removeItem calls
                    // notifyDataSetChanged, which rebinds the visible rows so later deletes get
                    // current positions.
                    listener.onDeleteFile(pdfModel, position);
                }
            });
        }
    }

    public void updateItem(PDFModel pdfModel) {
        // Lookup goes by path, so a model with new avatar data but the same path finds its row;
        // with paths a, b, c a refreshed b gives index 1 and replaces the element at 1.
        int index = getIndex(pdfModel);
        if (index != -1 && !items.isEmpty())
            items.set(index, pdfModel);
        notifyItemChanged(index);
    }

    private int getIndex(PDFModel pdfModel) {
        // listData is keyed by row position; clear and removeItem keep it in step with items.
        for (int key : listData.keySet()) {
            if (Objects.equals(listData.get(key), pdfModel.getPath()))
                return key;
        }
        return -1;
    }

    public void addItem(PDFModel pdfModel) {
        items.add(pdfModel);
        notifyItemInserted(items.size() - 1);
    }

    public void add(int index, PDFModel pdfModel) {
        this.items.add(index, pdfModel);
        // The whole list is refreshed because every later row shifts down by one.
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        items.remove(position);
        // The rows after the removed one move up, so the map is rebuilt from the remaining rows.
        listData.clear();
        for (int i = 0; i < items.size(); i++) {
            listData.put(i, items.get(i).getPath());
        }
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        listData.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<PDFModel> pdfModels) {
        items.addAll(pdfModels);
        // Keys start at 0 regardless of existing rows, which matches positions only when items was
        // empty beforehand.
        for (int i = 0; i < pdfModels.size(); i++) {
            listData.put(i, pdfModels.get(i).getPath());
        }
        notifyDataSetChanged();
    }
}
