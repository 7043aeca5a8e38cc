/*
 * Handles a choice from the quantity popup in the box description dialog. The popup is dismissed
 * first. An empty choice opens a NumInputDialog for free entry, and its result goes through
 * NumInputValidator. Any other choice is parsed and stored directly as the fragment's quantity,
 * followed by a price refresh.
 */
package app.decoration.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.PopupInfo;
import com.star.cosmo.mine.ui.decoration.BoxDescDialogFragment;
import com.star.cosmo.mine.ui.decoration.NumInputDialog;
import com.star.cosmo.mine.ui.decoration.NumSelectPopup;

import kotlin.jvm.internal.Intrinsics;

// 选择数量
public final class NumSelectCallback implements NumSelectPopup.Callback {
    public final NumSelectPopup selectView;
    public final View anchorView;
    public final BoxDescDialogFragment fragment;

    public NumSelectCallback(NumSelectPopup numSelectPopup, TextView view, BoxDescDialogFragment boxDescDialogFragment) {
        this.selectView = numSelectPopup;
        this.anchorView = view;
        this.fragment = boxDescDialogFragment;
    }

    public final void onNumberSelected(String str) {
        NumSelectPopup selectView = this.selectView;
        Intrinsics.checkNotNullParameter(selectView, "$selectView");
        View v = this.anchorView;
        Intrinsics.checkNotNullParameter(v, "$v");
        BoxDescDialogFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        selectView.dismiss();
        // An empty string selects custom entry; the new dialog is built from the anchor view's
        // context.
        if (str.length() == 0) {
            Context context = v.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "v.context");
            NumInputDialog dialog = new NumInputDialog(context);
            dialog.setOnClick(new NumInputValidator(fragment));
            fragment.getContext();
            PopupInfo popupInfo = new PopupInfo();
            // autoOpenSoftInput has the popup library show the keyboard as soon as the input
            // dialog opens.
            popupInfo.autoOpenSoftInput = Boolean.TRUE;
            dialog.popupInfo = popupInfo;
            dialog.show();
            return;
        }
        // Preset choices do not pass through NumInputValidator, so its 99 limit does not apply
        // here; parseInt throws if the text is not a number.
        fragment.quantity = Integer.parseInt(str);
        fragment.updatePriceText();
    }
}
