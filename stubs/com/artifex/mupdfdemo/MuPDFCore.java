// Stand-in for the MuPDF renderer: reads page count and page size from the raw PDF bytes
// and paints pages plain white.
package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MuPDFCore {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    private static final String NUM = "\\s*([-+]?[0-9.]+)";
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[" + NUM + NUM + NUM + NUM);

    private final String text;

    public MuPDFCore(Context context, String path) throws Exception {
        text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new Exception("Not a PDF file: " + path);
        }
    }

    public int countPages() {
        int count = 0;
        Matcher m = PAGE.matcher(text);
        // Counts raw /Type /Page markers and misses any inside compressed streams, unlike MuPDF,
        // which walks the page tree.
        while (m.find()) {
            count++;
        }
        return count;
    }

    protected void gotoPage(int page) {
    }

    // Every page gets the size of the file's first MediaBox.
    public PointF getPageSize(int page) {
        Matcher m = MEDIA_BOX.matcher(text);
        if (!m.find()) {
            return new PointF(612, 792);
        }
        float x0 = Float.parseFloat(m.group(1));
        float y0 = Float.parseFloat(m.group(2));
        float x1 = Float.parseFloat(m.group(3));
        float y1 = Float.parseFloat(m.group(4));
        return new PointF(x1 - x0, y1 - y0);
    }

    public void drawPage(Bitmap bm, int page, int pageW, int pageH,
                         int patchX, int patchY, int patchW, int patchH, Cookie cookie) {
        // Ignores the page and patch arguments, whereas MuPDF renders the page.
        bm.eraseColor(Color.WHITE);
    }

    public static class Cookie {
    }
}
