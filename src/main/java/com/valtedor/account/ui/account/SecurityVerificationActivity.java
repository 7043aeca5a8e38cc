/*
 * Shows the security verification screen for the logged-in user. setupView styles the status bar
 * and toolbar, shows the session's phone number with its middle digits masked, and sends confirm
 * taps to SmsVerificationNavigator. inflateBinding builds the view binding by hand and fails with
 * the ID of the first missing view. The screen finishes when an AuthEvent of type 2 arrives on
 * EventBus, and it can be opened through the ARouter path in its @Route annotation.
 */
package com.valtedor.account.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import text.Strings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtedor.account.ui.verify.SmsViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.common.bean.LoginUserInfoBean;

import app.account.ui.MultiActionClickListener;
import app.account.ui.SmsVerificationNavigator;
import app.common.async.BaseViewModelActivity;

import binding.ActivitySecurityVerificationBinding;

import event.AuthEvent;

import ext.ViewExtensions;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import state.TypeMarker;

import top.hbsfes.tali.R;

import userdata.UserSession;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/module_account/SecurityVerificationActivity")
@TypeMarker
public final class SecurityVerificationActivity extends BaseViewModelActivity {
    @Override
    public final void observeViewModel() {
    }

    public static final int defaultIndex = 0;

    @Override
    public final void setupView(ViewBinding binding) {
        ActivitySecurityVerificationBinding viewBinding = (ActivitySecurityVerificationBinding) binding;
        // Throws if the binding passed in is null.
        Intrinsics.checkNotNullParameter(viewBinding, "<this>");
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.common_ff121212);
        immersionBar.statusBarDarkFont(false);
        immersionBar.fitsSystemWindows(true);
        // ImmersionBar applies the colour, font and window settings only when init() is called, so
        // init must come after them.
        immersionBar.init();
        Toolbar toolbar = ((ActivitySecurityVerificationBinding) getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "mBinding.toolbar");
        // The toolbar must be installed as the action bar first, or getSupportActionBar cannot
        // return it to turn on the up arrow.
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new MultiActionClickListener(this, 0));
        toolbar.setTitleTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.common_view_background));
        TextView confirm = viewBinding.confirm;
        Intrinsics.checkNotNullExpressionValue(confirm, "this.confirm");
        ViewExtensions.setOnClick(confirm, new SmsVerificationNavigator(this));
        // A missing login or phone becomes an empty string, and an empty phone leaves the mobile
        // label unchanged.
        LoginUserInfoBean bean = UserSession.Companion.getInstance().getLoginUserInfo();
        String phone;
        if (bean != null) {
            phone = bean.getPhone();
        } else {
            phone = null;
        }
        String masked = "";
        if (phone == null) {
            phone = "";
        }
        if (phone.length() != 0) {
            // Mask the middle digits of the phone number
            if (phone.length() >= 11) {
                String prefix = phone.substring(0, 3);
                Intrinsics.checkNotNullExpressionValue(prefix, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String suffix = phone.substring(8);
                Intrinsics.checkNotNullExpressionValue(suffix, "this as java.lang.String).substring(startIndex)");
                masked = text.Strings.concat(prefix, "*****", suffix);
            }
            ((ActivitySecurityVerificationBinding) getBinding()).mobile.setText(masked);
        }
    }

    @Override
    public final ViewBinding inflateBinding() {
        // The view is inflated without a parent, and its root becomes the binding root, cast to
        // LinearLayoutCompat.
        View inflate = getLayoutInflater().inflate(R.layout.activity_security_verification, null, false);
        // i always holds the ID of the view being looked up, so the exception below names the
        // first required view that is missing.
        int i = R.id.confirm;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.confirm);
        if (textView != null) {
            i = R.id.mobile;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.mobile);
            if (textView2 != null) {
                i = R.id.toolbar;
                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.toolbar);
                if (toolbar != null) {
                    return new ActivitySecurityVerificationBinding((LinearLayoutCompat) inflate, textView, textView2, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Subscribe
    public final void subcribeEventBus(AuthEvent authEvent) {
        Intrinsics.checkNotNullParameter(authEvent, "event");
        // Events of any other type are ignored.
        if (authEvent.type == 2) {
            finish();
        }
    }

    @Override
    public final void initListeners() {
    }

    public SecurityVerificationActivity() {
        new DefaultFactoryProvider(this);
        Reflection.getOrCreateKotlinClass(SmsViewModel.class);
        new ViewModelStoreProvider(this);
        new CreationExtrasProvider(this);
    }
}
