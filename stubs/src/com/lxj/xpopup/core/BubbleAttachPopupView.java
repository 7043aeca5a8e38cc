// Stand-in for com.lxj.xpopup.core.BubbleAttachPopupView (the XPopup library, not served here): an
// attached popup drawn on a bubble of a set colour.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class BubbleAttachPopupView extends AttachPopupView {
    private int bubbleBgColor = 0xFFFFFFFF;

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleBgColor = color;
        if (popupContentView != null) {
            popupContentView.setBackgroundColor(color);
        }
        return this;
    }

    public int getBubbleBgColor() {
        return bubbleBgColor;
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Only a flat background is set here; XPopup's bubble also draws an arrow pointing at the
        // anchor.
        popupContentView.setBackgroundColor(bubbleBgColor);
    }
}
