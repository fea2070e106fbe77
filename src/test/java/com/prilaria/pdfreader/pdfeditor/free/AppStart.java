/*
 * Robolectric launches nothing on its own, so each hop is built by hand. The launcher class comes
 * from the package manager's launch intent. The splash runs on the paused main looper until it
 * records the next start. That recorded intent is then built into the main activity. Native
 * graphics mode lets the decor view draw real pixels into the bitmap.
 */
package com.prilaria.pdfreader.pdfeditor.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a device would: the launcher activity from the manifest, the splash timer,
 * then the main screen; prints its rows and saves a picture of it as target/main-screen.png.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = AppHost.start(true);
        AppHost.placePdf("user-guide.pdf", "user-guide.pdf");
        AppHost.placePdf("invoice-2024.pdf", "invoice-2024.pdf");
        AppHost.placePdf("travel-notes.pdf", "travel-notes.pdf");

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name is resolved at run time, so whichever activity the manifest marks as
        // launcher is the one started.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Advances the paused looper's clock by 4.6 seconds without real waiting, running the
        // splash's delayed posts that fall due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4600));

        // Started activities are only recorded, not launched, so the next screen is read back from
        // the splash.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> nextClass =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(nextClass, next).setup().get();
        RecyclerView list = main.findViewById(R.id.rcv_all_pdf);
        AppHost.waitFor(() -> list.getChildCount() > 0);
        // After the first row appears, background work such as thumbnails gets a second, and its
        // posted updates then run so the picture shows them.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();

        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.name)).getText() + "  "
                    + ((TextView) row.findViewById(R.id.size)).getText());
        }
        View screen = main.getWindow().getDecorView();
        // Sized from the decor view as laid out during setup.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // A relative path, resolved against the working directory of the test run.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
