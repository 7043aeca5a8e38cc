/*
 * Shows one guild and sends a join application for it. initListener parses the guild, fills in the
 * title, owner line and icon, and on submit shows the loading dialog and launches
 * ApplyJoinGuildCoroutine. observeViewModel ends the wait either way: it closes the screen on a
 * result and toasts the message otherwise.
 */
package com.star.cosmo.mine.ui.guild;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.star.cosmo.mine.bean.GuildItem;

import app.base.BaseViewModel;
import app.guild.requests.ApplyJoinGuildCoroutine;
import app.guild.requests.JoinGuildBaseActivity;
import app.ktx.ViewModelLauncher;
import binding.MineActivityJoinGuildBinding;
import navigation.NavigationClickListener;
import toast.ToastHelper;
import top.hbsfes.tali.R;

/**
 * A guild found in the guild search, for a user without a guild: its name, owner and icon, and a
 * button applying to join it (action 0). The guild comes as JSON in the "extraCommon" extra.
 */
@Route(path = "/module_mine/JoinGuildActivity")
public final class JoinGuildActivity extends JoinGuildBaseActivity<ViewBinding, BaseViewModel> {
    /** Action of v1/guild/applyJoinGuild that applies to join (1 applies to leave). */
    public static final int ACTION_JOIN = 0;

    public GuildItem guildItem;

    /**
     * Each call asks ViewModelProvider again, which returns the same instance for this activity,
     * so the launched job and both observers share one model.
     */
    public GuildViewModel getViewModel() {
        return new ViewModelProvider(this).get(GuildViewModel.class);
    }

    @Override
    public ViewBinding createBinding() {
        return MineActivityJoinGuildBinding.inflate(getLayoutInflater());
    }

    private MineActivityJoinGuildBinding joinBinding() {
        return (MineActivityJoinGuildBinding) getMBinding();
    }

    @Override
    public void initListener() {
        // When this yields null, the screen shows no guild data and submit does nothing.
        guildItem = GsonUtils.fromJson(getIntent().getStringExtra("extraCommon"), GuildItem.class);
        MineActivityJoinGuildBinding binding = joinBinding();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
        if (guildItem != null) {
            binding.title.setText(guildItem.getGuildName());
            // For nickname "Mo" and number "1001" this reads "公会长：Mo(1001)".
            binding.content.setText("公会长：" + guildItem.getNickname() + "(" + guildItem.getUserNumber() + ")");
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(this);
            // The default avatar shows while the icon loads and also when it fails.
            imageLoader.enqueue(new coil.request.ImageRequest.Builder(this).data(guildItem.getIcon()).target(binding.avatar)
                    .placeholder(R.mipmap.common_default_avatar).error(R.mipmap.common_default_avatar).build());
        }
        binding.submit.setOnClickListener(view -> {
            if (guildItem == null) {
                return;
            }
            // Only the two observers below dismiss this dialog, so each application needs either a
            // result or a message to end the wait.
            getLoadingDialog().show();
            // The job gets the guild id and the view model, and posts its answer into that model.
            ViewModelLauncher.launch(getViewModel(), new ApplyJoinGuildCoroutine(guildItem.getGuildId(), ACTION_JOIN, getViewModel()));
        });
    }

    @Override
    public void observeViewModel() {
        getViewModel().joinResult.observe(this, result -> {
            // Any non-null result counts as success: the toast and finish happen whatever the
            // Empty holds.
            if (result != null) {
                getLoadingDialog().dismiss();
                ToastHelper.showToast("申请成功");
                finish();
            }
        });
        getViewModel().joinMessage.observe(this, message -> {
            // Null is ignored; any other text is shown as it came, and the screen stays open for
            // another try.
            if (message != null) {
                getLoadingDialog().dismiss();
                ToastHelper.showToast(message);
            }
        });
    }
}
