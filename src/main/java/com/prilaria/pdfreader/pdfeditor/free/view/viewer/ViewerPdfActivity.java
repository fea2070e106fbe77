/*
 * Shows a PDF, records it as recently opened, keeps a favorite toggle in sync with the stored
 * record, and loads ads. onCreate reads the PDF model from the launching intent, saves it as
 * recent through the view model, and asks the view model to load the stored record by path. It
 * then observes that record to set the favorite icon. Each favorite click flips the flag, updates
 * the model and saves it back through the view model.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.viewer;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.prilaria.pdfreader.pdfeditor.free.R;
import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;
import com.prilaria.pdfreader.pdfeditor.free.util.money.pdfads.IntertitialPDFMaster;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class ViewerPdfActivity extends MuPDFActivity {
    private PDFModel pdfModel = null;
    private ViewerViewModel mViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra may be absent, in which case pdfModel stays null and no saving, loading or
        // favorite handling happens.
        pdfModel = (PDFModel) getIntent().getSerializableExtra("PDF_DATA");
        mViewModel = ViewModelProviders
                .of(this, new ViewerViewModel.PDFFactory(getApplication()))
                .get(ViewerViewModel.class);
        // Must run after mViewModel is assigned, since saveRecentPDF writes through it.
        saveRecentPDF();

        if (pdfModel != null) {
            // loadPDF swaps the view model's LiveData object, so it has to come before the observe
            // call below; otherwise the observer would sit on the initial LiveData, which never
            // emits.
            mViewModel.loadPDF(pdfModel.getPath());
        }
        mViewModel.loadPdfFile().observe(this, new Observer<PDFModel>() {
            @Override
            public void onChanged(PDFModel model) {
                // Replacing the field means later clicks edit and save the stored record rather
                // than the intent's copy.
                ViewerPdfActivity.this.pdfModel = model;
                setupFavoriteButton(model);
            }
        });
        // The click listener is attached only when the layout provides a favorite button and the
        // file has a model to store.
        if (mFavoriteButton != null && pdfModel != null) {
            mFavoriteButton.setOnClickListener(view ->{
                if (!isFavorite) {
                    isFavorite = true;
                    mFavoriteButton.setImageResource(R.drawable.img_favorite);
                    pdfModel.setFavorite(1);
                    pdfModel.setRecent(1);
                    // Stored in seconds: 1700000000123 ms becomes 1700000000.
                    pdfModel.setUpdateAt(System.currentTimeMillis() / 1000);
                    Toast.makeText(this, "PDF Was added to favorite", Toast.LENGTH_SHORT).show();
                } else {
                    isFavorite = false;
                    mFavoriteButton.setImageResource(R.drawable.ic_favorite_none);
                    pdfModel.setFavorite(0);
                    pdfModel.setRecent(1);
                    pdfModel.setUpdateAt(System.currentTimeMillis() / 1000);
                    Toast.makeText(this, "PDF Was remove to favorite", Toast.LENGTH_SHORT).show();
                }
                mViewModel.saveFilePDF(pdfModel);
            });
        }
        showMakeMoney();
    }

    /**
     * Mirrors the stored favorite flag; set from the loaded record and flipped on each click.
     */
    private boolean isFavorite;

    private AdView bannerFacebook;

    /**
     * The returned value is not used by onCreate.
     */
    private boolean showMakeMoney() {
        IntertitialPDFMaster.showFacebookMaster(this);
        showBannerFace();
        return true;
    }

    private void showBannerFace() {
        bannerFacebook = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        bannerFacebook.setAdListener(new AbstractAdListener(){
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                // The banner is placed only after an ad loads; clearing the container first keeps
                // a single banner in it.
                if (mBannerView != null) {
                    mBannerView.removeAllViews();
                    mBannerView.addView(bannerFacebook);
                    mBannerView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Request an ad
        bannerFacebook.loadAd();
    }

    private void saveRecentPDF() {
        if (pdfModel != null) {
            pdfModel.setRecent(1);
            pdfModel.setUpdateAt(System.currentTimeMillis() / 1000);
            mViewModel.saveOrUpdateFile(pdfModel);
        }
    }

    private void setupFavoriteButton(PDFModel pdfModel) {
        if (pdfModel != null && mFavoriteButton != null) {
            // Only the value 1 counts as favorite; any other value shows the empty icon.
            isFavorite = pdfModel.getFavorite() == 1;
            mFavoriteButton.setImageResource(isFavorite
                    ? R.drawable.img_favorite
                    : R.drawable.ic_favorite_none);
        }
    }
}
