/*
 * Screen for applying to create a guild. It builds its view binding by hand, styles the status bar
 * and toolbar, pre-fills the account from the current session and sends submit taps to
 * CreateGuildClickListener. Outcomes arrive through two LiveData streams on the lazily created
 * GuildViewModel. A non-null dismissResult closes the loading dialog, shows a success toast and
 * finishes the activity. A non-null messageText closes the loading dialog and shows that text.
 * initView reads getBinding(), so it depends on the binding from createBinding already being in
 * place.
 */
package com.star.cosmo.mine.ui.guild;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import binding.MineActivityApplyCreateGuildBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;

import navigation.NavigationClickListener;

import app.guild.requests.CreateGuildClickListener;
import guilds.GuildBaseActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.home.ChangeObserver;

import toast.ToastHelper;

import top.hbsfes.tali.R;

import userdata.UserSession;

import ext.ViewExtensions;

@Route(path = "/module_mine/ApplyCreateGuildActivity")
public final class ApplyCreateGuildActivity extends GuildBaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * On the first getValue() it resolves GuildViewModel from this activity's ViewModelStore,
     * default factory and default creation extras, and later calls return the same instance.
     */
    public final ViewModelLazy viewModel;

    /**
     * Both observers are bound to this activity's lifecycle, and both dismiss the loading dialog
     * first so it does not stay on screen after a response arrives.
     */
    @Override
    public final void observeViewModel() {
        ViewModelLazy viewModel = this.viewModel;
        LiveData dismissResult = ((GuildViewModel) viewModel.getValue()).dismissResult;
        // Any non-null value counts as success; the value itself is never inspected, and null
        // values are ignored.
        final class OnApplySuccess extends Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    ApplyCreateGuildActivity activity = ApplyCreateGuildActivity.this;
                    activity.getLoadingDialog().dismiss();
                    ToastHelper.showToast("申请成功");
                    // Finishing right after the toast closes the form once the application has
                    // gone through.
                    activity.finish();
                }
                return kotlin.Unit.INSTANCE;
            }

            public OnApplySuccess() {
                super(1);
            }
        }
        dismissResult.observe(this, new ChangeObserver(2, new OnApplySuccess()));
        LiveData messageText = ((GuildViewModel) viewModel.getValue()).messageText;
        // The toast shows the received text unchanged, so the view model decides the wording of
        // every error.
        final class OnApplyError extends Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    String str = (String) o;
                    ApplyCreateGuildActivity.this.getLoadingDialog().dismiss();
                    ToastHelper.showToast(str);
                }
                return kotlin.Unit.INSTANCE;
            }

            public OnApplyError() {
                super(1);
            }
        }
        messageText.observe(this, new ChangeObserver(2, new OnApplyError()));
    }

    /**
     * Inflates the layout without a parent and looks up each required child in a fixed order,
     * storing the id being checked in i. The lookup stops at the first missing view. typeEditText
     * must be present, but it is not passed to the binding.
     */
    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.mine_activity_apply_create_guild, null, false);
        int i = R.id.accountEditText;
        AppCompatEditText appcompatEditText = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.accountEditText);
        if (appcompatEditText != null) {
            i = R.id.contactEditText;
            AppCompatEditText appcompatEditText2 = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.contactEditText);
            if (appcompatEditText2 != null) {
                i = R.id.nameEditText;
                AppCompatEditText appcompatEditText3 = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.nameEditText);
                if (appcompatEditText3 != null) {
                    i = R.id.numberEditText;
                    AppCompatEditText appcompatEditText4 = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.numberEditText);
                    if (appcompatEditText4 != null) {
                        i = R.id.submit;
                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.submit);
                        if (textView != null) {
                            i = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.toolbar);
                            if (toolbar != null) {
                                i = R.id.typeEditText;
                                if (((AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.typeEditText)) != null) {
                                    return new MineActivityApplyCreateGuildBinding((LinearLayoutCompat) inflate, appcompatEditText, appcompatEditText2, appcompatEditText3, appcompatEditText4, textView, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id that failed; for example, if contactEditText is absent, the message
        // ends with that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The binding argument is only null-checked; the views are actually read through getBinding().
     */
    @Override
    public final void initView(androidx.viewbinding.ViewBinding binding) {
        Intrinsics.checkNotNullParameter((MineActivityApplyCreateGuildBinding) binding, "<this>");
        com.gyf.immersionbar.ImmersionBar q = com.gyf.immersionbar.ImmersionBar.with(this);
        q.statusBarColor(R.color.common_white);
        q.fitsSystemWindows(true);
        q.statusBarDarkFont(true);
        q.init();
        Toolbar toolbar = ((MineActivityApplyCreateGuildBinding) getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "mBinding.toolbar");
        // getSupportActionBar() is read back only after this call, which is why the up arrow and
        // title are enabled below it.
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowTitleEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
        TextView textView = ((MineActivityApplyCreateGuildBinding) getBinding()).submit;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.submit");
        ViewExtensions.setThrottledClickListener(textView, new CreateGuildClickListener(this));
        // Without a logged-in user or user info, the account field stays empty and editable.
        LoginUserInfoBean loginUserInfo = UserSession.Companion.getInstance().getLoginUserInfo();
        UserInfoBean userInfo = loginUserInfo != null ? loginUserInfo.getUserInfo() : null;
        // Pre-fill the account with the signed-in user's number and lock it.
        if (userInfo != null) {
            // String.valueOf turns a null user number into the text "null".
            String user_number = userInfo.getUser_number();
            ((MineActivityApplyCreateGuildBinding) getBinding()).accountEditText.setText(String.valueOf(user_number));
            ((MineActivityApplyCreateGuildBinding) getBinding()).accountEditText.setEnabled(false);
        }
    }

    /**
     * Every listener for this screen is set in initView.
     */
    @Override
    public final void initListener() {}

    /**
     * Connects the lazy view model to this activity's store, factory and extras providers. Nothing
     * is created until observeViewModel first calls getValue().
     */
    public ApplyCreateGuildActivity() {
        ViewModelFactoryGetter factoryGetter = new ViewModelFactoryGetter(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GuildViewModel.class), new ViewModelStoreGetter(this), factoryGetter,
                new CreationExtrasGetter(this));
        new ArrayList<>();
    }
}
