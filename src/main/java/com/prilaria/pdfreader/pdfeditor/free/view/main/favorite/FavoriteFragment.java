/*
 * Shows the favorite PDF list. onCreateView binds the shared recent layout, gets FavoriteViewModel
 * through its factory and attaches an empty RecentAdapter, and onViewCreated then observes the
 * view model's LiveData, so the view model must exist before observation starts. Each non-null
 * list emitted replaces the rows through initData, which switches between the list and the
 * not-found text. A delete tap in a row calls back into onDeleteFile, which updates the repository
 * and drops the row, and updateAvatar forwards a refreshed model to the adapter.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.main.favorite;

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
import com.prilaria.pdfreader.pdfeditor.free.view.main.recent.RecentAdapter;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends Fragment implements
        RecentAdapter.OnClickListener,
        AsyncTaskAvatar.LoadAvatartListener {
    @BindView(R.id.rcv_recent)
    RecyclerView rcv_recent;

    @BindView(R.id.tv_no_files)
    TextView tv_no_files;

    private FavoriteViewModel mViewModel;
    private RecentAdapter favoriteAdapter;
    private AsyncTaskAvatar avatarAsyncTask;

    public static FavoriteFragment newInstance() {
        return new FavoriteFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent, container, false);
        ButterKnife.bind(this, view);
       FavoriteViewModel.FavoriteFactory favoriteFactory = new FavoriteViewModel
               .FavoriteFactory(requireActivity().getApplication());
        // The provider keeps one view model per fragment store, so the factory runs only when none
        // exists yet; the factory ignores the requested class.
        mViewModel = ViewModelProviders.of(this, favoriteFactory).get(FavoriteViewModel.class);
        favoriteAdapter = new RecentAdapter(getActivity(), new ArrayList<>(), this);
        rcv_recent.setAdapter(favoriteAdapter);
        avatarAsyncTask = new AsyncTaskAvatar(requireActivity(), this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null emissions are skipped so initData never sees null; an empty list still goes through
        // and shows the not-found text.
        mViewModel.getPdfLiveData().observe(this, new Observer<List<PDFModel>>() {
            @Override
            public void onChanged(List<PDFModel> pdfModels) {
                if (pdfModels == null)
                    return;
                initData(pdfModels);
            }
        });
    }

    private void initData(List<PDFModel> pdfModels) {
        if (pdfModels.size() == 0){
            tv_no_files.setVisibility(View.VISIBLE);
            rcv_recent.setVisibility(View.GONE);
            tv_no_files.setText(R.string.text_not_found);
        } else {
            tv_no_files.setVisibility(View.GONE);
            rcv_recent.setVisibility(View.VISIBLE);
        }
        // Clearing comes first because addAll appends and numbers its path map from zero; two
        // emissions of three files would otherwise show six rows with colliding map keys.
        favoriteAdapter.clear();
        favoriteAdapter.addAll(pdfModels);
    }

    @Override
    public void onDeleteFile(PDFModel item, int position) {
        Repository repository = Repository.getInstance(getActivity());
        // The record is updated rather than deleted: 0 is written for the path, while the view
        // model loads favorites with 1, and the row is removed from the adapter right away.
        repository.updatePDF(item.getPath(), 0);
        favoriteAdapter.removeItem(position);
    }

    @Override
    public void updateAvatar(PDFModel pdfModel) {
        favoriteAdapter.updateItem(pdfModel);
    }
}
