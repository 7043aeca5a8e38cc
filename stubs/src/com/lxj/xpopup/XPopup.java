// Stand-in for com.lxj.xpopup.XPopup (the XPopup library, not served here): the builder that makes
// the library's ready-made popups.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /** A spinner in the middle of the screen; show() it, dismiss() it when the work is done. */
        public LoadingPopupView asLoading() {
            LoadingPopupView popup = new LoadingPopupView(context);
            popup.popupInfo = popupInfo;
            return popup;
        }
    }
}
