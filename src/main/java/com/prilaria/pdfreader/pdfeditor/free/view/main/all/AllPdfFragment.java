/*
 * Shows every PDF found on the device in a list. onCreateView binds the views, creates the adapter
 * over an empty list and builds the file-loading and avatar tasks. onViewCreated runs the loading
 * task only when the permission check passes; otherwise it requests permission, and
 * onRequestPermissionsResult starts the task on a grant. loadSuccess swaps the loading indicator
 * for the list or the empty message, fills the adapter and passes the same list to the avatar
 * task, whose per-model results come back through updateAvatar.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.main.all;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilaria.pdfreader.pdfeditor.free.R;
import com.prilaria.pdfreader.pdfeditor.free.database.FileStorage;
import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;
import com.prilaria.pdfreader.pdfeditor.free.util.CheckPermissionLib;
import com.prilaria.pdfreader.pdfeditor.free.view.main.AsyncTaskAvatar;
import com.prilaria.pdfreader.pdfeditor.free.view.main.AsyncTaskLoadFile;

import java.util.ArrayList;
import java.util.List;

public class AllPdfFragment extends Fragment implements AsyncTaskLoadFile.LoadFileListener, AsyncTaskAvatar.LoadAvatartListener {
    public static AllPdfFragment newInstance() {
        return new AllPdfFragment();
    }

    @BindView(R.id.rcv_all_pdf)
    RecyclerView rcv_all_pdf;
    @BindView(R.id.tv_no_files)
    TextView tv_no_files;
    @BindView(R.id.loading)
    ProgressBar loading;


    private AllPdfAdapter allPdfAdapter;
    private AsyncTaskLoadFile asyncTask;
    private AsyncTaskAvatar avatarAsyncTask;


    public AllPdfFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_pdf, container, false);
        ButterKnife.bind(this, view);
        // The activity is the adapter's context; the list starts empty and is filled by
        // loadSuccess.
        allPdfAdapter = new AllPdfAdapter(getActivity(), new ArrayList<PDFModel>());
        rcv_all_pdf.setAdapter(allPdfAdapter);
        asyncTask = new AsyncTaskLoadFile(requireActivity(), this);
        avatarAsyncTask = new AsyncTaskAvatar(requireActivity(),this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without permission nothing loads here, and loading waits for onRequestPermissionsResult.
        if (!CheckPermissionLib.checkPermission(getActivity())) {
            CheckPermissionLib.requestPermission(requireActivity());
        } else {
            loading.setVisibility(View.VISIBLE);
            asyncTask.execute();
        }
    }

    /**
     * Reads the file list from FileStorage on the calling thread and shows it. It handles an empty
     * list as loadSuccess does, but sets no message text and starts no avatar task.
     */
    private void loadData() {
        List<PDFModel> list = FileStorage.getPdfFromDevice(getActivity());
        if (list.size() == 0) {
            tv_no_files.setVisibility(View.VISIBLE);
            rcv_all_pdf.setVisibility(View.GONE);
        } else {
            tv_no_files.setVisibility(View.GONE);
            rcv_all_pdf.setVisibility(View.VISIBLE);
        }
        allPdfAdapter.clear();
        allPdfAdapter.addAll(list);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 with a granted first result starts loading; otherwise nothing
        // happens.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                asyncTask.execute();
            }

        }
    }

    @Override
    public void loadSuccess(List<PDFModel> listAllPdf) {
        loading.setVisibility(View.GONE);
        if (listAllPdf.size() == 0) {
            tv_no_files.setVisibility(View.VISIBLE);
            tv_no_files.setText(R.string.text_not_found);
            rcv_all_pdf.setVisibility(View.GONE);
        } else {
            tv_no_files.setVisibility(View.GONE);
            rcv_all_pdf.setVisibility(View.VISIBLE);
        }
        allPdfAdapter.clear();
        allPdfAdapter.addAll(listAllPdf);
        // The avatar task gets the same list that was just added to the adapter, so its results
        // can be matched back to rows by path.
        avatarAsyncTask.execute(listAllPdf);
    }

    @Override
    public void updateAvatar(PDFModel model) {
        allPdfAdapter.updateItem(model);
    }
}
