/*
 * Exercises Repository on the app database. insertOrUpdate on an existing path takes the new
 * updateAt but keeps the stored favorite, and the recent query lists records newest first. The
 * favorites query lists marked records, updatePath moves a record to a new path and name, and
 * deleteFileById removes it. Reads of the LiveData queries wait for a given list size through a
 * forever observer.
 */
package com.prilaria.pdfreader.pdfeditor.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.prilaria.pdfreader.pdfeditor.free.database.Repository;
import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    /**
     * Builds a record marked recent whose name is the path without its first character, so "/a"
     * gets the name "a".
     */
    private static PDFModel model(String path, long updateAt) {
        PDFModel model = new PDFModel();
        model.setPath(path);
        model.setName(path.substring(1));
        model.setRecent(1);
        model.setUpdateAt(updateAt);
        return model;
    }

    private static List<PDFModel> observe(LiveData<List<PDFModel>> data, int size) throws Exception {
        // A no-op forever observer keeps the LiveData active so it can publish values to getValue;
        // it is never removed.
        data.observeForever(list -> { });
        // Polls for exactly the expected size, not just any value, since an earlier emission may
        // hold fewer rows.
        AppHost.waitFor(() -> data.getValue() != null && data.getValue().size() == size);
        return data.getValue();
    }

    @Test
    public void insertOrUpdateKeepsTheFavoriteAndRecentIsNewestFirst() throws Exception {
        Application app = AppHost.start(true);
        Repository repository = Repository.getInstance(app);
        PDFModel older = model("/a", 100);
        older.setFavorite(1);
        repository.insertPdfFile(older);
        repository.insertOrUpdate(model("/b", 200));
        // Same path again with updateAt 300 and favorite left unset; the assertions below show
        // that the existing favorite of 1 survives.
        repository.insertOrUpdate(model("/a", 300));
        AppHost.stored("/a");

        List<PDFModel> recent = observe(repository.getRecentPDF(1), 2);
        // /a (300) comes before /b (200): the recent order is by updateAt, descending.
        assertEquals("/a", recent.get(0).getPath());
        assertEquals(300, recent.get(0).getUpdateAt());
        assertEquals(1, recent.get(0).getFavorite());
        assertEquals("/b", recent.get(1).getPath());
        assertEquals("/a", observe(repository.getFavoritePDF(1), 1).get(0).getPath());
    }

    @Test
    public void updatePathMovesTheRecordAndDeleteRemovesIt() throws Exception {
        Application app = AppHost.start(true);
        Repository repository = Repository.getInstance(app);
        repository.insertOrUpdate(model("/a", 100));
        // The arguments are the old path, the new path and the new name; afterwards the old path
        // finds no record.
        repository.updatePath("/a", "/c", "c");
        assertNull(AppHost.stored("/a"));
        assertEquals("c", AppHost.stored("/c").getName());

        repository.deleteFileById("/c");
        assertNull(AppHost.stored("/c"));
    }
}
