/*
 * Wraps the root linear layout, a SettingLayoutV2 panel and an image view of one layout. inflate
 * always creates the tree unattached and adds it to the parent only on request; bind then finds
 * both children by id and casts them.
 */
package bh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout mine_privacy_setting_activity (the generated binding, written as a plain class).
 */
public final class PrivacySettingBinding implements ViewBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat rootView;
    public final com.star.cosmo.common.view.SettingLayoutV2 enterRoomPanel;
    public final android.widget.ImageView privacyContent;

    public PrivacySettingBinding(androidx.appcompat.widget.LinearLayoutCompat rootView, com.star.cosmo.common.view.SettingLayoutV2 enterRoomPanel, android.widget.ImageView privacyContent) {
        this.rootView = rootView;
        this.enterRoomPanel = enterRoomPanel;
        this.privacyContent = privacyContent;
    }

    @Override
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static PrivacySettingBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no layout params.
        return inflate(inflater, null, false);
    }

    public static PrivacySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation makes the returned view the layout root; attached inflation would
        // hand back the parent and break the root cast in bind.
        View root = inflater.inflate(R.layout.mine_privacy_setting_activity, parent, false);
        // A true flag with a null parent throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrivacySettingBinding bind(View root) {
        // Missing ids give null fields rather than an error here; a child of another type throws
        // ClassCastException.
        return new PrivacySettingBinding((androidx.appcompat.widget.LinearLayoutCompat) root, (com.star.cosmo.common.view.SettingLayoutV2) root.findViewById(R.id.enterRoomPanel), (android.widget.ImageView) root.findViewById(R.id.privacyContent));
    }
}
