/*
 * The constructor hides the view and waits for its first layout, because the radius needs the
 * view's size. It then grows the circle from the point read from the intent. unRevealActivity
 * shrinks the circle back to that point and finishes the activity only when the animation ends.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;

/**
 * Reveals a screen in a circle growing from the point its launching intent carries, and shrinks it
 * back into that point before the screen closes.
 */
public class RevealAnimation {
    public static final String EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X";
    public static final String EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y";
    private static final long DURATION = 300;

    private final View mView;
    private final Activity mActivity;
    private final int revealX;
    private final int revealY;

    public RevealAnimation(View view, Intent intent, Activity activity) {
        mView = view;
        mActivity = activity;
        // Defaults to 0, so an intent without the extras grows the circle from the top-left
        // corner.
        revealX = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_X, 0);
        revealY = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_Y, 0);
        view.setVisibility(View.INVISIBLE);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once, so later layout passes don't replay the reveal.
                mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Animator reveal = ViewAnimationUtils.createCircularReveal(mView, revealX, revealY, 0, radius());
                reveal.setDuration(DURATION);
                mView.setVisibility(View.VISIBLE);
                reveal.start();
            }
        });
    }

    private float radius() {
        // The diagonal, so the circle covers the whole view from any point inside it: a 1080 by
        // 1920 view gives about 2203.
        return (float) Math.hypot(mView.getWidth(), mView.getHeight());
    }

    public void unRevealActivity() {
        Animator unReveal = ViewAnimationUtils.createCircularReveal(mView, revealX, revealY, radius(), 0);
        unReveal.setDuration(DURATION);
        unReveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mView.setVisibility(View.INVISIBLE);
                mActivity.finish();
            }
        });
        // The view stays visible during the shrink and is hidden only at the end, just before the
        // finish.
        unReveal.start();
    }
}
