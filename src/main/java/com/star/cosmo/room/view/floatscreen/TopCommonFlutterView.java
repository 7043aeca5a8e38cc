/*
 * Inflates its banner layout into itself and sets no text, image or listener; callers fill
 * tv_action and the other parts by id.
 */
package com.star.cosmo.room.view.floatscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import top.hbsfes.tali.R;

/** The common (lucky draw) banner: its background, the winner's avatar, the message and where a tap leads (tv_action). */
public class TopCommonFlutterView extends FrameLayout {

    public TopCommonFlutterView(Context context) {
        this(context, null);
    }

    public TopCommonFlutterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the layout's root as this view's child.
        LayoutInflater.from(context).inflate(R.layout.room_view_top_common_flutter, this, true);
    }
}
