/*
 * Builds, but does not start, a sequential slide-in and slide-out of one view along X; the caller
 * starts animatorSet. The listener shows the view as the run begins, and at the end it hides the
 * view and calls onEnd once.
 */
package com.star.cosmo.room.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The float-screen banner's run: it slides in from the right, stays, and slides out to the left;
 * onEnd is told when it is out (or was cancelled).
 */
public final class FloatScreenAnimator {
    public static final long IN_MILLIS = 500L;
    public static final long STAY_MILLIS = 3000L;
    public static final long OUT_MILLIS = 500L;

    public final WeakReference<View> viewRef;
    public AnimatorSet animatorSet;

    public FloatScreenAnimator(View view, Function0<Unit> onEnd) {
        this.viewRef = new WeakReference<>(view);
        // The start offset is the screen width. On a 1080 px wide screen the view moves from 1080
        // to 0 in 500 ms, waits 3000 ms, then moves from 0 to -1080 in 500 ms, about 4000 ms in
        // all.
        float width = view.getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator in = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, width, 0f).setDuration(IN_MILLIS);
        ObjectAnimator out = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -width).setDuration(OUT_MILLIS);
        out.setStartDelay(STAY_MILLIS);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(in, out);
        set.addListener(new AnimatorListenerAdapter() {
            private boolean ended;

            @Override
            public void onAnimationStart(Animator animation) {
                // The view is read through viewRef, and both visibility changes are skipped once
                // it is gone.
                View target = viewRef.get();
                if (target != null) {
                    target.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // ended never resets, so onEnd runs at most once for this instance even if the set
                // ends again.
                if (ended) {
                    return;
                }
                ended = true;
                View target = viewRef.get();
                if (target != null) {
                    // INVISIBLE, unlike GONE, keeps the banner's place in its layout.
                    target.setVisibility(View.INVISIBLE);
                }
                if (onEnd != null) {
                    onEnd.invoke();
                }
            }
        });
        this.animatorSet = set;
    }
}
