/*
 * Looks up tv_global on every call instead of keeping a reference, and does nothing when that view
 * is not there.
 */
package com.star.cosmo.room.view.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import top.hbsfes.tali.R;

/**
 * The room's input bar under the chat: the message input, the send button and the world-chat
 * entry (R.id.tv_global), which shows only while the chat's "世界" tab is selected.
 */
public class TabBarView extends LinearLayout {

    public TabBarView(Context context) {
        this(context, null);
    }

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGlobalVisible(boolean visible) {
        View global = findViewById(R.id.tv_global);
        if (global != null) {
            // GONE frees the entry's space in the row.
            global.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public boolean isGlobalVisible() {
        View global = findViewById(R.id.tv_global);
        // INVISIBLE and GONE both count as not visible, and a missing view reads as false.
        return global != null && global.getVisibility() == VISIBLE;
    }
}
