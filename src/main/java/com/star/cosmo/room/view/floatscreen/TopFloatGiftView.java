/*
 * A banner view that fills itself from its own layout; both constructors reach the same inflation,
 * so it looks the same whether built in code or from XML.
 */
package com.star.cosmo.room.view.floatscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import top.hbsfes.tali.R;

/** The top gift banner: sender's avatar, the sentence (tv_name), the gift's icon and count. */
public class TopFloatGiftView extends FrameLayout {

    public TopFloatGiftView(Context context) {
        this(context, null);
    }

    public TopFloatGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the layout's views this frame's own children.
        LayoutInflater.from(context).inflate(R.layout.room_view_top_float_gift, this, true);
    }
}
