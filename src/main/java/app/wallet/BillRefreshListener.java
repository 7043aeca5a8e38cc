/*
 * Fetches the next page of bills when the list asks for more.
 */
package app.wallet;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.star.cosmo.wallet.ui.BillActivity;

public final class BillRefreshListener implements OnLoadMoreListener {
    public final BillActivity activity;

    public BillRefreshListener(BillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        BillActivity billActivity = this.activity;
        // Incremented first, so loadBills requests the following page.
        billActivity.page++;
        billActivity.loadBills();
    }
}
