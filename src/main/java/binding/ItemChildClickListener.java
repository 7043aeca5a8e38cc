/*
 * Wraps a root linear layout holding two edit fields and a confirm text. inflate creates the view
 * tree unattached, adds it to the parent only when the flag is true, and passes the root to bind,
 * which finds the three children by id and casts each one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout mine_real_name_setting_activity (the generated binding, written as a plain class).
 */
public final class ItemChildClickListener implements ViewBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat rootView;
    public final androidx.appcompat.widget.AppCompatEditText accountEditText;
    public final android.widget.TextView confirm;
    public final androidx.appcompat.widget.AppCompatEditText idEditText1;

    public ItemChildClickListener(androidx.appcompat.widget.LinearLayoutCompat rootView, androidx.appcompat.widget.AppCompatEditText accountEditText, android.widget.TextView confirm, androidx.appcompat.widget.AppCompatEditText idEditText1) {
        this.rootView = rootView;
        this.accountEditText = accountEditText;
        this.confirm = confirm;
        this.idEditText1 = idEditText1;
    }

    @Override
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ItemChildClickListener inflate(LayoutInflater inflater) {
        // Called without a parent, so the root's XML layout_ attributes are not applied and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ItemChildClickListener inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the layout root, which bind casts; an attached call would
        // return the parent.
        View root = inflater.inflate(R.layout.mine_real_name_setting_activity, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemChildClickListener bind(View root) {
        // An absent id leaves its field null until it is used; a view of another type under an id
        // throws ClassCastException here.
        return new ItemChildClickListener((androidx.appcompat.widget.LinearLayoutCompat) root, (androidx.appcompat.widget.AppCompatEditText) root.findViewById(R.id.accountEditText), (android.widget.TextView) root.findViewById(R.id.confirm), (androidx.appcompat.widget.AppCompatEditText) root.findViewById(R.id.idEditText1));
    }
}
