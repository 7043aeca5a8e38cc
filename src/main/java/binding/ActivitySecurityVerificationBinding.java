/*
 * Holds four views handed in by the caller, who must already have inflated and found them; nothing
 * here inflates or looks up views, and getRoot returns the root layout as it was passed.
 */
package binding;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_security_verification.
 */
public final class ActivitySecurityVerificationBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final TextView confirm;
    public final TextView mobile;
    public final Toolbar toolbar;

    /**
     * Arguments are stored as given, so a null one stays null.
     */
    public ActivitySecurityVerificationBinding(LinearLayoutCompat rootView, TextView confirm, TextView mobile, Toolbar toolbar) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.mobile = mobile;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
