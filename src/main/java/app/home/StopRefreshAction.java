/*
 * Ends the pull-to-refresh indicator of a HomeFragment3 when invoked. It clears the indicator only
 * if the refresh layout currently reports refreshing, then returns Unit.
 */
package app.home;

import databinding.HomeBinding;

public final class StopRefreshAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final HomeFragment3 fragment;

    public StopRefreshAction(HomeFragment3 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        if (((HomeBinding) this.fragment.binding).refreshLayout.isRefreshing()) {
            ((HomeBinding) this.fragment.binding).refreshLayout.setRefreshing(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
