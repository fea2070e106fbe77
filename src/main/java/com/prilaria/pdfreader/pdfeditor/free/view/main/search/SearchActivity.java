/*
 * Shows a searchable list of the device's PDF files. onCreate binds the views, builds the reveal
 * animation from the launching intent, and gives the adapter an empty list. It starts the file
 * load at once if permission is held, and otherwise requests it. loadSuccess fills the adapter and
 * hands the same list to the avatar task, which reports each finished file back through
 * updateAvatar so that its row is redrawn. Each change to the search text runs the adapter's
 * filter, and both back and up navigation go through the reveal animation.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.main.search;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilaria.pdfreader.pdfeditor.free.R;
import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;
import com.prilaria.pdfreader.pdfeditor.free.util.CheckPermissionLib;
import com.prilaria.pdfreader.pdfeditor.free.view.main.AsyncTaskAvatar;
import com.prilaria.pdfreader.pdfeditor.free.view.main.AsyncTaskLoadFile;
import com.prilaria.pdfreader.pdfeditor.free.view.main.RevealAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for both background tasks, so their results arrive through loadSuccess and
 * updateAvatar.
 */
public class SearchActivity extends AppCompatActivity implements AsyncTaskLoadFile.LoadFileListener, AsyncTaskAvatar.LoadAvatartListener {
    @BindView(R.id.rcv_file)
    RecyclerView rcv_file;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.searchView)
    SearchView searchView;
    private SearchAdapter searchAdapter;
    private AsyncTaskLoadFile loadFileAsyncTask;
    private AsyncTaskAvatar avatarAsyncTask;

    RevealAnimation mRevealAnimation;
    public static SearchActivity newInstance(){
        return new SearchActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_pdf_file);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        LinearLayout root = findViewById(R.id.root_layout);
        // The animation is built from the root layout and the intent that started this screen, and
        // onBackPressed later uses it to close the screen.
        mRevealAnimation = new RevealAnimation(root,intent,this);

        setupToolbar();
        // The list has to be mutable, because the adapter's clear and addAll change it in place
        // rather than replacing it.
        searchAdapter = new SearchAdapter(SearchActivity.this,new ArrayList<>());
        rcv_file.setAdapter(searchAdapter);

        // Both tasks are created up front so that either the permission branch or
        // onRequestPermissionsResult can start the file load.
        loadFileAsyncTask = new AsyncTaskLoadFile(this,this);
        avatarAsyncTask = new AsyncTaskAvatar(this,this);

        // Files load only once the permission is held; when it has to be requested,
        // onRequestPermissionsResult starts the load once it is granted.
        if (!CheckPermissionLib.checkPermission(this)){
            CheckPermissionLib.requestPermission(this);
        } else {
            loadFileAsyncTask.execute();
        }
       searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
           @Override
           public boolean onQueryTextSubmit(String queryChar) {
               // Returning false leaves the default submit handling to the SearchView, because
               // filtering already follows every keystroke.
               return false;
           }

           @Override
           public boolean onQueryTextChange(String newText) {
               // Filters on each change, including the change to empty text, which brings back the
               // full loaded list.
               searchAdapter.getFilter().filter(newText);

               return false;
           }
       });
    }
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // Shows the up arrow; a tap on it reaches onSupportNavigateUp, which routes it to
        // onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The superclass is not called, so leaving this screen depends on unRevealActivity.
        mRevealAnimation.unRevealActivity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. A denial or a different request code leaves the
        // list empty, with no load started.
        if (requestCode == CheckPermissionLib.MY_PERMISSIONS_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadFileAsyncTask.execute();
        }
    }

    @Override
    public void loadSuccess(List<PDFModel> data) {
        // clear empties the shown list, and addAll appends to the adapter's full list. These are
        // the same list object until a filter has published a result.
        searchAdapter.clear();
        searchAdapter.addAll(data);
        // The avatar task gets the same loaded list and calls updateAvatar once for each file it
        // finishes.
        avatarAsyncTask.execute(data);
    }

    @Override
    public void updateAvatar(PDFModel pdfModel) {
        // The adapter finds the row by the model's file path, not by its position.
        searchAdapter.updateItem(pdfModel);
    }
}
