/*
 * Drives SearchActivity over PDF files placed on storage through AppHost. The first test opens it
 * from the main screen's search button, whose intent carries the reveal X extra. It then checks
 * that all three files load, that a query narrows the list by name regardless of case, that a
 * thumbnail update for a filtered-out file leaves the shown row alone, that clearing the query
 * restores every file, and that back finishes the screen. The second test starts without storage
 * permission and checks that the list fills after the permission result arrives.
 */
package com.prilaria.pdfreader.pdfeditor.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;
import com.prilaria.pdfreader.pdfeditor.free.util.CheckPermissionLib;
import com.prilaria.pdfreader.pdfeditor.free.view.main.AllPdfFileActivity;
import com.prilaria.pdfreader.pdfeditor.free.view.main.RevealAnimation;
import com.prilaria.pdfreader.pdfeditor.free.view.main.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchRevealsFiltersByNameAndClosesOnBack() throws Exception {
        AppHost.start(true);
        File guide = AppHost.placePdf("user-guide.pdf", "user-guide.pdf");
        AppHost.placePdf("invoice-2024.pdf", "invoice-2024.pdf");
        AppHost.placePdf("travel-notes.pdf", "travel-notes.pdf");
        AllPdfFileActivity main = Robolectric.buildActivity(AllPdfFileActivity.class).setup().get();
        main.findViewById(R.id.btnSearch).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.hasExtra(RevealAnimation.EXTRA_CIRCULAR_REVEAL_X));

        // Built from the very intent the main screen sent, extras included.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView files = search.findViewById(R.id.rcv_file);
        // Loading is asynchronous, so the adapter count is polled until all three placed files
        // appear.
        AppHost.waitFor(() -> files.getAdapter().getItemCount() == 3);
        SearchView query = search.findViewById(R.id.searchView);
        // An upper-case query against lower-case names: a match here shows that the filter ignores
        // case.
        query.setQuery("INVOICE", false);
        AppHost.waitFor(() -> files.getAdapter().getItemCount() == 1);
        // A thumbnail for a file the filter hides leaves the shown row alone.
        PDFModel hidden = new PDFModel();
        hidden.setPath(guide.getPath());
        // The model carries only the path of user-guide, which the current filter hides.
        search.updateAvatar(hidden);
        AppHost.waitFor(() -> files.getChildCount() == 1);
        // The row title drops the .pdf extension: invoice-2024.pdf shows as invoice-2024.
        assertEquals("invoice-2024", ((TextView) files.getChildAt(0).findViewById(R.id.name)).getText().toString());
        query.setQuery("", false);
        AppHost.waitFor(() -> files.getAdapter().getItemCount() == 3);

        search.onBackPressed();
        // Polled, so a finish that happens after onBackPressed returns still passes.
        AppHost.waitFor(search::isFinishing);
    }

    @Test
    public void searchLoadsOnceStorageIsGrantedLate() throws Exception {
        AppHost.start(false);
        AppHost.placePdf("user-guide.pdf", "user-guide.pdf");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Only the first requested permission is checked; building the screen alone is enough to
        // trigger the request.
        assertEquals(storage[0], shadowOf(search).getLastRequestedPermission().requestedPermissions[0]);

        // Granted in the shadow application first, so any permission check made while handling the
        // result agrees with the result array.
        shadowOf(search.getApplication()).grantPermissions(storage);
        // Robolectric records permission requests but does not answer them, so the test delivers
        // the result itself.
        search.onRequestPermissionsResult(CheckPermissionLib.MY_PERMISSIONS_REQUEST, storage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        RecyclerView files = search.findViewById(R.id.rcv_file);
        AppHost.waitFor(() -> files.getAdapter().getItemCount() == 1);
    }
}
