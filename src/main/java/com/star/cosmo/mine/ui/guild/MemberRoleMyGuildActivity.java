/*
 * Shows an ordinary member's guild page on top of the shared guild screen and adds two ways out: a
 * confirm dialog whose confirm goes to MemberRoleDialogCallback, and an immediate forced quit run
 * through forceQuitGuild. Answers come back through GuildViewModel LiveData: joinResult reports a
 * successful application and exitResult a completed quit, which closes the page. Their message
 * fields carry the failures, and every answer dismisses the loading dialog before its toast. Both
 * overrides call super first, so the base screen's listeners and observers stay in place.
 */
package com.star.cosmo.mine.ui.guild;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.mine.bean.MyGuildItem;

import app.guild.requests.ForceQuitGuildSuspendKt;
import app.guild.requests.MemberRoleBaseActivity;
import app.common.async.ActionSheetDialog;
import app.guild.requests.MemberRoleDialogCallback;
import java.util.List;

import mf.CommonDialog;
import mf.MemberRoleClickListener;
import toast.ToastHelper;
import top.hbsfes.tali.R;

/**
 * The guild page of an ordinary member: besides the guild and its members, apply to leave the guild
 * (the owner decides) or quit it at once for the guild's fee.
 */
@Route(path = "/module_mine/MemberRoleMyGuildActivity")
public final class MemberRoleMyGuildActivity extends MemberRoleBaseActivity {
    public DialogFragment commonDialog;

    /**
     * Returns the same view model as getViewModel(), under a name that states its type.
     */
    public GuildViewModel getGuildViewModel() {
        return getViewModel();
    }

    @Override
    public void initListener() {
        super.initListener();
        guildBinding().memberPanel.setVisibility(View.VISIBLE);
        guildBinding().more.setVisibility(View.VISIBLE);
        guildBinding().more.setOnClickListener(new MemberRoleClickListener(this, 1));
        guildBinding().leave.setOnClickListener(view -> {
            // Nothing is sent when the dialog opens; only its confirm reaches
            // MemberRoleDialogCallback. The cancel text comes from resources while the confirm
            // text is fixed.
            commonDialog = CommonDialog.newInstance("确定申请退出公会吗？", "确认",
                    getResources().getString(R.string.common_cancel), new MemberRoleDialogCallback(this));
            commonDialog.show(getSupportFragmentManager(), "dialog");
        });
        guildBinding().forceQuit.setOnClickListener(view -> {
            // With no guild parsed there is no id to quit with, so the tap does nothing and no
            // loading dialog appears.
            if (getGuildItem() == null) {
                return;
            }
            getLoadingDialog().show();
            // The id is read before launching, so the coroutine captures a plain int.
            int guildId = getGuildItem().getGuildId();
            launch((scope, continuation) -> ForceQuitGuildSuspendKt.forceQuitGuild(getViewModel(), guildId, continuation));
        });
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        GuildViewModel viewModel = getViewModel();
        // Null values are skipped, so a cleared result neither dismisses the dialog nor toasts.
        viewModel.joinResult.observe(this, result -> {
            if (result != null) {
                getLoadingDialog().dismiss();
                ToastHelper.showToast("申请成功");
            }
        });
        // Every message, null included, dismisses the loading dialog, so it never stays up after a
        // failure.
        viewModel.joinMessage.observe(this, message -> {
            getLoadingDialog().dismiss();
            ToastHelper.showToast(message);
        });
        viewModel.exitResult.observe(this, result -> {
            if (result != null) {
                getLoadingDialog().dismiss();
                ToastHelper.showToast("已退出公会");
                // After a successful quit the page closes, because the user is no longer in this
                // guild.
                finish();
            }
        });
        viewModel.exitMessage.observe(this, message -> {
            getLoadingDialog().dismiss();
            ToastHelper.showToast(message);
        });
    }

    /** A member sees no manage buttons, whatever the role answer says. */
    @Override
    protected void showRole(MyGuildItem info) {
    }

    /** The member menu's report entry ("举报"): the report screen. */
    public static final class ReportListener implements ActionSheetDialog.OnActionClickListener {
        private final MemberRoleMyGuildActivity activity;

        public ReportListener(MemberRoleMyGuildActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onActionClick(int position, List<String> items) {
            ARouter.getInstance().build("/module_common/ReportActivity").navigation(activity);
        }
    }
}
