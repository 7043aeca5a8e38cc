/*
 * Drives a paged list of bill lines. page holds the page loadBills asks for; the swipe refresh
 * sets it back to 1 and reloads, and the load-more module calls BillRefreshListener, which is
 * given this activity. loadBills runs QueryBillCoroutine with a callback that remembers the page
 * it asked for. From that copy the answer replaces or extends the list, marks the last line,
 * toggles the empty view and tells the load-more module whether more pages exist.
 */
package com.star.cosmo.wallet.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.wallet.bean.Bill;
import com.star.cosmo.wallet.bean.BillsData;

import java.util.List;

import app.ktx.ViewModelLauncher;
import app.wallet.BillActivityHiltBase;
import app.wallet.BillAdapter;
import app.wallet.BillRefreshListener;
import app.wallet.QueryBillCoroutine;
import databinding.WalletActivityBillBinding;
import toast.ToastHelper;

/**
 * Bill history (账单明细): pages of 20 income and spending lines from the wallet's bill query; pull
 * to refresh starts again at page 1, scrolling to the end loads the next page.
 */
@Route(path = "/module_wallet/BillActivity")
public final class BillActivity extends BillActivityHiltBase<ViewBinding, WalletViewModel> {
    public static final int DEFAULT_FLAG = 0;
    public static final int PAGE_SIZE = 20;
    public int page = 1;
    public final BillAdapter billAdapter = new BillAdapter();

    /**
     * ViewModelProvider returns the same WalletViewModel for this activity while it lives, so
     * calling this on every load makes no new model.
     */
    public WalletViewModel getViewModel() {
        return new ViewModelProvider(this).get(WalletViewModel.class);
    }

    @Override
    public ViewBinding inflateBinding() {
        return WalletActivityBillBinding.inflate(getLayoutInflater());
    }

    private WalletActivityBillBinding bills() {
        return (WalletActivityBillBinding) getBinding();
    }

    @Override
    public void onViewBound(ViewBinding viewBinding) {
        Toolbar toolbar = bills().toolbar;
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        RecyclerView list = bills().recyclerView;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(billAdapter);
        billAdapter.getLoadMoreModule().setOnLoadMoreListener(new BillRefreshListener(this));
        SwipeRefreshLayout refresh = bills().refreshLayout;
        refresh.setOnRefreshListener(() -> {
            page = 1;
            billAdapter.getLoadMoreModule().loadMoreComplete();
            loadBills();
        });
    }

    @Override
    public void loadData() {
        loadBills();
    }

    /** Loads the current page; page 1 replaces the list, later pages are appended. */
    public void loadBills() {
        WalletViewModel model = getViewModel();
        // page is copied because it can change before the answer arrives; the callback decides
        // whether to replace or append from this copy.
        final int requested = page;
        LiveRequestCallback<BillsData> callback = new LiveRequestCallback<BillsData>(this) {
            @Override
            public void onSuccessful(BaseResponse<BillsData> response) {
                bills().refreshLayout.setRefreshing(false);
                // A non-200 code or missing data counts as a failed load. The spinner is already
                // stopped, the footer shows failure and the server's message is toasted.
                if (response.getCode() != 200 || response.getData() == null) {
                    billAdapter.getLoadMoreModule().loadMoreFail();
                    ToastHelper.INSTANCE.show(response.getMsg());
                    return;
                }
                List<Bill> lines = response.getData().getList();
                // A short page ends the list: with PAGE_SIZE 20, a page of 7 lines is last and its
                // seventh line gets isEnd. A full page of exactly 20 is not last, so one more page
                // is asked for; if that one is empty it is last, with no line to mark.
                boolean last = lines.size() < PAGE_SIZE;
                if (last && !lines.isEmpty()) {
                    lines.get(lines.size() - 1).setEnd(true);
                }
                if (requested == 1) {
                    billAdapter.setList(lines);
                } else {
                    billAdapter.addData(lines);
                }
                // The empty view follows the adapter's whole list, so an empty later page does not
                // show it over the earlier lines.
                bills().emptyView.setVisibility(billAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                if (last) {
                    // The flag is true only when the very first page was already the last one.
                    billAdapter.getLoadMoreModule().loadMoreEnd(requested == 1);
                } else {
                    billAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                bills().refreshLayout.setRefreshing(false);
                billAdapter.getLoadMoreModule().loadMoreFail();
            }
        };
        ViewModelLauncher.launch(model, new QueryBillCoroutine(model, page, callback, null));
    }
}
