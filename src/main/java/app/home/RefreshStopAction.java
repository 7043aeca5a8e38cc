/*
 * Ends a HomeFragment's pull-to-refresh spinner when invoked, leaving it untouched if it is not
 * refreshing. It returns Unit, as a Kotlin no-argument function does.
 */
package app.home;

import androidx.viewbinding.ViewBinding;

import app.base.BaseFragment;
import databinding.HomeBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshStopAction extends Lambda implements Function0 {
    public final HomeFragment $fragment;

    public RefreshStopAction(HomeFragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int defaultIndex = HomeFragment.DEFAULT_INDEX;
        HomeFragment fragment = this.$fragment;
        ViewBinding binding = ((BaseFragment) fragment).binding;
        // checkNotNull throws a NullPointerException when the view binding is gone, so this must
        // run while the fragment's view exists.
        Intrinsics.checkNotNull(binding);
        if (((HomeBinding) binding).refreshLayout.isRefreshing()) {
            ViewBinding binding2 = ((BaseFragment) fragment).binding;
            Intrinsics.checkNotNull(binding2);
            ((HomeBinding) binding2).refreshLayout.setRefreshing(false);
        }
        return Unit.INSTANCE;
    }
}
