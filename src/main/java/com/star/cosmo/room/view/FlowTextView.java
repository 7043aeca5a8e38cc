/*
 * Sets up a text view once in its constructor so that it stays on one line and scrolls sideways
 * without end.
 */
package com.star.cosmo.room.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A one-line text that scrolls (marquee) when it is longer than the banner. */
public class FlowTextView extends AppCompatTextView {

    public FlowTextView(Context context) {
        this(context, null);
    }

    public FlowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        // A marquee runs only while the view is selected or focused. Selecting it here starts the
        // scroll without needing focus.
        setSelected(true);
    }
}
