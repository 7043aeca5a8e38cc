/*
 * Gives typed access to the views of the profile editing screen. Both inflate methods build the
 * tree and hand its root to bind, which finds every child by id and casts it to its declared type.
 * The constructor then stores the results in public final fields. getRoot and the root field both
 * return the LinearLayoutCompat at the top of the tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout mine_edit_personal_profile_activity (the generated binding, written as a plain class).
 */
public final class EditPersonalProfileBinding implements ViewBinding {
    /**
     * Top of the inflated tree; bind casts whatever view it receives to this type, so a layout
     * with another root type fails there with ClassCastException.
     */
    public final androidx.appcompat.widget.LinearLayoutCompat rootView;
    public final android.widget.ImageView avatar;
    public final androidx.constraintlayout.widget.ConstraintLayout avatarPanel;
    public final com.star.cosmo.common.view.ItemLayout birthdayPanel;
    public final com.star.cosmo.common.view.ItemLayout careerPanel;
    public final com.star.cosmo.common.view.ItemLayout genderPanel;
    public final com.star.cosmo.common.view.ItemLayout hometownPanel;
    public final com.star.cosmo.common.view.ItemLayout nicknamePanel;
    public final com.star.cosmo.common.view.ItemLayout numberPanel;
    public final com.star.cosmo.common.view.ItemLayout personalSignaturePanel;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView spaceNumber;
    /** The same view as rootView, under the name that other code reads. */
    public final androidx.appcompat.widget.LinearLayoutCompat root;

    public EditPersonalProfileBinding(androidx.appcompat.widget.LinearLayoutCompat rootView, android.widget.ImageView avatar, androidx.constraintlayout.widget.ConstraintLayout avatarPanel, com.star.cosmo.common.view.ItemLayout birthdayPanel, com.star.cosmo.common.view.ItemLayout careerPanel, com.star.cosmo.common.view.ItemLayout genderPanel, com.star.cosmo.common.view.ItemLayout hometownPanel, com.star.cosmo.common.view.ItemLayout nicknamePanel, com.star.cosmo.common.view.ItemLayout numberPanel, com.star.cosmo.common.view.ItemLayout personalSignaturePanel, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView spaceNumber) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarPanel = avatarPanel;
        this.birthdayPanel = birthdayPanel;
        this.careerPanel = careerPanel;
        this.genderPanel = genderPanel;
        this.hometownPanel = hometownPanel;
        this.nicknamePanel = nicknamePanel;
        this.numberPanel = numberPanel;
        this.personalSignaturePanel = personalSignaturePanel;
        this.recyclerView = recyclerView;
        this.spaceNumber = spaceNumber;
        this.root = rootView;
    }

    @Override
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the result is never attached and the caller must place
     * getRoot() itself.
     */
    public static EditPersonalProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditPersonalProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when a parent is given, so the parent only supplies
        // layout params. The returned view is therefore the layout's own root; attaching inside
        // inflate would instead return the parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.mine_edit_personal_profile_activity, parent, false);
        // With attachToParent true, a null parent throws NullPointerException at addView; the
        // one-argument inflate avoids this by passing false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditPersonalProfileBinding bind(View root) {
        // findViewById searches the whole subtree and returns null for an id it does not find, so
        // a missing child leaves a null field rather than raising an error, while a view of the
        // wrong type throws ClassCastException at its cast.
        return new EditPersonalProfileBinding((androidx.appcompat.widget.LinearLayoutCompat) root, (android.widget.ImageView) root.findViewById(R.id.avatar), (androidx.constraintlayout.widget.ConstraintLayout) root.findViewById(R.id.avatarPanel), (com.star.cosmo.common.view.ItemLayout) root.findViewById(R.id.birthdayPanel), (com.star.cosmo.common.view.ItemLayout) root.findViewById(R.id.careerPanel), (com.star.cosmo.common.view.ItemLayout) root.findViewById(R.id.genderPanel), (com.star.cosmo.common.view.ItemLayout) root.findViewById(R.id.hometownPanel), (com.star.cosmo.common.view.ItemLayout) root.findViewById(R.id.nicknamePanel), (com.star.cosmo.common.view.ItemLayout) root.findViewById(R.id.numberPanel), (com.star.cosmo.common.view.ItemLayout) root.findViewById(R.id.personalSignaturePanel), (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recyclerView), (android.widget.TextView) root.findViewById(R.id.spaceNumber));
    }
}
