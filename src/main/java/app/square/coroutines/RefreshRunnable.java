/*
 * Runnable that calls loadVisibleAvatars on the recommend fragment when it runs.
 */
package app.square.coroutines;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshRunnable implements Runnable {
    public final RecommendFragment owner;

    public RefreshRunnable(RecommendFragment recommendFragment) {
        this.owner = recommendFragment;
    }

    @Override
    public final void run() {
        RecommendFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.loadVisibleAvatars();
    }
}
