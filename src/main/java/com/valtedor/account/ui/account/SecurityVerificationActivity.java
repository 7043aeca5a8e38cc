package com.valtedor.account.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.datastore.preferences.protobuf.a1_2;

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

import f0.ContextCompat;

import g2.ViewBinding;

import mm.Intrinsics;
import mm.Reflection;

import o0.ContactRepository;

import state.TypeMarker;

import top.hbsfes.tali.R;

import userdata.UserSession;

import xo.Subscribe;

/**
 * Screen shown before changing account security settings. It lets the user continue to SMS
 * verification and closes itself when an AuthEvent of type 2 arrives.
 */
@Route(path = "/module_account/SecurityVerificationActivity")
@TypeMarker
public final class SecurityVerificationActivity extends BaseViewModelActivity {
    @Override
    public final void observeViewModel() {
    }

    public static final int defaultIndex = 0;

    @Override
    public final void setupView(ViewBinding binding) {
        // The binding passed in and getBinding() are used for the same layout here. Both must be
        // the same instance, or the mobile text and listeners land on different views.
        ActivitySecurityVerificationBinding viewBinding = (ActivitySecurityVerificationBinding) binding;
        Intrinsics.f(viewBinding, "<this>");
        ImmersionBar immersionBar = ImmersionBar.q(this);
        immersionBar.b(R.color.common_ff121212);
        immersionBar.m(false);
        immersionBar.e(true);
        immersionBar.g();
        Toolbar toolbar = ((ActivitySecurityVerificationBinding) getBinding()).toolbar;
        Intrinsics.e(toolbar, "mBinding.toolbar");
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.m(true);
        }
        toolbar.setNavigationOnClickListener(new MultiActionClickListener(this, 0));
        toolbar.setTitleTextColor(ContextCompat.b(this, R.color.common_view_background));
        TextView confirm = viewBinding.confirm;
        Intrinsics.e(confirm, "this.confirm");
        ViewExtensions.setOnClick(confirm, new SmsVerificationNavigator(this));
        // A missing login bean or a missing phone both end up as an empty string. The mobile label
        // is then left unchanged.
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
        // Numbers shorter than 11 characters are not shown at all: setText receives the empty
        // masked value. For example, "13812345678" becomes "138*****678", which keeps the first 3
        // characters and everything from index 8 on.
        if (phone.length() != 0) {
            // Mask the middle digits of the phone number
            if (phone.length() >= 11) {
                String prefix = phone.substring(0, 3);
                Intrinsics.e(prefix, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String suffix = phone.substring(8);
                Intrinsics.e(suffix, "this as java.lang.String).substring(startIndex)");
                masked = a1_2.a(prefix, "*****", suffix);
            }
            ((ActivitySecurityVerificationBinding) getBinding()).mobile.setText(masked);
        }
    }

    @Override
    public final ViewBinding inflateBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_security_verification, null, false);
        int i = R.id.confirm;
        TextView textView = (TextView) ContactRepository.findChildView(R.id.confirm, inflate);
        if (textView != null) {
            i = R.id.mobile;
            TextView textView2 = (TextView) ContactRepository.findChildView(R.id.mobile, inflate);
            if (textView2 != null) {
                i = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ContactRepository.findChildView(R.id.toolbar, inflate);
                if (toolbar != null) {
                    return new ActivitySecurityVerificationBinding((LinearLayoutCompat) inflate, textView, textView2, toolbar);
                }
            }
        }
        // The id of the first child view that was not found is reported by its resource name. For
        // example, a layout without the mobile view fails naming R.id.mobile.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Receives AuthEvent from the event bus. Only type 2 closes this screen, and other types are
     * ignored.
     */
    @Subscribe
    public final void subcribeEventBus(AuthEvent authEvent) {
        Intrinsics.f(authEvent, "event");
        if (authEvent.type == 2) {
            finish();
        }
    }

    @Override
    public final void initListeners() {
    }

    /**
     * These providers and the class reference are built here but never kept, so this activity
     * holds no SmsViewModel of its own.
     */
    public SecurityVerificationActivity() {
        new DefaultFactoryProvider(this);
        Reflection.a(SmsViewModel.class);
        new ViewModelStoreProvider(this);
        new CreationExtrasProvider(this);
    }
}
