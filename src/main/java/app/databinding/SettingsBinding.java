/*
 * Inflates mine_settings_activity and binds its ten ItemLayout rows and the logout text under a
 * LinearLayoutCompat root by plain lookups that check nothing. A view absent from the layout
 * leaves its field null rather than throwing. inflate with a parent builds the root with layout
 * params from that parent and attaches it only when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout mine_settings_activity (the generated binding, written as a plain class).
 */
public final class SettingsBinding implements ViewBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat rootView;
    public final com.star.cosmo.common.view.ItemLayout generalItem;
    public final com.star.cosmo.common.view.ItemLayout secureItem;
    public final com.star.cosmo.common.view.ItemLayout privacyItem;
    public final com.star.cosmo.common.view.ItemLayout adolescentItem;
    public final com.star.cosmo.common.view.ItemLayout systemInventoryItem;
    public final com.star.cosmo.common.view.ItemLayout dataSharingItem;
    public final com.star.cosmo.common.view.ItemLayout agreementItem;
    public final com.star.cosmo.common.view.ItemLayout cacheItem;
    public final com.star.cosmo.common.view.ItemLayout versionItem;
    public final com.star.cosmo.common.view.ItemLayout aboutItem;
    /**
     * The only field that is a plain TextView rather than an ItemLayout row.
     */
    public final android.widget.TextView logout;

    /**
     * All ten rows share one type, so the compiler cannot catch two swapped arguments; bind must
     * pass them in exactly this order.
     */
    public SettingsBinding(androidx.appcompat.widget.LinearLayoutCompat rootView, com.star.cosmo.common.view.ItemLayout generalItem, com.star.cosmo.common.view.ItemLayout secureItem, com.star.cosmo.common.view.ItemLayout privacyItem, com.star.cosmo.common.view.ItemLayout adolescentItem, com.star.cosmo.common.view.ItemLayout systemInventoryItem, com.star.cosmo.common.view.ItemLayout dataSharingItem, com.star.cosmo.common.view.ItemLayout agreementItem, com.star.cosmo.common.view.ItemLayout cacheItem, com.star.cosmo.common.view.ItemLayout versionItem, com.star.cosmo.common.view.ItemLayout aboutItem, android.widget.TextView logout) {
        this.rootView = rootView;
        this.generalItem = generalItem;
        this.secureItem = secureItem;
        this.privacyItem = privacyItem;
        this.adolescentItem = adolescentItem;
        this.systemInventoryItem = systemInventoryItem;
        this.dataSharingItem = dataSharingItem;
        this.agreementItem = agreementItem;
        this.cacheItem = cacheItem;
        this.versionItem = versionItem;
        this.aboutItem = aboutItem;
        this.logout = logout;
    }

    @Override
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false leaves the attaching to the addView below, while parent still shapes the root's
        // layout params.
        View root = inflater.inflate(R.layout.mine_settings_activity, parent, false);
        // Attaching needs a non-null parent; the one-argument inflate passes null with false, so
        // it never reaches this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsBinding bind(View root) {
        // Each id goes to the parameter of the same name. A row added to the layout needs a field,
        // a constructor parameter and a lookup here, all in matching positions.
        return new SettingsBinding((androidx.appcompat.widget.LinearLayoutCompat) root, (com.star.cosmo.common.view.ItemLayout) root.findViewById(R.id.generalItem), (com.star.cosmo.common.view.ItemLayout) root.findViewById(R.id.secureItem), (com.star.cosmo.common.view.ItemLayout) root.findViewById(R.id.privacyItem), (com.star.cosmo.common.view.ItemLayout) root.findViewById(R.id.adolescentItem), (com.star.cosmo.common.view.ItemLayout) root.findViewById(R.id.systemInventoryItem), (com.star.cosmo.common.view.ItemLayout) root.findViewById(R.id.dataSharingItem), (com.star.cosmo.common.view.ItemLayout) root.findViewById(R.id.agreementItem), (com.star.cosmo.common.view.ItemLayout) root.findViewById(R.id.cacheItem), (com.star.cosmo.common.view.ItemLayout) root.findViewById(R.id.versionItem), (com.star.cosmo.common.view.ItemLayout) root.findViewById(R.id.aboutItem), (android.widget.TextView) root.findViewById(R.id.logout));
    }
}
