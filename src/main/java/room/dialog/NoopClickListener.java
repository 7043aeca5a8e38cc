package room.dialog;

import android.view.View;

/**
 * Does nothing visible when clicked.
 */
public final class NoopClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Only touches PosterFragment's static field, which forces its class initialization
        int defaultType = PosterFragment.DEFAULT_TYPE;
    }
}
