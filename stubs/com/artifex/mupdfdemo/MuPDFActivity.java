// Stand-in for the MuPDF viewer activity: shows the file name and page count as text,
// plus the favorite button and banner container that subclasses use.
package com.artifex.mupdfdemo;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MuPDFActivity extends AppCompatActivity {
    protected ImageButton mFavoriteButton;
    protected ViewGroup mBannerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        String pages;
        try {
            // Shows the page count, or the exception message, as text; the MuPDF viewer renders
            // the pages instead.
            pages = new MuPDFCore(this, uri.getPath()).countPages() + " pages";
        } catch (Exception e) {
            pages = e.getMessage();
        }
        TextView info = new TextView(this);
        info.setText(uri.getLastPathSegment() + "\n" + pages);
        mFavoriteButton = new ImageButton(this);
        mBannerView = new FrameLayout(this);
        mBannerView.setVisibility(View.GONE);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(info);
        layout.addView(mFavoriteButton);
        layout.addView(mBannerView);
        setContentView(layout);
    }
}
