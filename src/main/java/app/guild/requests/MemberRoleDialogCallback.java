/*
 * Confirm-dialog callbacks for MemberRoleMyGuildActivity: cancel does nothing, while confirm
 * closes the dialog, shows the loading dialog and launches a guild-id request on the guild view
 * model.
 */
package app.guild.requests;

import androidx.fragment.app.DialogFragment;
import com.star.cosmo.mine.ui.guild.GuildViewModel;
import com.star.cosmo.mine.ui.guild.MemberRoleMyGuildActivity;
import app.ktx.ViewModelLauncher;
import mf.CommonDialog;
import kotlin.jvm.internal.Intrinsics;

public final class MemberRoleDialogCallback implements CommonDialog.CommonDialogListener {
    public final MemberRoleMyGuildActivity activity;

    public MemberRoleDialogCallback(MemberRoleMyGuildActivity memberRoleMyGuildActivity) {
        this.activity = memberRoleMyGuildActivity;
    }

    @Override // mf.CommonDialog.CommonDialogListener
    public final void negativeClick() {
    }

    @Override // mf.CommonDialog.CommonDialogListener
    public final void positiveClick() {
        MemberRoleMyGuildActivity memberRoleMyGuildActivity = this.activity;
        DialogFragment commonDialog = memberRoleMyGuildActivity.commonDialog;
        if (commonDialog != null) {
            // dismissNow removes the dialog at once, before the loading dialog is shown, so the
            // two never appear together.
            commonDialog.dismissNow();
            memberRoleMyGuildActivity.getLoadingDialog().show();
            GuildViewModel viewModel = memberRoleMyGuildActivity.getGuildViewModel();
            int guildId = memberRoleMyGuildActivity.getGuildItem().getGuildId();
            // The block gets the current guild's id, a fixed argument of 1 and the view model it
            // is launched on.
            ViewModelLauncher.launch(viewModel, new GuildIdRequestBlock(guildId, 1, viewModel));
        } else {
            // Reached only when commonDialog was never assigned; this call throws
            // UninitializedPropertyAccessException, so the throw after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("commonDialog");
            throw null;
        }
    }
}
