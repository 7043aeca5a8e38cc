/*
 * A view binding for the login screen's layout: inflate creates the layout with no parent, and
 * bind wraps the root and four child views found by id.
 */
package app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import top.hbsfes.tali.R;

/**
 * View binding of activity_login: the page background, the two tab labels and the pager holding
 * the password and SMS forms.
 */
public final class LoginBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backgroundImage;
    public final TextView leftTabText;
    public final TextView rightTabText;
    public final ViewPager2 viewPager;

    public LoginBinding(ConstraintLayout rootView, ImageView backgroundImage, TextView leftTabText, TextView rightTabText,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.leftTabText = leftTabText;
        this.rightTabText = rightTabText;
        this.viewPager = viewPager;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        // Not attached to a parent, so the caller must add getRoot to a window or container
        // itself.
        return bind(inflater.inflate(R.layout.activity_login, null, false));
    }

    public static LoginBinding bind(View view) {
        // The views are used as found, with no presence check, so a missing id leaves that field
        // null. The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new LoginBinding((ConstraintLayout) view, view.findViewById(R.id.backgroundImage), view.findViewById(R.id.leftTabText),
                view.findViewById(R.id.rightTabText), view.findViewById(R.id.viewPager));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
