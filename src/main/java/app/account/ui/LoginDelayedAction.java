/*
 * Runnable that carries out one of three deferred UI steps, chosen by actionType, on a target
 * whose class must match that step. Type 0 clicks the login screen's right tab, type 1 shows the
 * profile editor's loading dialog, and every other value scrolls a room message list back to its
 * top.
 */
package app.account.ui;

import androidx.viewbinding.ViewBinding;

import app.account.databinding.LoginBinding;
import app.room.databinding.RoomMessageBinding;
import app.room.message.RoomMessageFragment;

import com.valtedor.account.ui.account.LoginActivity;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginDelayedAction implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 or 1, for example 7, takes the
     * message-list branch.
     */
    public final int actionType;
    /**
     * Cast in run to the class the chosen branch expects; a mismatch throws ClassCastException.
     */
    public final Object target;

    public LoginDelayedAction(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void run() {
        int actionType = this.actionType;
        Object target = this.target;
        switch (actionType) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) target;
                int defaultPage = LoginActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                ((LoginBinding) loginActivity.getBinding()).rightTabText.performClick();
                return;
            case 1:
                EditPersonalProfileActivity profileActivity = (EditPersonalProfileActivity) target;
                int profileIndex = EditPersonalProfileActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                LoadingViewKt.toggleVisibility(profileActivity.getLoadingDialog(), true);
                return;
            default:
                RoomMessageFragment messageFragment = (RoomMessageFragment) target;
                int messageIndex = RoomMessageFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(messageFragment, "this$0");
                ViewBinding binding = messageFragment.binding;
                // Throws if the fragment's binding is null, before the recycler view is touched.
                Intrinsics.checkNotNull(binding);
                ((RoomMessageBinding) binding).recyclerView.smoothScrollToPosition(0);
                return;
        }
    }
}
