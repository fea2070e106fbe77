package com.prilaria.pdfreader.pdfeditor.free.util;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting of the rows' size and date, and where each PDF's thumbnail is kept.
 */
public class AppUtil {

    /**
     * Binary units with one decimal, e.g. 1023 gives "1023 B" and 1536 gives "1.5 KB"; Locale.US
     * keeps the dot.
     */
    public static String getSizeString(long size) {
        if (size < 1024) {
            return size + " B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", size / 1024f);
        }
        return String.format(Locale.US, "%.1f MB", size / (1024f * 1024f));
    }

    public static String convertTimeToString(long time) {
        // A new formatter on each call, as one SimpleDateFormat can't be shared across threads.
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date(time));
    }

    // The thumbnail of a PDF, in the app's cache, named after the PDF's whole path.
    public static File getAvatarFile(Context context, String pdfPath) {
        return new File(context.getCacheDir(), pdfPath.replace('/', '_') + ".png");
    }
}
