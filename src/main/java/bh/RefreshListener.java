/*
 * Wraps the root linear layout and two SettingLayoutV2 panels of one layout. The inflate overloads
 * create the tree without attaching it, add it to the parent only if asked, and leave the id
 * lookups and casts to bind.
 */
package bh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout mine_secure_activity (the generated binding, written as a plain class).
 */
public final class RefreshListener implements ViewBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat rootView;
    public final com.star.cosmo.common.view.SettingLayoutV2 bindInfoPanel;
    public final com.star.cosmo.common.view.SettingLayoutV2 securityPanel;

    public RefreshListener(androidx.appcompat.widget.LinearLayoutCompat rootView, com.star.cosmo.common.view.SettingLayoutV2 bindInfoPanel, com.star.cosmo.common.view.SettingLayoutV2 securityPanel) {
        this.rootView = rootView;
        this.bindInfoPanel = bindInfoPanel;
        this.securityPanel = securityPanel;
    }

    @Override
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static RefreshListener inflate(LayoutInflater inflater) {
        // The single-argument call inflates with no parent and never attaches.
        return inflate(inflater, null, false);
    }

    public static RefreshListener inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Keeping attach false at inflate time returns the layout root itself, which bind needs as
        // its LinearLayoutCompat.
        View root = inflater.inflate(R.layout.mine_secure_activity, parent, false);
        // Attaching happens only at the caller's request and needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RefreshListener bind(View root) {
        // Both panels are found by id under the root; an absent id leaves its field null, and a
        // view of another class fails the cast.
        return new RefreshListener((androidx.appcompat.widget.LinearLayoutCompat) root, (com.star.cosmo.common.view.SettingLayoutV2) root.findViewById(R.id.bindInfoPanel), (com.star.cosmo.common.view.SettingLayoutV2) root.findViewById(R.id.securityPanel));
    }
}
