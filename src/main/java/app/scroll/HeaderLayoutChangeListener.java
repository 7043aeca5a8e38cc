package app.scroll;

import android.view.View;
import android.view.ViewGroup;

import com.star.cosmo.home.widget.HeaderScrollView;

import kotlin.jvm.internal.Intrinsics;

/**
 A View.OnLayoutChangeListener that re-dispatches the current scroll position of a HeaderScrollView to its head view when the layout changes.
 */
public final class HeaderLayoutChangeListener implements View.OnLayoutChangeListener {
    public final HeaderScrollView headerScrollView;

    public HeaderLayoutChangeListener(HeaderScrollView headerScrollView) {
        this.headerScrollView = headerScrollView;
    }

    /**
     * Whenever the layout changes, the head view is sent the current scroll position again, so it
     * can place itself anew without any scroll having happened.
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
       HeaderScrollView headerScrollView = this.headerScrollView;
        // Get the head view of the HeaderScrollView.
        ViewGroup headView = headerScrollView.headView;
        // headView is set late, so an uninitialised-property error is thrown if the layout changes
        // before it is assigned.
        if (headView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headView");
            throw null;
        }
        // Cast the head view to a View.OnScrollChangeListener.
        View.OnScrollChangeListener onScrollChangeListener = ScrollListenerCasts.asScrollListener(headView);
        // Dispatch the current scroll position to the head view.
        HeaderScrollDispatcher.dispatchHeaderScroll(onScrollChangeListener, headerScrollView, headerScrollView.getScrollX(), headerScrollView.getScrollY(), headerScrollView.getScrollX(), headerScrollView.getScrollY());
}
}
