/*
 * Wraps the root linear layout, a SettingLayout panel and a toolbar of one layout. Either inflate
 * path creates the view tree unattached, adds it to the parent only when asked, and passes the
 * root to bind, which looks each child up by id.
 */
package bh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout mine_message_notice_activity (the generated binding, written as a plain class).
 */
public final class MessageNoticeBinding implements ViewBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat rootView;
    public final com.star.cosmo.common.view.SettingLayout bindInfoPanel;
    public final androidx.appcompat.widget.Toolbar toolbar;

    public MessageNoticeBinding(androidx.appcompat.widget.LinearLayoutCompat rootView, com.star.cosmo.common.view.SettingLayout bindInfoPanel, androidx.appcompat.widget.Toolbar toolbar) {
        this.rootView = rootView;
        this.bindInfoPanel = bindInfoPanel;
        this.toolbar = toolbar;
    }

    @Override
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static MessageNoticeBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's XML layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static MessageNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards keeps the returned view the layout root that
        // bind casts to LinearLayoutCompat.
        View root = inflater.inflate(R.layout.mine_message_notice_activity, parent, false);
        // Attaching needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MessageNoticeBinding bind(View root) {
        // A view of the wrong type under an id fails its cast at once, while an absent id just
        // leaves that field null.
        return new MessageNoticeBinding((androidx.appcompat.widget.LinearLayoutCompat) root, (com.star.cosmo.common.view.SettingLayout) root.findViewById(R.id.bindInfoPanel), (androidx.appcompat.widget.Toolbar) root.findViewById(R.id.toolbar));
    }
}
