/*
 * Observer that schedules a refresh on the recommend fragment each time an SVGA event arrives.
 */
package app.square.coroutines;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ViewerStateObserver implements Observer {
    public final RecommendFragment owner;

    public ViewerStateObserver(RecommendFragment recommendFragment) {
        this.owner = recommendFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        com.star.cosmo.common.view.svga.SvgaEvents.Event responseState = (com.star.cosmo.common.view.svga.SvgaEvents.Event) obj;
        RecommendFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The event's contents are not read. A null value fails checkNotNullParameter, and a value
        // of another type fails the cast above.
        Intrinsics.checkNotNullParameter(responseState, "it");
        fragment.scheduleRefresh();
    }
}
