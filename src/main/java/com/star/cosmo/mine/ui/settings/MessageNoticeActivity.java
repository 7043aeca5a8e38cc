/*
 * Settings screen for message-notification choices. inflateBinding checks that the layout holds a
 * SettingLayout panel and a toolbar. setupViews styles the status bar and installs the toolbar as
 * the action bar with an up arrow whose clicks go to a StepperClickListener. It also runs a
 * MessageNoticeDialogLambda when the panel's first row is tapped. saveSettings and observeData are
 * empty, so this class itself neither loads nor stores anything.
 */
package com.star.cosmo.mine.ui.settings;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import bh.MessageNoticeBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.common.view.SettingLayout;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBinding;

import app.dialog.StepperClickListener;

import java.util.List;

import app.mine.settings.MessageNoticeDialogLambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import ext.ViewExtensions;

import top.hbsfes.tali.R;

import app.common.async.BaseViewModelActivity;

@Route(path = "/module_mine/MessageNoticeActivity")
public final class MessageNoticeActivity extends BaseViewModelActivity {

    public static final int UNSET_VALUE = 0;


    /**
     * Four option labels in a read-only Kotlin List built by listOf.
     */
    public final List<String> optionLabels = kotlin.collections.CollectionsKt.listOf(new String[]{
            "接收所有消息提醒",
            "不接收消息提醒",
            "只接收聊天消息",
            "只接收关注的人的聊天信息"
    });

    public MessageNoticeActivity() {
        // The view-model producers are built, but the model itself is never requested here.
        new MessageNoticeActivity$ViewModelFactoryProvider(this);
        Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        new MessageNoticeActivity$ViewModelStoreProvider(this);
        new MessageNoticeActivity$CreationExtrasProvider(this);
    }

    @Override
    public final void saveSettings() {
    }

    @Override
    public final void observeData() {
    }

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.mine_message_notice_activity, null, false);
        // Tracks the id of the view being looked up, for the error message below.
        int missingId = R.id.bindInfoPanel;
        SettingLayout bindInfoPanel = (SettingLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bindInfoPanel);
        // Lookups run in order, so a missing panel is reported even when the toolbar is missing
        // too.
        if (bindInfoPanel != null) {
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                return new MessageNoticeBinding((LinearLayoutCompat) view, bindInfoPanel, toolbar);
            }
        }
        // For example, with the panel present but the toolbar absent, missingId is R.id.toolbar,
        // which names the view in the exception.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews(ViewBinding binding) {
        MessageNoticeBinding bind = (MessageNoticeBinding) binding;
        Intrinsics.checkNotNullParameter(bind, "<this>");
        // ImmersionBar applies nothing until init() runs, so the color, dark-font and
        // fits-system-windows settings must all be made before that call.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.common_view_background);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        Toolbar toolbar = ((MessageNoticeBinding) getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "mBinding.toolbar");
        // setSupportActionBar must come first, because getSupportActionBar returns null when no
        // action bar is set; the null check covers that case.
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new StepperClickListener(this, 1));
        toolbar.setTitleTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.common_view_background));
        // This second call overrides the first, so the title is drawn in base_black.
        toolbar.setTitleTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.base_black));
        SettingLayout settingLayout = bind.bindInfoPanel;
        // Only panel1 of the SettingLayout gets a click action, and that action is given this
        // activity.
        ViewExtensions.onClick(settingLayout.getPanel1(), new MessageNoticeDialogLambda(this));
    }
}
