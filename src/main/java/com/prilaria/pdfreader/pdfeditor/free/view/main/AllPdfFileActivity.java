/*
 * onCreate wires each button, shows the All tab only on a first creation, asks for a rating, and
 * then forwards a view intent to the viewer. Each tab press builds a new fragment and swaps it
 * into the one container. The search button passes its own centre so the search screen can grow
 * from it. Back is gated on a rating flag read from shared preferences.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.prilaria.pdfreader.pdfeditor.free.R;
import com.prilaria.pdfreader.pdfeditor.free.dialog.DialogFeedback;
import com.prilaria.pdfreader.pdfeditor.free.dialog.DialogReview;
import com.prilaria.pdfreader.pdfeditor.free.util.Constant;
import com.prilaria.pdfreader.pdfeditor.free.view.main.all.AllPdfFragment;
import com.prilaria.pdfreader.pdfeditor.free.view.main.favorite.FavoriteFragment;
import com.prilaria.pdfreader.pdfeditor.free.view.main.recent.RecentFragment;
import com.prilaria.pdfreader.pdfeditor.free.view.main.search.SearchActivity;
import com.prilaria.pdfreader.pdfeditor.free.view.viewer.ViewerPdfActivity;

/**
 * Main screen: the All, Recent and Favorite tabs, search, feedback and the banner; a file opened
 * from outside is handed on to the viewer.
 */
public class AllPdfFileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_pdf_file);
        setSupportActionBar(findViewById(R.id.toolbar));
        findViewById(R.id.btnAll).setOnClickListener(view -> showTab(AllPdfFragment.newInstance()));
        findViewById(R.id.btnRecent).setOnClickListener(view -> showTab(RecentFragment.newInstance()));
        findViewById(R.id.btnFavorite).setOnClickListener(view -> showTab(FavoriteFragment.newInstance()));
        findViewById(R.id.btnSearch).setOnClickListener(this::openSearch);
        findViewById(R.id.btnFeedback).setOnClickListener(view -> DialogFeedback.newInstance(this).show());
        Constant.updateNewVersion(findViewById(R.id.tvNewVersion), this);
        // After a recreate the fragment manager restores the tab that was shown, and replacing it
        // here would throw that tab away.
        if (savedInstanceState == null) {
            showTab(AllPdfFragment.newInstance());
        }
        Constant.showRate(this);

        Intent intent = getIntent();
        // A launcher start carries neither ACTION_VIEW nor data, so the main screen simply stays.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            Intent viewer = new Intent(this, ViewerPdfActivity.class);
            viewer.setAction(Intent.ACTION_VIEW);
            viewer.setData(intent.getData());
            // Passed on as it came; it is null when the outside sender set no PDF_DATA extra.
            viewer.putExtra("PDF_DATA", intent.getSerializableExtra("PDF_DATA"));
            startActivity(viewer);
        }
    }

    private void showTab(Fragment fragment) {
        // replace discards whichever tab was in the container, so no tab keeps state across
        // presses; commit is scheduled, not run at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    // The search screen grows from the centre of the search button.
    private void openSearch(View button) {
        Intent intent = new Intent(this, SearchActivity.class);
        // The centre in the parent's coordinates: x 40 and width 48 give 40 + 24 = 64; width / 2
        // is integer division before it is added to the float x.
        intent.putExtra(RevealAnimation.EXTRA_CIRCULAR_REVEAL_X, (int) (button.getX() + button.getWidth() / 2));
        intent.putExtra(RevealAnimation.EXTRA_CIRCULAR_REVEAL_Y, (int) (button.getY() + button.getHeight() / 2));
        startActivity(intent);
    }

    // Until the app is rated, back asks for a rating; a rating of one to four stars then closes.
    @Override
    public void onBackPressed() {
        // The flag defaults to false when it was never written, so a fresh install always gets the
        // dialog on back.
        if (getSharedPreferences(Constant.PDF_DATA, MODE_PRIVATE).getBoolean(Constant.IS_RATED_APP, false)) {
            super.onBackPressed();
        } else {
            // The screen stays open while the dialog shows; finish runs only if the dialog calls
            // it back.
            new DialogReview(this, this::finish).show();
        }
    }
}
