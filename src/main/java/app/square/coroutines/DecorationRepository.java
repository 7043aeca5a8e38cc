/*
 * The fragment's dialog field is read at each click, so whatever dialog the fragment holds at that
 * moment is closed; the positive button starts the route first, from the fragment's activity.
 */
package app.square.coroutines;

import androidx.fragment.app.DialogFragment;

import mf.CommonDialog;

/**
 * The square's real-name dialog listener: confirming goes to real-name authentication, and either
 * button closes the dialog.
 */
public final class DecorationRepository implements CommonDialog.CommonDialogListener {
    public final SquareFragment fragment;

    public DecorationRepository(SquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void positiveClick() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mine/RealNameAuthenticationActivity").navigation(fragment.getActivity());
        dismiss();
    }

    @Override
    public final void negativeClick() {
        dismiss();
    }

    private void dismiss() {
        DialogFragment dialog = fragment.dialog;
        // isAdded skips a dialog that is not shown or is already removed; dismissAllowingStateLoss
        // also works after the state was saved.
        if (dialog != null && dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
