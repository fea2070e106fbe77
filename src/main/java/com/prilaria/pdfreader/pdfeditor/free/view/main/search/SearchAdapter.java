/*
 * Adapts PDF file models to list rows and filters them by name. mListFilter keeps the full loaded
 * list and is the filter's source, while items is what the rows show; a non-empty query replaces
 * items with a new list. listData maps each load position to a file path, and addAll fills it.
 * updateItem relies on that map to find where an updated model belongs, so updates only land after
 * addAll has run.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.main.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.prilaria.pdfreader.pdfeditor.free.R;
import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;
import com.prilaria.pdfreader.pdfeditor.free.util.AppUtil;
import com.prilaria.pdfreader.pdfeditor.free.view.viewer.ViewerPdfActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.PDFViewHolder>  implements Filterable {

    /**
     * Rows shown; it begins as the very list object held in mListFilter and is replaced by each
     * filter result.
     */
    private List<PDFModel> items;
    /**
     * Full loaded list, which every query searches, so narrowing a query never loses files.
     */
    private List<PDFModel> mListFilter;
    private Context mContext;
    private SearchAdapter.ValueFilter mFilter;
    // Position in the loaded list -> file path
    private HashMap<Integer, String> listData;

    public SearchAdapter(Context mContext, List<PDFModel> items) {
        this.items = items;
        this.mListFilter = items;
        this.mContext = mContext;
        this.listData = new HashMap<>();
    }


    @NonNull
    @Override
    public PDFViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recent_pdf, viewGroup, false);
        return new PDFViewHolder(view);

    }


    @Override
    public void onBindViewHolder(@NonNull final PDFViewHolder viewHolder, int i) {

        // Binds from items, so only rows that survived the current filter appear.
        viewHolder.bindData(items.get(i), viewHolder.getAdapterPosition());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // A single filter instance is reused, so a new filter call drops requests from earlier
        // keystrokes that have not started yet.
        if (mFilter == null) {
            mFilter = new SearchAdapter.ValueFilter();
        }
        return mFilter;
    }


    public interface OnItemClickListener {
        void onItemClick(PDFModel item);
    }

    public class PDFViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView nameFile;
        @BindView(R.id.date)
        TextView dateFile;
        @BindView(R.id.size)
        TextView sizeFile;
        @BindView(R.id.imgDelete)
        ImageView ivDel;
        @BindView(R.id.imgAvatar)
        ImageView imgAvatar;

        public PDFViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final PDFModel pdfModel, final int position) {
            nameFile.setText(pdfModel.getName());
            dateFile.setText(AppUtil.convertTimeToString(pdfModel.getDate()));
            sizeFile.setText(AppUtil.getSizeString(pdfModel.getSize()));
            // When the avatar is missing or fails to load, Glide shows the generic PDF image
            // instead.
            Glide.with(imgAvatar).load(pdfModel.getAvatar()).error(R.drawable.img_pdf).into(imgAvatar);
            // The listener is set again on every bind, so a recycled holder opens the file of its
            // current model.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ViewerPdfActivity.class);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.fromFile(pdfModel.getFile()));
                    // The model goes along as the extra "PDF_DATA" next to the file Uri.
                    intent.putExtra("PDF_DATA", pdfModel);
                    mContext.startActivity(intent);
                }
            });
            // The delete icon from the shared row layout is always hidden in search results.
            ivDel.setVisibility(View.GONE);
        }
    }

    private class ValueFilter extends Filter {
        /**
         * Runs on the filter's background thread and only builds a result. An empty query returns
         * the full list, and otherwise it keeps the names that contain the query, ignoring case.
         * For example, "rep" keeps "Monthly Report.pdf" and drops "notes.pdf".
         */
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            if (constraint.toString().isEmpty()) {
                results.values = mListFilter;
            } else {
                List<PDFModel> filteredList = new ArrayList<>();
                for (PDFModel file : mListFilter) {
                    if (file.getName().toLowerCase()
                            .contains(constraint.toString().toLowerCase())) {
                        filteredList.add(file);
                    }

                }
                results.values = filteredList;
            }
            // items itself is replaced only in publishResults, on the main thread.
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // After a non-empty query, items is a new list, so addItem, add and clear then change
            // only the shown rows and not mListFilter.
            items = (List<PDFModel>) results.values;
            notifyDataSetChanged();
        }

    }

    public void updateItem(PDFModel item) {
        // The index comes from load order, so it is applied to the loaded list, and the row that
        // the current filtered items show for the file is refreshed.
        int index = getIndex(item);
        if (index != -1) {
            if (!mListFilter.isEmpty()) {
                mListFilter.set(index, item);
            }
        }
        // Also runs with -1 when the file is not shown.
        notifyItemChanged(items.indexOf(item));

    }

    /**
     * Scans the map for the first key whose path equals the item's path. Example: after addAll of
     * [a.pdf, b.pdf], the model for b.pdf gives 1. It returns -1 when no path matches.
     */
    private int getIndex(PDFModel item) {
        for (int key : listData.keySet()) {
            if (Objects.equals(listData.get(key), item.getPath())){
                return key;
            }
        }
        return -1;
    }

    public void addItem(PDFModel item) {
        // Appends to the shown list and notifies only the single new last position.
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void add(int index, PDFModel item) {
        items.add(index, item);
        notifyDataSetChanged();
    }

    public void clear() {
        // Empties only the shown list; listData is kept, and the next addAll overwrites its keys
        // from 0 upward.
        items.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<PDFModel> item) {

        // Appends to the full list. The rows see the new files because items is still that same
        // list object until a filter has replaced it.
        mListFilter.addAll(item);
        // Keys are positions within the given list, starting at 0, and updateItem later uses them
        // as indexes into mListFilter.
        for (int i = 0 ; i < item.size(); i++){
            listData.put(i,item.get(i).getPath());
        }
        notifyDataSetChanged();
    }
}
