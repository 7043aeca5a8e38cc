package app.scroll;

import android.view.View;

import com.star.cosmo.home.widget.HeaderScrollView;

/**
 Helpers for dispatching scroll changes to observers.
 */
public final class HeaderScrollDispatcher {

    /**
     Dispatches a scroll change event.
     @param onScrollChangeListener The View.OnScrollChangeListener to dispatch the event to.
     @param headerScrollView The HeaderScrollView that triggered the scroll event.
     @param scrollX The new horizontal scroll offset.
     @param scrollY The new vertical scroll offset.
     @param oldScrollX The previous horizontal scroll offset.
     @param oldScrollY The previous vertical scroll offset.
     */
    public static void dispatchHeaderScroll(View.OnScrollChangeListener onScrollChangeListener, HeaderScrollView headerScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The event names the header view as its source, so the listener sees where the scroll
        // came from.
        onScrollChangeListener.onScrollChange(headerScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
