/*
 * Confirmation-dialog listener for a RefreshListener. A negative click does nothing. A positive
 * click starts ItemClickListener as a coroutine in the owner's lifecycle scope and then dismisses
 * the owner's dialog if one is set.
 */
package room.dialog;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.DialogFragment;

import app.image.GlideImageLoader;

import mf.CommonDialog;

public final class ExitConfirmListener implements CommonDialog.CommonDialogListener {

    public final RefreshListener owner;

    public ExitConfirmListener(RefreshListener refreshListener) {
        this.owner = refreshListener;
    }

    @Override
    public final void negativeClick() {
    }

    @Override
    public final void positiveClick() {
        RefreshListener refreshListener = this.owner;
        GlideImageLoader.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(refreshListener), null, 0, new ItemClickListener(refreshListener, null), 3);
        DialogFragment dialogFragment = refreshListener.dialog;
        // When the dialog field is null, only the coroutine is started.
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }
}
