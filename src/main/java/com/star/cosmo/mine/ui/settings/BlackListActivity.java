/*
 * Shows a paged black list of users in a RecyclerView with pull-to-refresh, load-more and a state
 * layout for loading, empty, content and error views. initData shows the loading view and calls
 * loadBlackList, which passes the current page and a callback to a FetchBlackListAction launched
 * on the lazily resolved CommonViewModel. The callback's onSuccessful and onFailure stop whichever
 * refresh or load-more indicator is running, choose the state view, and either replace (page 1) or
 * append to blackUsers, the list the adapter displays. A page of fewer than 20 users is treated as
 * the last one.
 */
package com.star.cosmo.mine.ui.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import binding.BlackListBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drake.statelayout.StateLayout;
import com.drake.statelayout.Status;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.BlackUser;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ui.CommonViewModel;

import refresh.SwipeRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.mine.settings.BlackListRefreshCallback;
import app.mine.settings.HiltBaseActivity;

import app.common.async.FetchBlackListAction;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ktx.ViewModelLauncher;

import mine.guild.BlackUserAdapter;

import listeners.ItemChildClickListener;

@Route(path = "/module_mine/BlackListActivity")
public final class BlackListActivity extends HiltBaseActivity {

    /**
     * Resolved only on the first getValue, from this activity's own ViewModelStore, default
     * factory and default creation extras, which the three lambdas below supply when asked.
     */
    public final ViewModelLazy viewModel;
    public final ArrayList<BlackUser> blackUsers;
    public final BlackUserAdapter adapter;
    public static final int DEFAULT_INDEX = 0;
    /**
     * One-based page sent with each fetch; the value 1 marks a first load or refresh, which
     * replaces the list instead of appending to it.
     */
    public int page;


    public BlackListActivity() {
        super();
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CommonViewModel.class), new Function0() {
            public final Object invoke() {
                ViewModelStore viewModelStore = BlackListActivity.this.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
        }, new Function0() {
            public final Object invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = BlackListActivity.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }, new Function0() {
            public final Object invoke() {
                CreationExtras defaultViewModelCreationExtras = BlackListActivity.this.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;

            }
        });
        this.blackUsers = new ArrayList<>();
        this.adapter = new BlackUserAdapter();
        this.page = 1;
    }

    @Override
    public void initView(ViewBinding viewBinding) {
        BlackListBinding mBinding = (BlackListBinding) viewBinding;
        Intrinsics.checkNotNullParameter(mBinding, "<this>");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        // Hands blackUsers itself to the adapter, so the later clear and addAll calls on the field
        // change what is shown once the adapter is notified.
        this.adapter.setNewInstance(this.blackUsers);
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(
                new BlackListRefreshCallback(this)
        );
        mBinding.recyclerView.setAdapter(this.adapter);
        // Load-more stays off until a first page returns at least 20 users in onSuccessful.
        this.adapter.getLoadMoreModule().setEnableLoadMore(false);
        mBinding.swipeRefreshLayout.setOnRefreshListener(
            new SwipeRefreshListener(this)
        );
        this.adapter.setOnItemChildClickListener(
            new ItemChildClickListener(this)
        );
    }

    @Override
    public ViewBinding inflateBinding() {
        // Inflates the layout without a parent and checks the required children in order; id
        // always holds the view currently being looked up.
        View inflate = this.getLayoutInflater().inflate(top.hbsfes.tali.R.layout.mine_blacklist_activity, null, false);
        int id = top.hbsfes.tali.R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(inflate, top.hbsfes.tali.R.id.recyclerView);
        if (recyclerView != null) {
            id = top.hbsfes.tali.R.id.stateLayout;
            StateLayout stateLayout = (StateLayout)androidx.viewbinding.ViewBindings.findChildViewById(inflate, top.hbsfes.tali.R.id.stateLayout);
            if (stateLayout != null) {
                id = top.hbsfes.tali.R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)androidx.viewbinding.ViewBindings.findChildViewById(inflate, top.hbsfes.tali.R.id.swipeRefreshLayout);
                if (swipeRefreshLayout != null) {
                    id = top.hbsfes.tali.R.id.title;
                    if ((TextView)androidx.viewbinding.ViewBindings.findChildViewById(inflate, top.hbsfes.tali.R.id.title) != null) {
                        id = top.hbsfes.tali.R.id.toolbar;
                        if ((Toolbar)androidx.viewbinding.ViewBindings.findChildViewById(inflate, top.hbsfes.tali.R.id.toolbar) != null) {
                            return new BlackListBinding((LinearLayoutCompat)inflate, recyclerView, stateLayout, swipeRefreshLayout);
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed, so id names the first missing view, e.g. the toolbar
        // when every earlier view was found. Title and toolbar must exist but are not passed to
        // BlackListBinding.
        String name = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void initData() {
        StateLayout stateLayout = ((BlackListBinding) this.getMBinding()).stateLayout;
        Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
        // The LOADING status set here is what onFailure checks before switching to the error view.
        stateLayout.showLoading(null, false, true);
        this.loadBlackList();
    }

    public final void loadBlackList() {
        CommonViewModel commonViewModel = (CommonViewModel) this.viewModel.getValue();
        // Captures page now, so the request uses the value current at call time.
        int page = this.page;
    LiveRequestCallback callback = new LiveRequestCallback(this) {
            @Override
            public void onFailure(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                super.onFailure(throwable);
                BlackListActivity blackListActivity = BlackListActivity.this;
                // Ends a pull-to-refresh spinner, if one is running, on either outcome.
                if (((BlackListBinding) blackListActivity.getMBinding()).swipeRefreshLayout.isRefreshing()) {
                    ((BlackListBinding) blackListActivity.getMBinding()).swipeRefreshLayout.setRefreshing(false);
                }

                BaseQuickAdapter mAdapter = blackListActivity.adapter;
                // A failed load-more steps page back by one and marks the load-more as failed; a
                // failed refresh leaves page unchanged.
                if (mAdapter.getLoadMoreModule().isLoading()) {
                    blackListActivity.page--;
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }

                // The error view replaces the screen only while the initial loading view is still
                // up; failures after content is shown keep the current list.
                if (((BlackListBinding) blackListActivity.getMBinding()).stateLayout.getStatus() == Status.LOADING) {
                    StateLayout stateLayout = ((BlackListBinding) blackListActivity.getMBinding()).stateLayout;
                    Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
                    stateLayout.showError(null);
                }

            }

            @Override
            public void onSuccessful(BaseResponse baseResponse) {
                Intrinsics.checkNotNullParameter(baseResponse, "response");
                // A null data payload is handled as an empty page.
                List<BlackUser> list = (List<BlackUser>) baseResponse.getData();
                if (list == null) {
                    list = (List) EmptyList.INSTANCE;
                }

                BlackListActivity blackListActivity = BlackListActivity.this;
                if (((BlackListBinding) blackListActivity.getMBinding()).swipeRefreshLayout.isRefreshing()) {
                    ((BlackListBinding) blackListActivity.getMBinding()).swipeRefreshLayout.setRefreshing(false);
                }

                BlackUserAdapter loadMoreModule = blackListActivity.adapter;
                if (loadMoreModule.getLoadMoreModule().isLoading()) {
                    loadMoreModule.getLoadMoreModule().loadMoreComplete();
                }

                // Page 1: 20 or more users enable load-more, fewer leave it as it was; any users
                // show the content view, none show the empty view. The old list is then cleared,
                // and with nothing to add the adapter is redrawn here because the append step
                // below is skipped.
                if (blackListActivity.page == 1) {
                    if (!list.isEmpty()) {
                        if (list.size() < 20) {
                        } else {
                            loadMoreModule.getLoadMoreModule().setEnableLoadMore(true);
                        }

                        StateLayout stateLayout = ((BlackListBinding) blackListActivity.getMBinding()).stateLayout;
                        Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
                        stateLayout.showContent(null);
                    } else {
                        StateLayout stateLayout2 = ((BlackListBinding) blackListActivity.getMBinding()).stateLayout;
                        Intrinsics.checkNotNullExpressionValue(stateLayout2, "mBinding.stateLayout");
                        stateLayout2.showEmpty(null);
                    }

                    List mDataS1 = blackListActivity.blackUsers;
                    mDataS1.clear();
                    if (list.isEmpty()) {
                        loadMoreModule.notifyDataSetChanged();
                    }
                } else if (list.size() < 20) {
                    loadMoreModule.getLoadMoreModule().loadMoreEnd(false);
                }

                Collection collection = (Collection) list;
                if (!collection.isEmpty()) {
                    ArrayList mDataS2 = blackListActivity.blackUsers;
                    mDataS2.addAll(collection);
                    // A first page is redrawn in full because the list was just cleared.
                    if (blackListActivity.page == 1) {
                        loadMoreModule.notifyDataSetChanged();
                    } else {
                        // 이전에서 입력된 노드의 갯수를 index로 제시한다.
                        int index;
                        if (mDataS2.size() == 0) {
                            index = DEFAULT_INDEX;
                        } else {
                            // Start of the appended range: with 40 users before and 5 new, the
                            // size becomes 45 and the range is inserted at 40 with count 5.
                            index = mDataS2.size() - list.size();
                        }
                        int num = list.size();
                        loadMoreModule.notifyItemRangeInserted(index, num);
                    }
                }

            }
        };
        // The action carries the view model, the captured page and the callback; results come back
        // through that callback.
        ViewModelLauncher.launch(commonViewModel, new FetchBlackListAction(commonViewModel, page, callback));
    }
}
