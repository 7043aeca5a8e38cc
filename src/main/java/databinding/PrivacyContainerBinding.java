/*
 * Wraps the agreement row's root together with its selector image and text, for use as
 * LogoffAccountBinding's nested privacyContainer. There is no inflate or bind method; the caller
 * passes in views it has already found.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the agreement row (privacyContainer) of activity_log_off.
 */
public final class PrivacyContainerBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final ImageView privacySelectorImageView;
    public final TextView privacyTextView;

    /**
     * Fields are stored as given, with no null checks.
     */
    public PrivacyContainerBinding(LinearLayoutCompat rootView, ImageView privacySelectorImageView, TextView privacyTextView) {
        this.rootView = rootView;
        this.privacySelectorImageView = privacySelectorImageView;
        this.privacyTextView = privacyTextView;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
