/*
 * Renders the first page of a document opened through MuPDFCore into a bitmap. The constructor
 * counts the pages and moves to page 0 before any drawing.
 */
package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;

public class MuPDFThumb extends MuPDFCore {
    public MuPDFThumb(Context context, String path) throws Exception {
        super(context, path);
        countPages();
        gotoPage(0);
    }

    public Bitmap thumbOfFirstPage(int w, int h){
        // First find the correct scale
        PointF pageSize = getPageSize(0);
        // The larger ratio makes the bitmap cover both requested sizes: a 600x800 page asked for
        // at 100x100 gives scale 0.1667 and a 100x133 bitmap.
        float scale = Math.max(w/pageSize.x, h/pageSize.y);

        // Now create the bitmap
        Point size = new Point((int)(pageSize.x*scale), (int) (pageSize.y*scale));
        Bitmap bm = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_4444);
        drawPage(bm, 0, size.x, size.y, 0, 0, size.x, size.y, new Cookie());

        return bm;
    }
}
