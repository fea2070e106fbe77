/*
 * Shows recently opened PDFs with the same wiring as the favorite screen: onCreateView binds the
 * shared layout, gets RecentViewModel through its factory and attaches an empty RecentAdapter, and
 * onViewCreated observes the view model's list. Each non-null emission replaces the rows through
 * initData and toggles between the list and the not-found text. A delete from a row removes the
 * repository record for that path and the row itself, and updateAvatar forwards refreshed models
 * to the adapter.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.main.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilaria.pdfreader.pdfeditor.free.R;
import com.prilaria.pdfreader.pdfeditor.free.database.Repository;
import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;
import com.prilaria.pdfreader.pdfeditor.free.view.main.AsyncTaskAvatar;

import java.util.ArrayList;
import java.util.List;

public class RecentFragment extends Fragment implements
        RecentAdapter.OnClickListener, AsyncTaskAvatar.LoadAvatartListener {

    private RecentViewModel mViewModel;

    @BindView(R.id.rcv_recent)
    RecyclerView rcv_recent;

    @BindView(R.id.tv_no_files)
    TextView tv_no_files;

    private RecentAdapter recentAdapter;
    private AsyncTaskAvatar avatarAsyncTask;

    public static RecentFragment newInstance() {
        return new RecentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_recent, container, false);
        ButterKnife.bind(this, root);

        RecentViewModel.RecentFactory recentVM = new RecentViewModel.RecentFactory(requireActivity().getApplication());
        // The factory runs only when this fragment's store has no RecentViewModel yet, so the same
        // LiveData is kept across configuration changes.
        mViewModel = ViewModelProviders.of(this, recentVM).get(RecentViewModel.class);
        recentAdapter = new RecentAdapter(getActivity(), new ArrayList<>(), this);
        rcv_recent.setAdapter(recentAdapter);
        avatarAsyncTask = new AsyncTaskAvatar(requireActivity(), this);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel.getPdfLiveData().observe(this, new Observer<List<PDFModel>>() {
            @Override
            public void onChanged(List<PDFModel> pdfModels) {
                // null is ignored; an empty list still shows the not-found text.
                if (pdfModels == null)
                    return;
                initData(pdfModels);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initData(List<PDFModel> pdfModels) {
        if (pdfModels.size() == 0){
            tv_no_files.setVisibility(View.VISIBLE);
            rcv_recent.setVisibility(View.GONE);
            tv_no_files.setText(R.string.text_not_found);
        } else {
            tv_no_files.setVisibility(View.GONE);
            rcv_recent.setVisibility(View.VISIBLE);
        }
        // Clearing first matters because addAll appends and keys its path map from zero, so
        // repeated emissions would otherwise stack rows.
        recentAdapter.clear();
        recentAdapter.addAll(pdfModels);
    }

    @Override
    public void onDeleteFile(PDFModel item, int position) {
        Repository repository = Repository.getInstance(getActivity());
        // Deletes the record keyed by the path, then drops the row at once; if the LiveData
        // re-emits afterward, initData rebuilds the rows anyway.
        repository.deleteFileById(item.getPath());
        recentAdapter.removeItem(position);
    }

    @Override
    public void updateAvatar(PDFModel pdfModel) {
        recentAdapter.updateItem(pdfModel);
    }
}
