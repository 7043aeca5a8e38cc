// Stand-in for com.lxj.xpopup.core.AttachPopupView (the XPopup library, not served here): a popup
// opened next to a view (PopupInfo.atView) or a screen point (PopupInfo.touchPoint), below it
// unless PopupInfo.popupPosition says Top. The screen behind is not darkened.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected boolean hasShadowBg() {
        return false;
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.TOP | Gravity.START;
        float x;
        float top;
        float bottom;
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] at = new int[2];
            anchor.getLocationOnScreen(at);
            x = at[0];
            top = at[1];
            bottom = at[1] + anchor.getHeight();
        } else if (popupInfo.touchPoint != null) {
            x = popupInfo.touchPoint.x;
            top = popupInfo.touchPoint.y;
            bottom = popupInfo.touchPoint.y;
        } else {
            params.gravity = Gravity.CENTER;
            return;
        }
        int[] self = new int[2];
        getLocationOnScreen(self);
        params.leftMargin = Math.max(0, (int) x - self[0]);
        // With popupPosition null, this stub always opens below the anchor. XPopup's
        // AttachPopupView instead opens above it when there is more room there.
        if (popupInfo.popupPosition == PopupPosition.Top) {
            // measured later: keep the content's bottom at the anchor's top
            popupContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            params.topMargin = Math.max(0, (int) top - self[1] - popupContentView.getMeasuredHeight());
        } else {
            params.topMargin = Math.max(0, (int) bottom - self[1]);
        }
    }
}
