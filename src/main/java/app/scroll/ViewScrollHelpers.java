package app.scroll;

import android.view.View;

import android.view.ActionMode;

import com.fraggjkee.smsconfirmationview.SmsConfirmationView;

/**
 Helpers related to view scrolling and action modes.
 */
public final class ViewScrollHelpers {

    /**
     * Dispatches a scroll change event.
     * @param onScrollChangeListener The View.OnScrollChangeListener to notify.
     * @param view The View that has been scrolled.
     * @param scrollX The new horizontal scroll offset.
     * @param scrollY The new vertical scroll offset.
     * @param oldScrollX The previous horizontal scroll offset.
     * @param oldScrollY The previous vertical scroll offset.
     */
        public static void dispatchScrollChange(View.OnScrollChangeListener onScrollChangeListener, View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Passes the values through unchanged, so when old and new offsets are equal the event
            // marks a refresh and not an actual scroll.
            onScrollChangeListener.onScrollChange(view, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    /**
     Shows a floating action mode.
     @param smsConfirmationView The SmsConfirmationView to start the action mode in.
     @param callback The callback to use for the action mode.
     */
    public static void showActionMode(SmsConfirmationView smsConfirmationView, ActionMode.Callback callback) {
        // Type 1 is ActionMode.TYPE_FLOATING, which shows a floating toolbar instead of replacing
        // the app bar.
        smsConfirmationView.startActionMode(callback, 1);
    }
}
