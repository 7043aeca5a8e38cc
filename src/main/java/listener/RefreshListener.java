/*
 * A swipe-refresh callback dispatched by variant; only variant 2 acts, reloading the interaction
 * list.
 */
package listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.star.cosmo.message.ui.interaction.InteractionFragment;

/**
 * Pull to refresh of a list screen; the variant says which: 2 is the interaction messages list,
 * which loads its first page again.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final Object target;
    private final int variant;

    public RefreshListener(Object target, int variant) {
        this.target = target;
        this.variant = variant;
    }

    @Override
    public void onRefresh() {
        // For variant 2 the target must be an InteractionFragment, or the cast throws; other
        // variants do nothing.
        if (variant == 2) {
            ((InteractionFragment) target).loadData();
        }
    }
}
