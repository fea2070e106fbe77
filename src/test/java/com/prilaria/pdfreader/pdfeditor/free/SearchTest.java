package com.prilaria.pdfreader.pdfeditor.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.pdfreader.pdfeditor.free.view.main.AllPdfFileActivity;
import com.prilaria.pdfreader.pdfeditor.free.view.main.RevealAnimation;
import com.prilaria.pdfreader.pdfeditor.free.view.main.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchRevealsFiltersByNameAndClosesOnBack() throws Exception {
        AppHost.start(true);
        AppHost.placePdf("user-guide.pdf", "user-guide.pdf");
        AppHost.placePdf("invoice-2024.pdf", "invoice-2024.pdf");
        AppHost.placePdf("travel-notes.pdf", "travel-notes.pdf");
        AllPdfFileActivity main = Robolectric.buildActivity(AllPdfFileActivity.class).setup().get();
        main.findViewById(R.id.btnSearch).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.hasExtra(RevealAnimation.EXTRA_CIRCULAR_REVEAL_X));

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView files = search.findViewById(R.id.rcv_file);
        AppHost.waitFor(() -> files.getAdapter().getItemCount() == 3);
        SearchView query = search.findViewById(R.id.searchView);
        query.setQuery("INVOICE", false);
        AppHost.waitFor(() -> files.getAdapter().getItemCount() == 1);
        query.setQuery("", false);
        AppHost.waitFor(() -> files.getAdapter().getItemCount() == 3);

        search.onBackPressed();
        AppHost.waitFor(search::isFinishing);
    }
}
