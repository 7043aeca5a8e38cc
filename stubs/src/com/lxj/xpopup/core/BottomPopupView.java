// Stand-in for com.lxj.xpopup.core.BottomPopupView (the XPopup library, not served here): a popup
// whose content spans the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.BOTTOM;
        // enableDrag is ignored here, unlike XPopup, where the content can be dragged down to
        // close.
        if (getPopupWidth() <= 0) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
