/*
 * Shows a paged list of notices with pull-to-refresh, load-more, and a state layout for the
 * loading, content, empty and error views. The constructor builds a ViewModelLazy from the
 * activity's store, factory and extras providers, and getViewModel resolves it on demand. loadData
 * shows the loading view and starts LoadNoticeBlock for the current pageNum. observeData handles
 * noticeData, a pair of a Boolean flag and a page of notices, and errorMessage. pageNum decides
 * whether a result replaces the adapter's data or is appended to it.
 */
package com.star.cosmo.message.ui.notice;

import messaging.SystemOrderAdapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drake.statelayout.StateLayout;
import com.drake.statelayout.Status;

import app.ktx.ViewModelLauncher;

import databinding.ActivityNoticeBinding;

import java.util.Collection;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import noticeui.BaseBindingActivity;
import noticeui.ChildClickListener;
import app.room.rank.CallbackObserver;
import noticeui.LoadMoreListener;
import noticeui.LoadNoticeBlock;
import noticeui.RefreshListener;

/**
 * Represents a notice message activity.
 */
@Route(
        path = "/module_message/NoticeMessageActivity"
)
public final class NoticeMessageActivity extends BaseBindingActivity {
    /**
     * Resolved on first getValue(). The store, factory and extras all come from this activity.
     */
    public final ViewModelLazy<NoticeMessageViewModel> viewModel;
    /**
     * A value of 1 marks the next notice result as a first page, which replaces the adapter data.
     * loadData passes the current value to LoadNoticeBlock.
     */
    public int pageNum;
    public SystemOrderAdapter adapter;
    public static final int STABLE = 0;
    
    public NoticeMessageActivity() {
        
        super();
        // ViewModelLazy takes the store, factory and extras producers in that order, and nothing
        // is created until getViewModel is called.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(NoticeMessageViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));
        this.pageNum = 1;
    }

    public final NoticeMessageViewModel getViewModel() {
        return (NoticeMessageViewModel)this.viewModel.getValue();
    }

    @Override
    public void initView(ViewBinding viewBinding) {
        ActivityNoticeBinding noticeBinding = (ActivityNoticeBinding) viewBinding;
        noticeBinding.title.setText("\u516c\u544a");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        RecyclerView recyclerView = noticeBinding.recyclerView;
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(this.adapter = new SystemOrderAdapter());
        SwipeRefreshLayout swipeRefreshLayout = noticeBinding.swipeRefreshLayout;
        // Unlike the interaction list, pull-to-refresh is enabled here.
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        // Load-more requests go to LoadMoreListener, and the notice observer answers with
        // loadMoreEnd or loadMoreComplete.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new LoadMoreListener(this));
        adapter.setOnItemChildClickListener(new ChildClickListener(this));
    }

    @Override
    public ViewBinding createBinding() {
        return ActivityNoticeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
    }

    @Override
    public void observeData() {
        LiveData noticeData = getViewModel().noticeData;
        Function1<Object, Unit> onNotices = o -> {
            if (o != null) {
                Pair pair = (Pair) o;
                // The first page replaces the list, later pages are appended.
                if (pageNum == 1) {
                    // Clears the adapter's data and redraws at once, so the addData call below
                    // starts from an empty list.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                // A true first value calls loadMoreEnd, which ends paging. False calls
                // loadMoreComplete, which lets the next load-more request run.
                if ((Boolean) pair.getFirst()) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                // Appends the page after the paging flag is handled. The raw pair value is cast to
                // Collection.
                adapter.addData((Collection) pair.getSecond());
                if (((ActivityNoticeBinding) getBinding()).swipeRefreshLayout.isRefreshing()) {
                    ((ActivityNoticeBinding) getBinding()).swipeRefreshLayout.setRefreshing(false);
                }
                // Replaces the loading view shown by loadData.
                if (((ActivityNoticeBinding) getBinding()).stateLayout.getStatus() == Status.LOADING) {
                    StateLayout stateLayout = ((ActivityNoticeBinding) getBinding()).stateLayout;
                    stateLayout.showContent(null);
                }
                if (pageNum == 1) {
                    // The count after addData chooses the view for a first page. For example, an
                    // empty second element leaves size 0 and shows the empty view.
                    int size = adapter.getData().size();
                    StateLayout stateLayout = ((ActivityNoticeBinding) getBinding()).stateLayout;
                    if (size > 0) {
                        stateLayout.showContent(null);
                    } else {
                        stateLayout.showEmpty(null);
                    }
                }
            }
            return Unit.INSTANCE;
        };
        noticeData.observe(this, new CallbackObserver(0, onNotices));
        LiveData errorMessage = getViewModel().errorMessage;
        Function1<Object, Unit> onError = o -> {
            if (o != null) {
                String s = (String) o;
                // Only a first-page failure shows the error view, so a failed load-more keeps the
                // current list visible.
                if (pageNum == 1) {
                    ((ActivityNoticeBinding) getBinding()).stateLayout.showError(s);
                }
                if (((ActivityNoticeBinding) getBinding()).swipeRefreshLayout.isRefreshing()) {
                    ((ActivityNoticeBinding) getBinding()).swipeRefreshLayout.setRefreshing(false);
                }
            }
            return Unit.INSTANCE;
        };
        errorMessage.observe(this, new CallbackObserver(0, onError));
    }

    @Override
    public void loadData() {
        // Every load shows the loading view first, and the notice observer clears it when data
        // arrives.
        StateLayout stateLayout = ((ActivityNoticeBinding) getBinding()).stateLayout;
        stateLayout.showLoading(null, false, true);
        NoticeMessageViewModel model = getViewModel();
        // Reads the current page into a local, so LoadNoticeBlock receives the value at call time.
        int pageNum = this.pageNum;
        ViewModelLauncher.launch(model, new LoadNoticeBlock(model, pageNum, null));
    }

}
