/*
 * Holds the wallet password layout's views, either inflated here or bound onto a root that already
 * exists. inflate always inflates detached and adds the root to the parent itself; bind then finds
 * nine views by id and passes them to the constructor, which also fills the alias fields. The
 * aliases are not copies: each points at the same view object as its source field, so a change
 * made through passwordInput shows on etPw1 and editText too.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout mine_wallet_password (the generated binding, written as a plain class).
 */
public final class SetWalletPasswordBinding implements ViewBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat rootView;
    public final android.widget.TextView confirm;
    public final android.widget.EditText etCode;
    public final android.widget.EditText etPw1;
    public final android.widget.EditText etPw2;
    public final android.widget.TextView tvError;
    public final android.widget.TextView tvGetCode;
    public final android.widget.TextView tvPhone;
    public final android.widget.TextView tvResetPw;
    /** The same view as etPw1, under the name that other code reads. */
    public final android.widget.EditText passwordInput;
    /** The same view as etPw2, under the name that other code reads. */
    public final android.widget.EditText confirmInput;
    /** The same view as etCode, under the name that other code reads. */
    public final android.widget.EditText codeInput;
    /** The same view as tvError, under the name that other code reads. */
    public final android.widget.TextView errorText;
    /** The same view as tvGetCode, under the name that other code reads. */
    public final android.widget.TextView sendCodeButton;
    /** The same view as etPw1, under the name that other code reads. */
    public final android.widget.EditText editText;

    public SetWalletPasswordBinding(androidx.appcompat.widget.LinearLayoutCompat rootView, android.widget.TextView confirm, android.widget.EditText etCode, android.widget.EditText etPw1, android.widget.EditText etPw2, android.widget.TextView tvError, android.widget.TextView tvGetCode, android.widget.TextView tvPhone, android.widget.TextView tvResetPw) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.etCode = etCode;
        this.etPw1 = etPw1;
        this.etPw2 = etPw2;
        this.tvError = tvError;
        this.tvGetCode = tvGetCode;
        this.tvPhone = tvPhone;
        this.tvResetPw = tvResetPw;
        // Three names reach the first password field: etPw1, passwordInput and editText all refer
        // to one EditText.
        this.passwordInput = etPw1;
        this.confirmInput = etPw2;
        this.codeInput = etCode;
        this.errorText = tvError;
        this.sendCodeButton = tvGetCode;
        this.editText = etPw1;
    }

    /**
     * The return type narrows ViewBinding's View to LinearLayoutCompat, so callers need no cast.
     */
    @Override
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static SetWalletPasswordBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams, and the view
        // comes back unattached.
        return inflate(inflater, null, false);
    }

    public static SetWalletPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps the binding on the
        // layout's root rather than on parent.
        View root = inflater.inflate(R.layout.mine_wallet_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SetWalletPasswordBinding bind(View root) {
        // The root must be a LinearLayoutCompat or the cast throws. An id that is not found gives
        // null for that field without any error, unlike a bind that checks each view.
        return new SetWalletPasswordBinding((androidx.appcompat.widget.LinearLayoutCompat) root, (android.widget.TextView) root.findViewById(R.id.confirm), (android.widget.EditText) root.findViewById(R.id.et_code), (android.widget.EditText) root.findViewById(R.id.et_pw_1), (android.widget.EditText) root.findViewById(R.id.et_pw_2), (android.widget.TextView) root.findViewById(R.id.tv_error), (android.widget.TextView) root.findViewById(R.id.tv_get_code), (android.widget.TextView) root.findViewById(R.id.tv_phone), (android.widget.TextView) root.findViewById(R.id.tv_reset_pw));
    }
}
