/*
 * Inflates its banner layout into itself and sets nothing else; callers fill tv_msg and the other
 * parts by id.
 */
package com.star.cosmo.room.view.floatscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import top.hbsfes.tali.R;

/** The loudspeaker banner: the sender's avatar and name, and the message (tv_msg), scrolling. */
public class FloatLouderView extends FrameLayout {

    public FloatLouderView(Context context) {
        this(context, null);
    }

    public FloatLouderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the layout's root as this view's child.
        LayoutInflater.from(context).inflate(R.layout.room_view_float_louder, this, true);
    }
}
