/*
 * Covers the rating and feedback prompts of AllPdfFileActivity, with the launch counter and the
 * rated flag kept in the PDF_DATA preferences. The first launch only raises TIME_OPEN_READER to 1,
 * and the next one shows DialogReview; pressing back while unrated also brings up that dialog. One
 * star closes the screen with a toast and marks the app rated, after which back finishes without a
 * dialog, while five stars open the store page and leave the screen open. The feedback button
 * opens DialogFeedback, which closes once submit runs and the main looper is idled.
 */
package com.prilaria.pdfreader.pdfeditor.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.prilaria.pdfreader.pdfeditor.free.dialog.DialogFeedback;
import com.prilaria.pdfreader.pdfeditor.free.dialog.DialogReview;
import com.prilaria.pdfreader.pdfeditor.free.util.Constant;
import com.prilaria.pdfreader.pdfeditor.free.view.main.AllPdfFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    private static AllPdfFileActivity main() {
        // setup drives the activity through create, start and resume, so any dialog raised at
        // launch is already shown on return.
        return Robolectric.buildActivity(AllPdfFileActivity.class).setup().get();
    }

    private static DialogReview backForRating(AllPdfFileActivity main) {
        // In this flow back does not simply finish; it must bring up a rating dialog that is the
        // newest dialog and is showing.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogReview && dialog.isShowing());
        return (DialogReview) dialog;
    }

    @Test
    public void firstLaunchIsOnlyCountedAndTheNextAsksForARating() throws Exception {
        Application app = AppHost.start(true);
        main();
        // Null means the first launch showed no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, app.getSharedPreferences(Constant.PDF_DATA, Context.MODE_PRIVATE)
                .getInt(Constant.TIME_OPEN_READER, 0));
        // A second launch in the same test sees the stored count and asks for a rating straight
        // away.
        main();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogReview);
    }

    @Test
    public void backUnratedAsksAndALowRatingClosesTheScreen() throws Exception {
        Application app = AppHost.start(true);
        AllPdfFileActivity main = main();
        DialogReview review = backForRating(main);
        review.findViewById(R.id.iv_rate_one).performClick();
        // A one-star choice finishes the activity and dismisses the dialog together.
        assertTrue(main.isFinishing());
        assertFalse(review.isShowing());
        assertEquals("Thanks you!", ShadowToast.getTextOfLatestToast());
        assertTrue(app.getSharedPreferences(Constant.PDF_DATA, Context.MODE_PRIVATE)
                .getBoolean(Constant.IS_RATED_APP, false));

        AllPdfFileActivity rated = main();
        // Remembered so that the check below can tell whether back opened a new dialog.
        Dialog last = ShadowDialog.getLatestDialog();
        rated.onBackPressed();
        // The same dialog object means back showed nothing new once the app is rated.
        assertSame(last, ShadowDialog.getLatestDialog());
        assertTrue(rated.isFinishing());
    }

    @Test
    public void fiveStarsOpenTheStoreAndKeepTheScreen() throws Exception {
        Application app = AppHost.start(true);
        AllPdfFileActivity main = main();
        backForRating(main).findViewById(R.id.iv_rate_five).performClick();
        // Five stars start an activity on the market URI for this package.
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
        // Unlike one star, five stars leave the screen running.
        assertFalse(main.isFinishing());
    }

    @Test
    public void feedbackDialogOpensAndSubmitCloses() throws Exception {
        AppHost.start(true);
        AllPdfFileActivity main = main();
        main.findViewById(R.id.btnFeedback).performClick();
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(feedback instanceof DialogFeedback && feedback.isShowing());
        ((EditText) feedback.findViewById(R.id.edtFeedback)).setText("Works well");
        feedback.findViewById(R.id.btnSubmit).performClick();
        // Runs pending main-thread work; the dialog is expected to be closed only after that.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(feedback.isShowing());
    }
}
