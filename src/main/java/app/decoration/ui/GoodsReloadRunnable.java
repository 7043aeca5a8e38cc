/*
 * A paging task that, when run, calls loadBoxData on the BoxFragment given at construction and
 * changes no state of its own.
 */
package app.decoration.ui;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsReloadRunnable implements paging.Task {
    public final BoxFragment owner;

    public GoodsReloadRunnable(BoxFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void run() {
        BoxFragment fragment = this.owner;
        BoxFragment.Companion companion = BoxFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.loadBoxData();
    }
}
