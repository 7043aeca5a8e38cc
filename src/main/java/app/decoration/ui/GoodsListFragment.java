/*
 * Shows one type of decoration goods in a paged three-column grid with pull-to-refresh and
 * load-more, fed through LiveData on a DecorationViewModel kept in this fragment's own
 * ViewModelStore. loadGoods launches FetchDecorationsCoroutine with the goodsType argument and the
 * current page. Results arrive on the goods LiveData in GoodsObserver, and errors on the state
 * LiveData in StateObserver. A page-1 result replaces the list and picks the content or empty
 * page, while later pages are appended. A result of fewer than 20 items ends load-more, a failed
 * load-more lowers page by one, and newInstance sets the goodsType argument.
 */
package app.decoration.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.GoodsListBinding;
import app.util.DimensionUtils;

import com.drake.statelayout.StateLayout;
import com.star.cosmo.common.view.GridSpacingItemDecoration;
import com.star.cosmo.mine.bean.DecorationItem;
import com.star.cosmo.mine.ui.decoration.DecorationViewModel;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import om.ArgumentDelegate;
import kotlin.reflect.KProperty;
import com.drake.statelayout.Status;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import app.ktx.ViewModelLauncher;

import java.util.ArrayList;
import java.util.List;

public class GoodsListFragment extends BaseBindingFragment {
    public static final KProperty<Object>[] PROPERTIES;
    public static final Companion Companion;

    /**
     * Fragment-argument delegate for the goods type, written by newInstance and read by loadGoods
     * with PROPERTIES[0] as the key.
     */
    public final ArgumentDelegate goodsType = new ArgumentDelegate<>();

    /**
     * Untyped Lazy resolved on the first getValue; initObserver and loadGoods cast its value to
     * DecorationViewModel.
     */
    public final Lazy viewModel;

    /**
     * Backing list given to the adapter in initView; GoodsObserver clears it on page 1 and appends
     * later pages to it in place.
     */
    public final ArrayList<DecorationItem> items;

    public final DecorationAdapter adapter;
    /**
     * Page number sent with each request, starting at 1. GoodsObserver treats page 1 as a fresh
     * list, and StateObserver lowers it after a failed load-more.
     */
    public int page;

    /**
     * Handles each list posted on the goods LiveData: it ends the spinners, then replaces or
     * appends items depending on page.
     */
    public static final class GoodsObserver extends Lambda<Unit> implements Function1<List<? extends DecorationItem>, Unit> {
        public final GoodsListFragment fragment;

        public GoodsObserver(GoodsListFragment goodsListFragment) {
            super(1);
            this.fragment = goodsListFragment;
        }

        @Override
        public Unit invoke(List<? extends DecorationItem> list) {
            int i2;
            List<? extends DecorationItem> list2 = list;
            // A null value is ignored entirely, leaving the spinners and the page as they are.
            if (list2 != null) {
                GoodsListFragment goodsListFragment = this.fragment;
                ViewBinding binding = goodsListFragment.binding;
                Intrinsics.checkNotNull(binding);
                if (((GoodsListBinding) binding).swipeRefreshLayout.isRefreshing()) {
                    ViewBinding binding2 = goodsListFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((GoodsListBinding) binding2).swipeRefreshLayout.setRefreshing(false);
                }
                DecorationAdapter adapter = goodsListFragment.adapter;
                if (adapter.getLoadMoreModule().isLoading()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                // Page 1 means a first load or a refresh, so the old contents are dropped below.
                if (goodsListFragment.page == 1) {
                    if (!list2.isEmpty()) {
                        // Load-more is enabled only when page 1 brings at least 20 items; for
                        // example, 15 items on page 1 keep it off.
                        if (list2.size() >= 20) {
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                        }
                        ViewBinding binding3 = goodsListFragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        StateLayout stateLayout = ((GoodsListBinding) binding3).stateLayout;
                        Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
                        stateLayout.showContent(null);
                    } else {
                        ViewBinding binding4 = goodsListFragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        StateLayout stateLayout2 = ((GoodsListBinding) binding4).stateLayout;
                        Intrinsics.checkNotNullExpressionValue(stateLayout2, "mBinding.stateLayout");
                        stateLayout2.showEmpty(null);
                    }
                    // Clears and notifies before the new items are added, so a refresh never keeps
                    // stale rows.
                    goodsListFragment.items.clear();
                    adapter.notifyDataSetChanged();
                }
                // A short page ends paging: for example, 12 items on page 3 call loadMoreEnd, with
                // false passed to the load-more module.
                if (list2.size() < 20) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                }
                if (!list2.isEmpty()) {
                    goodsListFragment.items.addAll(list2);
                    // Page 1 was cleared above, so a full notify is used; later pages announce
                    // only the inserted range.
                    if (goodsListFragment.page == 1) {
                        adapter.notifyDataSetChanged();
                    } else {
                        if (goodsListFragment.items.size() == 0) {
                            i2 = 0;
                        } else {
                            // Start index of the appended block: for example, 60 items after
                            // adding 20 give a range that starts at 40 and is 20 items long.
                            i2 = goodsListFragment.items.size() - list2.size();
                        }
                        adapter.notifyItemRangeInserted(i2, list2.size());
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles strings posted on the state LiveData. The text itself is never displayed; only
     * whether it is non-null matters.
     */
    public static final class StateObserver extends Lambda<Unit> implements Function1<String, Unit> {
        public final GoodsListFragment fragment;

        public StateObserver(GoodsListFragment goodsListFragment) {
            super(1);
            this.fragment = goodsListFragment;
        }

        @Override
        public Unit invoke(String str) {
            String str2 = str;
            if (str2 != null) {
                GoodsListFragment goodsListFragment = this.fragment;
                ViewBinding binding = goodsListFragment.binding;
                Intrinsics.checkNotNull(binding);
                if (((GoodsListBinding) binding).swipeRefreshLayout.isRefreshing()) {
                    ViewBinding binding2 = goodsListFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((GoodsListBinding) binding2).swipeRefreshLayout.setRefreshing(false);
                }
                DecorationAdapter adapter = goodsListFragment.adapter;
                if (adapter.getLoadMoreModule().isLoading()) {
                    // A failed load-more lowers page by one, so page 3 becomes 2 before the
                    // adapter is told the load failed.
                    goodsListFragment.page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                ViewBinding binding3 = goodsListFragment.binding;
                Intrinsics.checkNotNull(binding3);
                // The error page replaces only the loading page; after a failed refresh or
                // load-more, the items already shown stay.
                if (((GoodsListBinding) binding3).stateLayout.getStatus() == Status.LOADING) {
                    ViewBinding binding4 = goodsListFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    StateLayout stateLayout = ((GoodsListBinding) binding4).stateLayout;
                    Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
                    stateLayout.showError(null);
                }
            }
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        /**
         * Stores i2 as the goodsType argument before returning, so loadGoods can read it once the
         * fragment loads.
         */
        public static GoodsListFragment newInstance(int i2) {
            GoodsListFragment goodsListFragment = new GoodsListFragment();
            goodsListFragment.goodsType.setValue(GoodsListFragment.PROPERTIES[0], Integer.valueOf(i2));
            return goodsListFragment;
        }
    }

    public static final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        public final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    /**
     * Returns the fragment from FragmentProvider as the ViewModelStoreOwner.
     */
    public static final class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        public final Function0 producer;

        public OwnerProvider(FragmentProvider fragmentProvider) {
            super(0);
            this.producer = fragmentProvider;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) this.producer.invoke();
        }
    }

    /**
     * Gives createViewModelLazy the store of the shared owner, resolving the owner lazy on first
     * use.
     */
    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Lazy lazy;

        public ViewModelStoreProvider(Lazy lazy) {
            super(0);
            this.lazy = lazy;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue());
            return owner.getViewModelStore();
        }
    }

    /**
     * Uses the owner's default creation extras when it offers them, and CreationExtras.Empty
     * otherwise.
     */
    public static final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        public final Lazy lazy;

        public CreationExtrasProvider(Lazy lazy) {
            super(0);
            this.lazy = lazy;
        }

        @Override
        public final CreationExtras invoke() {
            ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }

    /**
     * Prefers the owner's default factory and falls back to this fragment's own default factory.
     */
    public static final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment fragment;

        public final Lazy lazy;

        public FactoryProvider(Fragment fragment, Lazy lazy) {
            super(0);
            this.fragment = fragment;
            this.lazy = lazy;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
            ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory2;
        }
    }

    static {
        KProperty<Object>[] kVarArr = new KProperty[1];
        kVarArr[0] = new PropertyReference1Impl(GoodsListFragment.class, "goodsType", "getGoodsType()I", 0);
        PROPERTIES = kVarArr;
        Companion = new Companion();
    }

    public GoodsListFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One owner lazy without locking is shared by the store, extras and factory providers, so
        // the owner is resolved once.
        Lazy lazy_lock = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // The DecorationViewModel is created on the first viewModel.getValue, in this fragment's
        // own store.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DecorationViewModel.class), new ViewModelStoreProvider(lazy_lock), new CreationExtrasProvider(lazy_lock), new FactoryProvider(this, lazy_lock));
        this.items = new ArrayList<>();
        this.adapter = new DecorationAdapter();
        this.page = 1;
    }

    public final void loadGoods() {
        DecorationViewModel decorationViewModel = (DecorationViewModel) this.viewModel.getValue();
        // The delegate's value is read as a Number and narrowed to int.
        int goodsType = ((Number) this.goodsType.getValue(PROPERTIES[0])).intValue();
        int i2 = this.page;
        ViewModelLauncher.launch(decorationViewModel, new FetchDecorationsCoroutine(decorationViewModel, goodsType, i2, null));
    }

    @Override
    public void initObserver() {
        LiveData goods = ((DecorationViewModel) this.viewModel.getValue()).goods;
        // Both observers take this fragment as lifecycle owner, so LiveData delivers values only
        // while it is at least started; each is wrapped in a CallbackObserver.
        goods.observe(this, new CallbackObserver(0, new GoodsObserver(this)));
        LiveData state = ((DecorationViewModel) this.viewModel.getValue()).state;
        state.observe(this, new CallbackObserver(0, new StateObserver(this)));
    }

    @Override
    public ViewBinding createBinding() {
        return GoodsListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(ViewBinding viewBinding) {
        GoodsListBinding goodsListBinding = (GoodsListBinding) viewBinding;
        Intrinsics.checkNotNullParameter(goodsListBinding, "<this>");
        goodsListBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        goodsListBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DimensionUtils.dpToPx(10.0f), DimensionUtils.dpToPx(10.0f), DimensionUtils.dpToPx(20.0f)));
        // The adapter works on the items list that GoodsObserver edits in place.
        this.adapter.setNewInstance(this.items);
        // Reaching the end of the list calls PageIncrementRunnable, but only while load-more is
        // enabled.
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(new PageIncrementRunnable(this));
        goodsListBinding.recyclerView.setAdapter(this.adapter);
        // Kept off until GoodsObserver sees a first page of at least 20 items.
        this.adapter.getLoadMoreModule().setEnableLoadMore(false);
        FragmentListListener fragmentListListener = new FragmentListListener(this);
        // A pull-to-refresh runs FragmentListListener, bound to this fragment.
        goodsListBinding.swipeRefreshLayout.setOnRefreshListener(fragmentListListener);
        // Taps on child views inside an item go to DecorationClickListener.
        this.adapter.setOnItemChildClickListener(new DecorationClickListener(this));
    }

    @Override
    public void onLoadData() {
        // StateObserver swaps in the error page only while the status is LOADING, so a failure is
        // shown as an error page only if it arrives after showLoading below.
        loadGoods();
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        StateLayout stateLayout = ((GoodsListBinding) binding).stateLayout;
        Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
        stateLayout.showLoading(null, false, true);
    }
}
