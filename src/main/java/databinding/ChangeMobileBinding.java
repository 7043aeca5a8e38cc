/*
 * Keeps the change-mobile layout's root and seven views from its constructor and exposes five of
 * them a second time through alias fields. The aliases point to the very same objects, so text or
 * listeners set through one name show through the other.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_change_mobile (change mobile, new mobile, SMS identity check). The
 * callbacks and the countdown read some views under a second name: sendCodeButton is
 * sendSmsCodePanel, getCodeButton is codeText, codeEdit is mobile (the code input), phoneEdit is
 * inputMobile and confirm is comfirm.
 */
public final class ChangeMobileBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final TextView codeText;
    public final TextView comfirm;
    public final EditText inputMobile;
    public final EditText mobile;
    public final TextView mobileLabel;
    public final TextView originalPhoneLabel;
    public final LinearLayoutCompat sendSmsCodePanel;

    /**
     * These fields are set only in the constructor from the original fields, and no separate view
     * stands behind any of them.
     */
    public final LinearLayoutCompat sendCodeButton;
    public final TextView getCodeButton;
    public final EditText codeEdit;
    public final EditText phoneEdit;
    public final TextView confirm;

    public ChangeMobileBinding(LinearLayoutCompat rootView, TextView codeText, TextView comfirm, EditText inputMobile,
            EditText mobile, TextView mobileLabel, TextView originalPhoneLabel, LinearLayoutCompat sendSmsCodePanel) {
        this.rootView = rootView;
        this.codeText = codeText;
        this.comfirm = comfirm;
        this.inputMobile = inputMobile;
        this.mobile = mobile;
        this.mobileLabel = mobileLabel;
        this.originalPhoneLabel = originalPhoneLabel;
        this.sendSmsCodePanel = sendSmsCodePanel;
        // The aliases are filled after the originals from the same constructor arguments, so a
        // null argument leaves both names null.
        this.sendCodeButton = sendSmsCodePanel;
        this.getCodeButton = codeText;
        this.codeEdit = mobile;
        this.phoneEdit = inputMobile;
        this.confirm = comfirm;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
