/*
 * Wraps a root linear layout and the one SettingLayoutV2 panel inside it. inflate creates the tree
 * unattached, adds it to the parent when asked, and hands the root to bind, which finds the panel
 * by id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout mine_general_setting_activity (the generated binding, written as a plain class).
 */
public final class GeneralSettingBinding implements ViewBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat rootView;
    public final com.star.cosmo.common.view.SettingLayoutV2 bindInfoPanel;

    public GeneralSettingBinding(androidx.appcompat.widget.LinearLayoutCompat rootView, com.star.cosmo.common.view.SettingLayoutV2 bindInfoPanel) {
        this.rootView = rootView;
        this.bindInfoPanel = bindInfoPanel;
    }

    @Override
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static GeneralSettingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and never attaches.
        return inflate(inflater, null, false);
    }

    public static GeneralSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflate keeps the returned view the layout root, as bind expects.
        View root = inflater.inflate(R.layout.mine_general_setting_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GeneralSettingBinding bind(View root) {
        // If the id is absent the panel field is null; a view of another type fails the cast.
        return new GeneralSettingBinding((androidx.appcompat.widget.LinearLayoutCompat) root, (com.star.cosmo.common.view.SettingLayoutV2) root.findViewById(R.id.bindInfoPanel));
    }
}
