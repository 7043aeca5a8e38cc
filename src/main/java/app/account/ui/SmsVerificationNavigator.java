/*
 * Kotlin click lambda on the security verification screen that opens
 * /module_account/SmsVerificationActivity through ARouter, using the activity as the navigation
 * context; the clicked view is ignored.
 */
package app.account.ui;

import android.view.View;

import com.valtedor.account.ui.account.SecurityVerificationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SmsVerificationNavigator extends Lambda implements Function1 {
    public final SecurityVerificationActivity activity;

    public SmsVerificationNavigator(SecurityVerificationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_account/SmsVerificationActivity")
                .navigation(activity);
        // Unit is the result a Kotlin one-argument function returns when it has no value to give.
        return Unit.INSTANCE;
    }
}
