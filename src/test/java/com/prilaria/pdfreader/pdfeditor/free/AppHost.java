package com.prilaria.pdfreader.pdfeditor.free;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.ProviderInfo;
import android.os.Environment;
import android.os.Looper;

import com.android.providers.media.MediaProvider;
import com.prilaria.pdfreader.pdfeditor.free.database.AppExecutors;
import com.prilaria.pdfreader.pdfeditor.free.database.PDFDatabase;
import com.prilaria.pdfreader.pdfeditor.free.database.Repository;
import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;
import com.prilaria.pdfreader.pdfeditor.free.util.money.pdfads.IntertitialPDFMaster;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

/** The host's part, shared by the tests and the start example: storage, media store, statics. */
public class AppHost {

    /** A fresh app: statics cleared, the media store registered, storage granted when asked. */
    public static Application start(boolean grantStorage) throws Exception {
        // Singletons are cleared so each test gets its own repository and database, not one left
        // by an earlier test.
        clearStatic(Repository.class, "instance");
        clearStatic(PDFDatabase.class, "instance");
        IntertitialPDFMaster.mIntertitialAdmob = null;
        IntertitialPDFMaster.mIntertitialFaceBook = null;
        IntertitialPDFMaster.setmLoadInterListener(null);
        // Ad stubs start with no fill; tests turn it on where they need it.
        com.facebook.ads.InterstitialAd.fill = false;
        com.facebook.ads.AdView.fill = false;
        com.google.android.gms.ads.InterstitialAd.fill = false;
        com.google.android.gms.ads.AdView.fill = false;
        Application app = RuntimeEnvironment.getApplication();
        if (grantStorage) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Registers a media provider under "media" so queries for device PDFs have a store to
        // read.
        ProviderInfo media = new ProviderInfo();
        media.authority = "media";
        Robolectric.buildContentProvider(MediaProvider.class).create(media);
        return app;
    }

    /** Copies a sample from stubs/samples into external storage under the given name. */
    public static File placePdf(String sample, String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Files.copy(new File("stubs/samples", sample).toPath(), file.toPath());
        return file;
    }

    /** Runs the main looper, giving background threads time, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 polls 25 ms apart, about five seconds, before failing.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /** The stored row of a path, read after every write queued so far. */
    public static PDFModel stored(String path) throws Exception {
        // Runs on the same single disk thread as the writes, so it sees every write queued before
        // it.
        return CompletableFuture.supplyAsync(
                () -> PDFDatabase.getInstance(RuntimeEnvironment.getApplication()).fileDao().getPDFFileById(path),
                AppExecutors.getInstance().diskIO()).get();
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        // The fields are private statics; null makes the next getInstance build a new one.
        field.setAccessible(true);
        field.set(null, null);
    }
}
