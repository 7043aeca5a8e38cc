// Stand-in for com.lxj.xpopup.core.PopupInfo (the XPopup library, not served here): the options a
// popup is shown with, set before show().
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    /** The view an attached popup opens next to. */
    public View atView;
    /** The screen point an attached popup opens at, when there is no atView. */
    public PointF touchPoint;
    /** Where an attached popup opens; below its anchor when null. */
    public PopupPosition popupPosition;
    /** Whether the popup takes the focus when shown. */
    public boolean isRequestFocus = true;
    /** Whether the popup is destroyed (its lifecycle ends) when dismissed. */
    public boolean isDestroyOnDismiss;
    /** Whether a bottom popup may be dragged down to close. */
    public boolean enableDrag = true;
    /** Whether the soft keyboard opens on the popup's first text field when shown. */
    public Boolean autoOpenSoftInput = Boolean.FALSE;
    /** Whether a touch outside the popup's content dismisses it. */
    public Boolean isDismissOnTouchOutside = Boolean.TRUE;
    /** Whether the back key dismisses the popup. */
    public Boolean isDismissOnBackPressed = Boolean.TRUE;
    /** Corner radius of the popup's content, in pixels. */
    public float borderRadius;
}
