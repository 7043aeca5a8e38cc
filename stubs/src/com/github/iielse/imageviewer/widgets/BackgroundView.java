// Stand-in for com.github.iielse.imageviewer.widgets.BackgroundView (the iielse ImageViewer
// library, not served here): the viewer's backdrop, whose colour is faded between two colours.
package com.github.iielse.imageviewer.widgets;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundView extends View {
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private int currentColor = Color.TRANSPARENT;

    public BackgroundView(Context context) {
        this(context, null);
    }

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the colour fraction of the way from startColor to endColor (0 gives startColor). */
    public void updateBackgroundColor(int startColor, float fraction, int endColor) {
        changeToBackgroundColor((Integer) evaluator.evaluate(fraction, startColor, endColor));
    }

    public void changeToBackgroundColor(int color) {
        currentColor = color;
        setBackgroundColor(color);
    }

    public int getCurrentColor() {
        return currentColor;
    }
}
