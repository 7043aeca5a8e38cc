/*
 * Runs when the remove-member confirm dialog is answered. Cancel does nothing. Confirm dismisses
 * the dialog held on the adapter, then launches a RemoveGuildMemberTask for the member's guild id
 * and user id through whichever host activity the adapter has. Before launching, it shows that
 * activity's loading view and records the member being removed.
 */
package mine.guild;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.mine.bean.GuildMemberInfo;
import com.star.cosmo.mine.ui.guild.GuildViewModel;
import com.star.cosmo.mine.ui.guild.MyGuildActivity;
import com.star.cosmo.mine.ui.settings.GuildMemberSearchActivity;

import app.ktx.ViewModelLauncher;
import mf.CommonDialog;
import app.guild.requests.RemoveGuildMemberTask;

public final class GuildMemberRemoveCallback implements CommonDialog.CommonDialogListener {
    public final GuildMemberAdapter adapter;
    public final GuildMemberInfo member;

    public GuildMemberRemoveCallback(GuildMemberAdapter guildMemberAdapter, GuildMemberInfo guildMemberInfo) {
        this.adapter = guildMemberAdapter;
        this.member = guildMemberInfo;
    }

    @Override
    public final void negativeClick() {
    }

    @Override
    public final void positiveClick() {
        GuildMemberAdapter guildMemberAdapter = this.adapter;
        CommonDialog commonDialog = guildMemberAdapter.dialog;
        if (commonDialog != null) {
            // dismissNow removes the dialog fragment right away, before the loading view is shown.
            commonDialog.dismissNow();
        }
        // getActivity throws if the adapter's activity was never set.
        androidx.appcompat.app.AppCompatActivity activity = guildMemberAdapter.getActivity();
        MyGuildActivity myGuildActivity = activity instanceof MyGuildActivity ? (MyGuildActivity) activity : null;
        GuildMemberInfo guildMemberInfo = this.member;
        if (myGuildActivity != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(guildMemberInfo, "item");
            LoadingViewKt.toggleVisibility(myGuildActivity.getLoadingView(), true);
            // Stored on the activity before the task is launched, so the field is already set
            // whenever the task finishes.
            myGuildActivity.removingMember = guildMemberInfo;
            GuildViewModel viewModel = myGuildActivity.getViewModel();
            int userId = guildMemberInfo.getUserId();
            int guildId = guildMemberInfo.getGuildId();
            viewModel.getClass();
            // The task takes the guild id first and the user id second, the reverse of the order
            // they were read.
            ViewModelLauncher.launch(viewModel, new RemoveGuildMemberTask(guildId, userId, viewModel));
        }
        androidx.appcompat.app.AppCompatActivity activity2 = guildMemberAdapter.getActivity();
        GuildMemberSearchActivity guildMemberSearchActivity = activity2 instanceof GuildMemberSearchActivity ? (GuildMemberSearchActivity) activity2 : null;
        // This check is separate from the block above; a host of neither type gets no removal
        // request.
        if (guildMemberSearchActivity != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(guildMemberInfo, "item");
            LoadingViewKt.toggleVisibility(guildMemberSearchActivity.getLoadingView(), true);
            guildMemberSearchActivity.removingMember = guildMemberInfo;
            GuildViewModel viewModel2 = guildMemberSearchActivity.getViewModel();
            int userId2 = guildMemberInfo.getUserId();
            int guildId2 = guildMemberInfo.getGuildId();
            viewModel2.getClass();
            ViewModelLauncher.launch(viewModel2, new RemoveGuildMemberTask(guildId2, userId2, viewModel2));
        }
    }
}
