/*
 * Splash screen that waits for permission and for either an ad load or a countdown before moving
 * on to the file list. onCreate requests storage permission if it is missing, records whether the
 * app came from the Play store, starts loading an interstitial ad, and runs a 4.58 s timer. The ad
 * callback and the timer each set isAdLoaded and proceed only if permission is held, no screen has
 * been started yet and the splash was not paused. A grant that arrives later proceeds once
 * isAdLoaded is set. A launch that carries a data Uri is forwarded with that Uri and the matching
 * model.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.splash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilaria.pdfreader.pdfeditor.free.R;
import com.prilaria.pdfreader.pdfeditor.free.database.FileStorage;
import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;
import com.prilaria.pdfreader.pdfeditor.free.util.CheckPermissionLib;
import com.prilaria.pdfreader.pdfeditor.free.util.Constant;
import com.prilaria.pdfreader.pdfeditor.free.util.money.download.DownloadConfig;
import com.prilaria.pdfreader.pdfeditor.free.util.money.pdfads.IntertitialPDFMaster;
import com.prilaria.pdfreader.pdfeditor.free.util.money.pdfads.LoadInterListener;
import com.prilaria.pdfreader.pdfeditor.free.view.main.AllPdfFileActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WellcomeActivity extends AppCompatActivity {

    @BindView(R.id.imgSplash)
    ImageView ivSplash;
    private PDFModel pdfModel;
    private Uri uri;
    /**
     * Set once a next screen has been started, so a late timer or ad callback cannot start a
     * second one.
     */
    private boolean isComeMain = false;
    private boolean isPermisionTrue = true;
    private boolean isAdLoaded = false;
    /**
     * Set in onPause, after which neither the timer nor the ad callback navigates.
     */
    private boolean isCancelCoundown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        if (!CheckPermissionLib.checkPermission(this)) {
            isPermisionTrue = false;
            CheckPermissionLib.requestPermission(this);
        }
        setUpData();


        // 4580 ms in total with 1000 ms ticks. Only onFinish acts; the ticks do nothing.
        new CountDownTimer(4580, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                if (!isComeMain) {
                    // Marks the wait as over even if no ad loaded, so a permission granted later
                    // moves on straight away.
                    isAdLoaded = true;
                    if (isPermisionTrue && !isCancelCoundown) {
                        nextScreen();
                    }
                }
            }
        }.start();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pause while permission is still missing, such as one the permission request can cause,
        // leaves the splash open; otherwise the splash finishes.
        if (isPermisionTrue) {
            isCancelCoundown = true;
            finish();
        }


    }

    /**
     * Returns true only when the installer's package name is one of the two listed; an unknown
     * installer, such as one reported as null, gives false.
     */
    public boolean checkInstallerFromGp(Context context) {
        final List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null && validInstallers.contains(installer);

    }


    private void setUpData() {
        // Stored in a shared static field for other screens to read.
        Constant.IS_INSTALL_FROM_GOOGLE = checkInstallerFromGp(this);
        DownloadConfig downloadConfig = new DownloadConfig();
        downloadConfig.Instance(this);
        // A non-null Uri means the app was opened to view a specific file, and nextScreen uses it
        // to choose the route.
        uri = getIntent().getData();
        IntertitialPDFMaster.loadAdInter(this);
        IntertitialPDFMaster.setmLoadInterListener(new LoadInterListener() {
            @Override
            public void loadEd() {
                isAdLoaded = true;
                // The same three guards as the timer's onFinish, so whichever finishes first
                // navigates and the other is ignored.
                if (!isComeMain && isPermisionTrue && !isCancelCoundown) {
                    nextScreen();
                }
            }
        });


    }

    private void nextScreen() {
        if (uri != null) {
            nextToAllPdfFile();
        } else {
            nextToHomeAllFile();
        }
    }

    private void nextToHomeAllFile() {
        startActivity(new Intent(this, AllPdfFileActivity.class));
        // Set before finish so that any callback still pending sees that navigation is done.
        isComeMain = true;
        finish();
    }

    private void nextToAllPdfFile() {
        String name = FileStorage.getNameFile(this, uri);
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        pdfModel = FileStorage.getPDFWithName(this, name);
        Intent intent = new Intent(WellcomeActivity.this, AllPdfFileActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.putExtra("PDF_DATA", pdfModel);
        // Starts the file screen in a new task, passing the original Uri and the looked-up model
        // under "PDF_DATA".
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        isComeMain = true;
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CheckPermissionLib.MY_PERMISSIONS_REQUEST: {
                // Only the first result is checked. A grant proceeds now if the timer or the ad
                // has already finished, and otherwise waits for whichever comes first.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)

                {
                    isPermisionTrue = true;
                    if (isAdLoaded) {
                        nextScreen();
                    }

                } else {
                    // A denial closes the splash without opening any other screen.
                    finish();

                }
            }
        }
    }

}
