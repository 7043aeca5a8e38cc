/*
 * Binds the adolescent verification screen: toolbar, tip text, password field and confirm button.
 * inflate builds the tree from the layout and bind finds each view by id. The object then holds
 * them as final fields for the screen to read and wire up.
 */
package top.hbsfes.tali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout mine_adolescent_verify_activity (the generated binding, written as a plain class).
 */
public final class MineAdolescentVerifyActivityBinding implements ViewBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat rootView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView tips;
    public final android.widget.EditText passwordInput;
    public final android.widget.TextView confirm;

    public MineAdolescentVerifyActivityBinding(androidx.appcompat.widget.LinearLayoutCompat rootView, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tips, android.widget.EditText passwordInput, android.widget.TextView confirm) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tips = tips;
        this.passwordInput = passwordInput;
        this.confirm = confirm;
    }

    @Override
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static MineAdolescentVerifyActivityBinding inflate(LayoutInflater inflater) {
        // Short form for use without a container: nothing is attached and the root's layout_*
        // attributes go unused.
        return inflate(inflater, null, false);
    }

    public static MineAdolescentVerifyActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; with attachToParent true, a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.mine_adolescent_verify_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MineAdolescentVerifyActivityBinding bind(View root) {
        // tips and confirm share the TextView type, so their argument order must match the
        // constructor. Missing ids become null fields.
        return new MineAdolescentVerifyActivityBinding((androidx.appcompat.widget.LinearLayoutCompat) root, (androidx.appcompat.widget.Toolbar) root.findViewById(R.id.toolbar), (android.widget.TextView) root.findViewById(R.id.tips), (android.widget.EditText) root.findViewById(R.id.passwordInput), (android.widget.TextView) root.findViewById(R.id.confirm));
    }
}
