/*
 * Login button handler that reads the account and password fields from the form and stops unless
 * the activity's privacyAccepted flag is set. Otherwise it records privacy consent in MMKV, shows
 * the loading dialog and launches an SmsLoginJob carrying the two strings on the activity's
 * SmsViewModel.
 */
package app.account.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.account.sms.SmsLoginJob;
import app.ktx.ViewModelLauncher;
import toast.ToastHelper;

import com.valtedor.account.ui.account.LoginActivity;
import com.valtedor.account.ui.verify.SmsViewModel;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

public final class LoginSubmitListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final LoginActivity.FormHolder formHolder;

    public LoginSubmitListener(LoginActivity activity, LoginActivity.FormHolder formHolder) {
        this.activity = activity;
        this.formHolder = formHolder;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.formHolder, "this$1");
        AppCompatEditText accountEditText = this.formHolder.accountEditText;
        // An edit text the form never assigned throws UninitializedPropertyAccessException naming
        // it, so both fields must be set before the button can be clicked; the throw null after it
        // is never reached.
        if (accountEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountEditText");
            throw null;
        }
        String account = String.valueOf(accountEditText.getText());
        AppCompatEditText passwordEditText = this.formHolder.passwordEditText;
        if (passwordEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passwordEditText");
            throw null;
        }
        String password = String.valueOf(passwordEditText.getText());
        // This check runs after both fields are read, so a missing field throws even when privacy
        // is not accepted. On refusal a toast asks the user to set the privacy agreement first,
        // and nothing is stored.
        if (!this.activity.privacyAccepted) {
            ToastHelper.show("请先设置隐私协议！");
            return;
        }
        MMKV mmkv = MMKV.mmkvWithID("mmkv.config");
        Intrinsics.checkNotNull(mmkv);
        // The true value is written under mmkv.privacy in the mmkv.config store before the job
        // starts, so it is kept whatever the login outcome.
        mmkv.putBoolean("mmkv.privacy", true);
        this.activity.getLoadingDialog().show();
        SmsViewModel smsViewModel = (SmsViewModel) this.activity.viewModel.getValue();
        smsViewModel.getClass();
        ViewModelLauncher.launch(smsViewModel, new SmsLoginJob(smsViewModel, account, password, null));
    }
}
