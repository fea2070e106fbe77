/*
 * Drives the All tab under Robolectric against real files placed in emulated external storage.
 * Each test starts a fresh app through AppHost and opens the main screen. It then waits for the
 * rows and works a row's overflow menu. Files on disk, Room rows read through AppHost.stored,
 * toasts and dialogs are checked. The helpers share the app and list fields, so app must be set
 * and openAllTab must run before row, menu or rename.
 */
package com.prilaria.pdfreader.pdfeditor.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.pdfreader.pdfeditor.free.database.Repository;
import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;
import com.prilaria.pdfreader.pdfeditor.free.util.AppUtil;
import com.prilaria.pdfreader.pdfeditor.free.view.main.AllPdfFileActivity;
import com.prilaria.pdfreader.pdfeditor.free.view.main.all.AllPdfFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AllPdfTest {
    private Application app;
    private RecyclerView list;

    /**
     * Waits for exactly rows laid-out children; loading runs off the main thread and posts back,
     * so a check right after setup would still see none.
     */
    private void openAllTab(int rows) throws Exception {
        AllPdfFileActivity main = Robolectric.buildActivity(AllPdfFileActivity.class).setup().get();
        list = main.findViewById(R.id.rcv_all_pdf);
        AppHost.waitFor(() -> list.getChildCount() == rows);
    }

    /**
     * Matches the shown name, which lacks the .pdf extension; it returns null when no laid-out row
     * has it, and callers that dereference the result then fail.
     */
    private View row(String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.name)).getText().toString().equals(name)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Opens the row's popup and clicks the item with the given id. The popup's content wraps its
     * ListView in layers, so the loop descends through first children until it reaches it. When no
     * item matches, nothing is clicked.
     */
    private void menu(String name, int itemId) {
        row(name).findViewById(R.id.imgMore).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View content = popup.getContentView();
        while (!(content instanceof ListView)) {
            content = ((ViewGroup) content).getChildAt(0);
        }
        ListView items = (ListView) content;
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                items.performItemClick(null, i, 0);
            }
        }
        // Runs what the click posted, such as a dialog, a share intent or a toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void rename(String name, String newName) {
        menu(name, R.id.menu_rename);
        // Relies on the rename dialog being the newest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtName)).setText(newName);
        dialog.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void allTabListsTheDevicePdfs() throws Exception {
        app = AppHost.start(true);
        File guide = AppHost.placePdf("user-guide.pdf", "user-guide.pdf");
        AppHost.placePdf("invoice-2024.pdf", "invoice-2024.pdf");
        Files.write(new File(guide.getParent(), "notes.txt").toPath(), "not a pdf".getBytes());
        // Two rows, not three: the .txt file beside the PDFs is left out.
        openAllTab(2);

        View row = row("user-guide");
        // The expected text comes from the same formatters the rows use, so this checks the values
        // shown, not the format.
        assertEquals(AppUtil.getSizeString(guide.length()), ((TextView) row.findViewById(R.id.size)).getText().toString());
        assertEquals(AppUtil.convertTimeToString(guide.lastModified()), ((TextView) row.findViewById(R.id.date)).getText().toString());
        assertNotNull(row("invoice-2024"));
        assertEquals(View.GONE, list.getRootView().findViewById(R.id.tv_no_files).getVisibility());
    }

    @Test
    public void emptyStorageShowsNotFound() throws Exception {
        app = AppHost.start(true);
        AllPdfFileActivity main = Robolectric.buildActivity(AllPdfFileActivity.class).setup().get();
        TextView empty = main.findViewById(R.id.tv_no_files);
        // Waits on the empty text rather than a row count, since with no files the count stays at
        // its starting 0 and proves nothing.
        AppHost.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.text_not_found), empty.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.rcv_all_pdf).getVisibility());
    }

    @Test
    public void thumbnailsAreRenderedAndBrokenFilesSkipped() throws Exception {
        app = AppHost.start(true);
        File guide = AppHost.placePdf("user-guide.pdf", "user-guide.pdf");
        File broken = new File(guide.getParent(), "broken.pdf");
        Files.write(broken.toPath(), "no pdf inside".getBytes());
        openAllTab(2);

        File thumb = AppUtil.getAvatarFile(app, guide.getPath());
        AppHost.waitFor(thumb::exists);
        byte[] png = Files.readAllBytes(thumb.toPath());
        // Bytes 1 to 3 of any PNG spell PNG after the signature's first byte, so the format is
        // checked without decoding.
        assertEquals("PNG", new String(png, 1, 3));
        // The broken file is still listed, making two rows, but rendering it throws, so it gets no
        // thumbnail.
        assertFalse(AppUtil.getAvatarFile(app, broken.getPath()).exists());
    }

    @Test
    public void deleteRemovesFileRowAndRecord() throws Exception {
        app = AppHost.start(true);
        File guide = AppHost.placePdf("user-guide.pdf", "user-guide.pdf");
        File invoice = AppHost.placePdf("invoice-2024.pdf", "invoice-2024.pdf");
        openAllTab(2);
        // The first row is deleted, so the other one moves up.
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString();
        // The test doesn't fix row order, so the first shown name is mapped back to its file.
        File gone = first.equals("user-guide") ? guide : invoice;
        File kept = gone == guide ? invoice : guide;
        PDFModel record = new PDFModel();
        record.setPath(gone.getPath());
        // A stored record for the file about to go, so the delete can be seen removing the
        // database row as well.
        Repository.getInstance(app).insertOrUpdate(record);

        menu(first, R.id.menu_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(gone.exists());
        assertNull(AppHost.stored(gone.getPath()));
        // The row goes away after the delete, and the list shrinks to the one remaining file.
        AppHost.waitFor(() -> list.getChildCount() == 1);
        assertNull(row(first));
        // A thumbnail that arrives after the delete updates the row that moved up.
        PDFModel left = new PDFModel();
        // Only path and name are set, and the fragment's updateAvatar is called directly on the
        // main thread, as the avatar task's progress callback would.
        left.setPath(kept.getPath());
        left.setName(kept.getName().replace(".pdf", ""));
        ((AllPdfFragment) ((AllPdfFileActivity) list.getContext()).getSupportFragmentManager().findFragmentById(R.id.container)).updateAvatar(left);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(row(left.getName()));
    }

    @Test
    public void deleteTheFileSystemRefusesKeepsTheRow() throws Exception {
        app = AppHost.start(true);
        File guide = AppHost.placePdf("user-guide.pdf", "user-guide.pdf");
        openAllTab(1);
        // The file vanishes behind the app, so the app's own delete of it fails while its row is
        // still listed.
        assertTrue(guide.delete());

        menu("user-guide", R.id.menu_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.delete_file_fail), ShadowToast.getTextOfLatestToast());
        // A failed delete leaves the row in place.
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void shareAndDetails() throws Exception {
        app = AppHost.start(true);
        File guide = AppHost.placePdf("user-guide.pdf", "user-guide.pdf");
        openAllTab(1);

        menu("user-guide", R.id.menu_share);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Shared as a content Uri under the package's fileprovider authority, ending in the file's
        // name.
        assertEquals(app.getPackageName() + ".fileprovider", stream.getAuthority());
        assertEquals(guide.getName(), stream.getLastPathSegment());

        menu("user-guide", R.id.menu_detail);
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        assertEquals("user-guide", ((TextView) details.findViewById(R.id.fileName)).getText().toString());
        assertEquals(guide.getPath(), ((TextView) details.findViewById(R.id.path)).getText().toString());
    }

    @Test
    public void renameMovesFileAndRecord() throws Exception {
        app = AppHost.start(true);
        File guide = AppHost.placePdf("user-guide.pdf", "user-guide.pdf");
        PDFModel record = new PDFModel();
        record.setPath(guide.getPath());
        // Stored before the rename so the record can be seen moving to the new path under the new
        // name.
        Repository.getInstance(app).insertOrUpdate(record);
        openAllTab(1);

        rename("user-guide", "manual");
        File manual = new File(guide.getParent(), "manual.pdf");
        assertTrue(manual.exists());
        assertFalse(guide.exists());
        assertEquals(app.getString(R.string.file_rename_success_text), ShadowToast.getTextOfLatestToast());
        // The old key is gone, and a row under the new path carries the name without the
        // extension.
        assertNull(AppHost.stored(guide.getPath()));
        assertEquals("manual", AppHost.stored(manual.getPath()).getName());
        AppHost.waitFor(() -> row("manual") != null);
        // The renamed row shows the renamed file's size.
        assertEquals(AppUtil.getSizeString(manual.length()), ((TextView) row("manual").findViewById(R.id.size)).getText().toString());
    }

    @Test
    public void renameRefusesAnEmptyNameAndAnExistingTarget() throws Exception {
        app = AppHost.start(true);
        File guide = AppHost.placePdf("user-guide.pdf", "user-guide.pdf");
        File invoice = AppHost.placePdf("invoice-2024.pdf", "invoice-2024.pdf");
        long invoiceSize = invoice.length();
        openAllTab(2);

        // An empty name is turned away before any file work.
        rename("user-guide", "");
        assertEquals(app.getString(R.string.please_enter_text), ShadowToast.getTextOfLatestToast());
        assertTrue(guide.exists());

        // A name that clashes with another PDF in the folder is refused; the other file keeps its
        // size, so it was not overwritten.
        rename("user-guide", "invoice-2024");
        assertEquals(app.getString(R.string.file_exists_text), ShadowToast.getTextOfLatestToast());
        assertTrue(guide.exists());
        assertEquals(invoiceSize, invoice.length());
        // The list still shows the old name, with that file's own size.
        AppHost.waitFor(() -> row("user-guide") != null);
        assertEquals(AppUtil.getSizeString(guide.length()), ((TextView) row("user-guide").findViewById(R.id.size)).getText().toString());
    }
}
