/*
 * Checks the Recent and Favorite tabs of AllPdfFileActivity over records inserted straight into
 * the Repository, each backed by a sample PDF placed under its own name. Recent lists only records
 * whose recent is 1, newest updateAt first, and deleting from it removes the record. Favorite
 * lists records whose favorite is 1, and deleting from it clears the mark and hides the list once
 * it is empty. Both tabs show their rows in a RecyclerView with the id rcv_recent.
 */
package com.prilaria.pdfreader.pdfeditor.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.pdfreader.pdfeditor.free.database.Repository;
import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;
import com.prilaria.pdfreader.pdfeditor.free.view.main.AllPdfFileActivity;
import com.prilaria.pdfreader.pdfeditor.free.view.main.recent.RecentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * Places a copy of user-guide.pdf as name.pdf so the record's path points at a real file, then
     * stores the record with the given flags and time.
     */
    static PDFModel record(Application app, String name, int recent, int favorite, long updateAt) throws Exception {
        PDFModel model = new PDFModel();
        model.setPath(AppHost.placePdf("user-guide.pdf", name + ".pdf").getPath());
        model.setName(name);
        model.setRecent(recent);
        model.setFavorite(favorite);
        model.setUpdateAt(updateAt);
        Repository.getInstance(app).insertPdfFile(model);
        return model;
    }

    private RecyclerView openTab(int tab, int rows) throws Exception {
        AllPdfFileActivity main = Robolectric.buildActivity(AllPdfFileActivity.class).setup().get();
        main.findViewById(tab).performClick();
        // The list exists only once the clicked tab's fragment has made its view, so the id is
        // polled before use.
        AppHost.waitFor(() -> main.findViewById(R.id.rcv_recent) != null);
        RecyclerView list = main.findViewById(R.id.rcv_recent);
        // Polls until exactly the expected number of rows are laid out.
        AppHost.waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void recentTabListsOpenedFilesNewestFirstAndDeleteRemovesTheRecord() throws Exception {
        Application app = AppHost.start(true);
        PDFModel older = record(app, "older", 1, 0, 100);
        PDFModel newer = record(app, "newer", 1, 1, 200);
        // recent is 0, so this newest record must not appear in the Recent tab.
        record(app, "never-opened", 0, 0, 300);
        RecyclerView list = openTab(R.id.btnRecent, 2);
        assertEquals("newer", name(list, 0));
        assertEquals("older", name(list, 1));

        // Deletes the top row, which holds the newer record.
        list.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        // A thumbnail that arrives after the delete finds the row that moved up.
        ((RecentFragment) ((AllPdfFileActivity) list.getContext()).getSupportFragmentManager().findFragmentById(R.id.container)).updateAvatar(older);
        // From Recent, delete removes the whole record, favorite mark included.
        assertNull(AppHost.stored(newer.getPath()));
        AppHost.waitFor(() -> list.getChildCount() == 1);
        assertEquals("older", name(list, 0));
    }

    @Test
    public void favoriteTabListsFavoritesAndDeleteUnmarksThem() throws Exception {
        Application app = AppHost.start(true);
        PDFModel liked = record(app, "liked", 1, 1, 100);
        record(app, "plain", 1, 0, 200);
        RecyclerView list = openTab(R.id.btnFavorite, 1);
        assertEquals("liked", name(list, 0));

        list.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        // From Favorite, delete only clears the mark; the record stays with favorite 0.
        assertEquals(0, AppHost.stored(liked.getPath()).getFavorite());
        // With no favorites left, the list is hidden rather than shown empty.
        AppHost.waitFor(() -> list.getVisibility() == View.GONE);
    }
}
