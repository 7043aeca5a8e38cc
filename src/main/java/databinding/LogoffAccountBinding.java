/*
 * Holds the account logoff screen's root, its apply button and the agreement row. The row is a
 * nested PrivacyContainerBinding, so its selector image and text are reached through
 * privacyContainer.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_log_off.
 */
public final class LogoffAccountBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final TextView apply;
    public final PrivacyContainerBinding privacyContainer;

    /**
     * Does no lookup of its own; the caller finds the views and builds the nested binding first.
     */
    public LogoffAccountBinding(LinearLayoutCompat rootView, TextView apply, PrivacyContainerBinding privacyContainer) {
        this.rootView = rootView;
        this.apply = apply;
        this.privacyContainer = privacyContainer;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
