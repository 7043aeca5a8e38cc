/*
 * Reuses the change-mobile screen as a security check. initData hides the original-phone label and
 * relabels the confirm button, and setupToolbar sets a fixed title. The overridden gotoNewMobile
 * posts an AuthEvent on EventBus and shows a fixed toast. The screen finishes itself when an
 * AuthEvent of type 2 arrives.
 */
package com.valtedor.account.ui.account;

import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.alibaba.android.arouter.facade.annotation.Route;

import databinding.ChangeMobileBinding;

import event.AuthEvent;

import kotlin.jvm.internal.Intrinsics;

import state.TypeMarker;

import toast.ToastHelper;

import top.hbsfes.tali.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/module_account/SmsVerificationActivity")
@TypeMarker
public final class SmsVerificationActivity extends ChangeMobileActivity {
    @Override
    public final void gotoNewMobile() {
        AuthEvent authEvent = new AuthEvent();
        // The event carries whatever type AuthEvent's constructor sets. The handlers here and in
        // SecurityVerificationActivity finish only for type 2.
        org.greenrobot.eventbus.EventBus.getDefault().post(authEvent);
        ToastHelper.showToast("\u5b89\u5168\u8ba4\u8bc1\u6210\u529f");
    }

    @Override
    public final void initData() {
        // The base initData runs first, and the label and button changes below are applied after
        // it.
        super.initData();
        View view = ((ChangeMobileBinding) getBinding()).originalPhoneLabel;
        Intrinsics.checkNotNullExpressionValue(view, "mBinding.originalPhoneLabel");
        // 8 is View.GONE, so the hidden label also takes up no layout space.
        view.setVisibility(8);
        ((ChangeMobileBinding) getBinding()).confirm.setText("\u786e\u8ba4");
    }

    @Override
    public final void setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("\u5b89\u5168\u8ba4\u8bc1");
        }
    }

    @Subscribe
    public void subcribeEventBus(AuthEvent authEvent) {
        Intrinsics.checkNotNullParameter(authEvent, "event");
        // Other event types leave the screen open.
        if (authEvent.type == 2) {
            finish();
        }
    }
}
