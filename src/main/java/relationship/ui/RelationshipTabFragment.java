/*
 * A paged list tab that shows visitors or the visit log, depending on tabType, backed by a
 * RelationshipViewModel and a VisitorAdapter with a load-more module. requestData() launches a
 * load for the current pageNum. Each visitorList result replaces items on page 1 and is appended
 * on later pages. It also drives the refresh indicator, the load-more state and the StateLayout's
 * content or empty view. Any non-null visitorMessage is handled as a failed load: refreshing
 * stops, pageNum steps back if a load-more was running, and a still-loading layout shows its error
 * view.
 */
package relationship.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;
import com.drake.statelayout.Status;
import com.star.cosmo.mine.bean.VisitorData;
import com.star.cosmo.mine.ui.relationship.RelationshipViewModel;

import app.ktx.ViewModelLauncher;
import databinding.RelationshipTabBinding;
import handler.VisitorItemChildClickListener;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import listeners.RefreshListener;
import mine.guild.VisitorAdapter;
import observer.FunctionObserver;

import java.util.ArrayList;

public final class RelationshipTabFragment extends HiltFragmentBase {
    /**
     * Assigned 0 in the static initializer.
     */
    public static final int DEFAULT_VALUE;

    // 0 loads the visitors, any other value the visit log
    public int tabType = -1;

    /**
     * Resolved on first getValue(). The store, extras and factory suppliers all read the same
     * owner Lazy, which yields this fragment, so the ViewModel is kept in this fragment's store.
     */
    public final ViewModelLazy viewModel;

    /**
     * The list given to the adapter in initView; the visitorList callback mutates it in place
     * before each notify call.
     */
    public final ArrayList<VisitorData> items;

    /**
     * Built lazily so the VisitorAdapter reads tabType at first use rather than at construction,
     * when it is still -1.
     */
    public final kotlin.Lazy adapter;

    /**
     * Page number of the current or next request; 1 means the result replaces the list. A failed
     * load-more decrements it.
     */
    public int pageNum;

    static {
        DEFAULT_VALUE = 0;
    }

    public RelationshipTabFragment() {
        FragmentHolder ownerProducer = new FragmentHolder(this);
        // NONE does no locking, so this owner Lazy should only be read from one thread.
        Lazy owner = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(ownerProducer));
        viewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RelationshipViewModel.class),
                new ViewModelStoreSupplier(owner), new CreationExtrasSupplier(owner),
                new ViewModelFactorySupplier(this, owner));
        items = new ArrayList<>();
        final class AdapterInitializer extends Lambda implements Function0 {
            public AdapterInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // tabType is read when the adapter is first requested, not when this initializer
                // is created.
                return new VisitorAdapter(RelationshipTabFragment.this.tabType);
            }
        }
        adapter = kotlin.LazyKt.lazy(new AdapterInitializer());
        // Paging starts at page 1, so the first result replaces the empty list.
        pageNum = 1;
    }

    // The tab is kept with the fragment's state: a fragment the framework recreates is built
    // without the pager adapter's tabType.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Keeps the current value when the key is missing, so a fragment without saved state
            // keeps whatever tabType it already has.
            tabType = savedInstanceState.getInt("tabType", tabType);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tabType", tabType);
    }

    @Override
    public final void initView(ViewBinding viewBinding) {
        RelationshipTabBinding binding = (RelationshipTabBinding) viewBinding;
        // Vertical list laid out against the host activity's context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        //给适配器赋值
        getAdapter().setNewInstance(items);
        //加载更多
        getAdapter().getLoadMoreModule().setOnLoadMoreListener(new VisitorLoadMoreListener(this));
        // Load-more is switched off right after this and is switched on again only by the first
        // visitorList result.
        recyclerView.setAdapter(getAdapter());
        //关闭自动加载功能
        getAdapter().getLoadMoreModule().setEnableLoadMore(false);
        //设置下拉刷新
        RefreshListener refreshListener = new RefreshListener(this);
        // The listener receives this fragment, so it can act on the fragment's own paging state.
        binding.refreshLayout.setOnRefreshListener(refreshListener);
        //点击事件
        getAdapter().setOnItemChildClickListener(new VisitorItemChildClickListener(this));
    }

    @Override
    public final ViewBinding createBinding() {
        // getLayoutInflater() goes through onGetLayoutInflater, so the binding is inflated with
        // the Hilt context wrapper.
        return RelationshipTabBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void observeData() {
        ViewModelLazy viewModel = this.viewModel;
        // Both observers use this fragment as lifecycle owner, so delivery stops once it is
        // destroyed.
        LiveData visitorList = ((RelationshipViewModel) viewModel.getValue()).visitorList;
        final class VisitorListCallback extends Lambda implements Function1 {
            public VisitorListCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                // Null values are ignored; the callback returns Unit either way.
                if (value != null) {
                    ArrayList visitorList = (ArrayList) value;
                    int defaultValue = RelationshipTabFragment.DEFAULT_VALUE;
                    RelationshipTabFragment fragment = RelationshipTabFragment.this;
                    ViewBinding binding = fragment.mBinding;
                    //隐藏刷新布局
                    if (((RelationshipTabBinding) binding).refreshLayout.isRefreshing()) {
                        ViewBinding currentBinding = fragment.mBinding;
                        ((RelationshipTabBinding) currentBinding).refreshLayout.setRefreshing(false);
                    }
                    // An in-flight load-more is marked complete now that its page has arrived.
                    if (fragment.getAdapter().getLoadMoreModule().isLoading()) {
                        fragment.getAdapter().getLoadMoreModule().loadMoreComplete();
                    }
                    //启动自动加载功能
                    fragment.getAdapter().getLoadMoreModule().setEnableLoadMore(true);
                    int currentPage = fragment.pageNum;
                    ArrayList items = fragment.items;
                    // On page 1 the old rows are cleared and the adapter notified before new rows
                    // are added, so a refresh replaces rather than appends.
                    if (currentPage == 1) {
                        items.clear();
                        fragment.getAdapter().notifyDataSetChanged();
                    }
                    // An empty page adds nothing and sends no insert notification.
                    if (!visitorList.isEmpty()) {
                        items.addAll(visitorList);
                        if (fragment.pageNum == 1) {
                            fragment.getAdapter().notifyDataSetChanged();
                        } else {
                            // Insert start is computed after addAll: the first new row; with 3 old
                            // rows and 2 new it gives 3.
                            int position = items.size() - visitorList.size();
                            fragment.getAdapter().notifyItemRangeInserted(position, visitorList.size());
                        }
                    }
                    // A short page is the last one. Rows in the list show content; an empty list
                    // shows the empty state.
                    if (!items.isEmpty()) {
                        // Example: 12 rows returned gives 12 < 20, so loadMoreEnd is called;
                        // exactly 20 rows leaves load-more open for the next page.
                        if (visitorList.size() < 20) fragment.getAdapter().getLoadMoreModule().loadMoreEnd(false);
                        ViewBinding currentBinding = fragment.mBinding;
                        StateLayout stateLayout = ((RelationshipTabBinding) currentBinding).stateLayout;
                        stateLayout.showContent(null);
                    } else {
                        //如果本页没有数据则显示空布局
                        ViewBinding currentBinding = fragment.mBinding;
                        StateLayout stateLayout = ((RelationshipTabBinding) currentBinding).stateLayout;
                        // Reached only when no rows remain after this result, for example page 1
                        // returned an empty list.
                        stateLayout.showEmpty(null);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        VisitorListCallback visitorListCallback = new VisitorListCallback();
        visitorList.observe(this, new FunctionObserver(1, visitorListCallback));
        LiveData visitorMessage = ((RelationshipViewModel) viewModel.getValue()).visitorMessage;
        final class StateCallback extends Lambda implements Function1 {
            public StateCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                // The message content is never read; any non-null value counts as a failure.
                if (value != null) {
                    int defaultValue = RelationshipTabFragment.DEFAULT_VALUE;
                    RelationshipTabFragment fragment = RelationshipTabFragment.this;
                    ViewBinding binding = fragment.mBinding;
                    if (((RelationshipTabBinding) binding).refreshLayout.isRefreshing()) {
                        ViewBinding currentBinding = fragment.mBinding;
                        ((RelationshipTabBinding) currentBinding).refreshLayout.setRefreshing(false);
                    }
                    if (fragment.getAdapter().getLoadMoreModule().isLoading()) {
                        // Steps the page back by one for the failed load-more, for example from 3
                        // to 2.
                        fragment.pageNum--;
                        fragment.getAdapter().getLoadMoreModule().loadMoreFail();
                    }
                    ViewBinding currentBinding = fragment.mBinding;
                    // The error view replaces only the loading state; a failure after content is
                    // shown leaves the content visible.
                    if (((RelationshipTabBinding) currentBinding).stateLayout.getStatus() == Status.LOADING) {
                        ViewBinding loadingBinding = fragment.mBinding;
                        StateLayout stateLayout = ((RelationshipTabBinding) loadingBinding).stateLayout;
                        stateLayout.showError(null);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        StateCallback stateCallback = new StateCallback();
        visitorMessage.observe(this, new FunctionObserver(1, stateCallback));
    }

    @Override
    public final void retry() {
        // Requests the current pageNum again and puts the StateLayout into its loading state; a
        // later failure needs that state to show the error view again.
        requestData();
        ViewBinding binding = this.mBinding;
        StateLayout stateLayout = ((RelationshipTabBinding) binding).stateLayout;
        stateLayout.showLoading(null, false, true);
    }

    public final VisitorAdapter getAdapter() {
        // The first call builds the VisitorAdapter with the tabType current at that moment.
        return (VisitorAdapter) adapter.getValue();
    }

    public final void requestData() {
        // tabType and pageNum are read at call time, and pageNum is passed by value into the
        // launched block, so later changes do not alter a request already in flight.
        int tabType = this.tabType;
        ViewModelLazy viewModel = this.viewModel;
        if (tabType == 0) {
            RelationshipViewModel value = (RelationshipViewModel) viewModel.getValue();
            int pageNum = this.pageNum;
            ViewModelLauncher.launch(value, new LoadVisitorsBlock(value, pageNum, null));
        } else {
            RelationshipViewModel value = (RelationshipViewModel) viewModel.getValue();
            int pageNum = this.pageNum;
            ViewModelLauncher.launch(value, new LoadVisitLogBlock(value, pageNum, null));
        }
    }
}
