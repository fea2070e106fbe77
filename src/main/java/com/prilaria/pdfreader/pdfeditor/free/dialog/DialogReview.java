/*
 * Shows a five-star rating dialog built from an inflated layout. Tapping any star first records in
 * shared preferences that the app was rated, then fills stars up to the tapped one and dismisses
 * the dialog. One to four stars show a thank-you toast and call the exit callback. Five stars
 * opens the app's store page instead. The callback comes from whoever creates the dialog and may
 * be null.
 */
package com.prilaria.pdfreader.pdfeditor.free.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.prilaria.pdfreader.pdfeditor.free.R;

public class DialogReview extends AlertDialog implements View.OnClickListener {
    private View rootView;
    private ImageView ivStar_one;
    private ImageView ivStar_two;
    private ImageView ivStar_three;
    private ImageView ivStar_four;
    private ImageView ivStar_five;
    private Activity mActivity;
    /**
     * Run by thanksYou after a rating below five stars; when null, no callback runs.
     */
    private ExitAppCallback exitAppCallback;

    public DialogReview(Activity activity, ExitAppCallback exitAppCallback) {
        super(activity);
        // Inflated with no parent and then set as the dialog's view; setUpViews reads rootView, so
        // it has to come after this.
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_review_app, null);
        setView(rootView);
        mActivity = activity;
        setUpViews();
        this.exitAppCallback = exitAppCallback;
    }

    private void setUpViews() {
        ivStar_one = rootView.findViewById(R.id.iv_rate_one);
        ivStar_two = rootView.findViewById(R.id.iv_rate_two);
        ivStar_three = rootView.findViewById(R.id.iv_rate_three);
        ivStar_four = rootView.findViewById(R.id.iv_rate_four);
        ivStar_five = rootView.findViewById(R.id.iv_rate_five);
        ivStar_one.setOnClickListener(this);
        ivStar_two.setOnClickListener(this);
        ivStar_three.setOnClickListener(this);
        ivStar_four.setOnClickListener(this);
        ivStar_five.setOnClickListener(this);
    }

    public void reviewInstore() {
        // Tries the market: scheme first, which resolves only when a store app is installed. On
        // ActivityNotFoundException it opens the store's web page instead. If that fails too, a
        // toast reports it.
        Uri uri = Uri.parse("market://details?id=" + mActivity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            mActivity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            try {
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + mActivity.getPackageName())));
            } catch (Exception e2) {
                Toast.makeText(mActivity, "unable to find market app", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Written before the switch, so a tap on any of the five stars marks the app as rated;
        // apply() saves the flag in the background.
        mActivity.getSharedPreferences("PDF_DATA", Context.MODE_PRIVATE).edit().putBoolean("IS_RATED_APP", true).apply();
        // Stars up to the tapped one get the star image and the rest get star_nomal. For example,
        // tapping the third star fills one to three and leaves four and five empty.
        switch (v.getId()) {
            case R.id.iv_rate_one:
                ivStar_one.setImageResource(R.drawable.star);
                ivStar_two.setImageResource(R.drawable.star_nomal);
                ivStar_three.setImageResource(R.drawable.star_nomal);
                ivStar_four.setImageResource(R.drawable.star_nomal);
                ivStar_five.setImageResource(R.drawable.star_nomal);
                // The thank-you toast and the callback run before dismiss.
                thanksYou();
                dismiss();
                return;
            case R.id.iv_rate_two:
                ivStar_one.setImageResource(R.drawable.star);
                ivStar_two.setImageResource(R.drawable.star);
                ivStar_three.setImageResource(R.drawable.star_nomal);
                ivStar_four.setImageResource(R.drawable.star_nomal);
                ivStar_five.setImageResource(R.drawable.star_nomal);
                thanksYou();
                dismiss();
                return;
            case R.id.iv_rate_three:
                ivStar_one.setImageResource(R.drawable.star);
                ivStar_two.setImageResource(R.drawable.star);
                ivStar_three.setImageResource(R.drawable.star);
                ivStar_four.setImageResource(R.drawable.star_nomal);
                ivStar_five.setImageResource(R.drawable.star_nomal);
                thanksYou();
                dismiss();
                return;
            case R.id.iv_rate_four:
                ivStar_one.setImageResource(R.drawable.star);
                ivStar_two.setImageResource(R.drawable.star);
                ivStar_three.setImageResource(R.drawable.star);
                ivStar_four.setImageResource(R.drawable.star);
                ivStar_five.setImageResource(R.drawable.star_nomal);
                thanksYou();
                dismiss();
                return;
            case R.id.iv_rate_five:
                ivStar_one.setImageResource(R.drawable.star);
                ivStar_two.setImageResource(R.drawable.star);
                ivStar_three.setImageResource(R.drawable.star);
                ivStar_four.setImageResource(R.drawable.star);
                ivStar_five.setImageResource(R.drawable.star);
                // Five stars skips the thank-you and the callback and sends the user to the store
                // instead.
                reviewInstore();
                dismiss();
                return;
            default:
                return;
        }
    }

    /**
     * Shows a short toast, then calls backApp when a callback was given.
     */
    public void thanksYou() {
        Toast.makeText(mActivity, "Thanks you!", Toast.LENGTH_SHORT).show();
        if (exitAppCallback != null)
            exitAppCallback.backApp();
    }
}
