/*
 * Shows one goods type as a paged three-column grid with pull-to-refresh and load-more, fetching
 * each page through a view model obtained lazily from this fragment. The companion's newInstance
 * stores the goods type in an argument delegate, and page starts at 1. loadGoods sends the user
 * id, goods type and page to a coroutine with an inline callback. On success, page 1 replaces the
 * list and later pages append; failures and non-200 codes go to finishRefresh. Load-more raises
 * page before loading, and finishRefresh lowers it when that load fails.
 */
package app.decoration.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.collections.EmptyList;
import com.drake.statelayout.StateLayout;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.GoodsItem;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.view.GridSpacingItemDecoration;
import com.star.cosmo.mine.ui.decoration.DecorationViewModel;
import databinding.GoodsBinding;
import kotlin.LazyKt;
import app.decoration.ui.GoodsBuyClickListener;
import listeners.GoodsRefreshListener;
import om.ArgumentDelegate;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import app.ktx.ViewModelLauncher;
import userdata.UserSession;
import com.drake.statelayout.Status;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import app.util.DimensionUtils;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public final class DecorationGoodsFragment extends BaseHiltFragment {
    public static final DecorationGoodsFragment.Companion Companion;
    /**
     * Holds the goods type and is read and written only through PROPERTIES[0];
     * Companion.newInstance sets it right after construction.
     */
    public final ArgumentDelegate goodsTypeDelegate = new ArgumentDelegate<>();
    public final Lazy<DecorationViewModel> viewModel;
    /**
     * The adapter is given this same list in bindBinding, so edits here appear only after the
     * matching notify call.
     */
    public final ArrayList<GoodsItem> goodsList;
    public final BackpackItemAdapter goodsAdapter;
    /**
     * A 1-based page sent with each request and compared with 1 to choose between replacing and
     * appending; load-more raises it, and finishRefresh lowers it after a failed load-more.
     */
    public int page;

    static {
        Companion = new DecorationGoodsFragment.Companion();
    }

    public DecorationGoodsFragment() {
        // The store, extras and factory lambdas all share one lazy that resolves to this fragment,
        // so the view model is kept in this fragment's own store; LazyThreadSafetyMode.NONE skips
        // synchronization, so the lazy assumes single-threaded access.
        OwnerProvider ownerProvider = new OwnerProvider(this);
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerStoreProvider(ownerProvider));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DecorationViewModel.class), new ViewModelStoreProvider(lazyOwner), new CreationExtrasProvider(lazyOwner), new ViewModelFactoryProvider(this, lazyOwner));
        this.goodsList = new ArrayList<>();
        this.goodsAdapter = new BackpackItemAdapter();
        this.page = 1;
    }

    @Override
    public ViewBinding createBinding() {
        return GoodsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void bindBinding(final ViewBinding viewBinding) {
        GoodsBinding goodsBinding = (GoodsBinding) viewBinding;
        Intrinsics.checkNotNullParameter(goodsBinding, "<this>");
        // Three columns, the same span count passed to the spacing decoration below.
        int count = 3;
        GridLayoutManager layoutmanager = new GridLayoutManager(requireActivity(), count);
        RecyclerView goodsList = goodsBinding.recyclerView;
        goodsList.setLayoutManager(layoutmanager);
        // Spacing values are converted from dp to pixels so the gaps scale with screen density.
        goodsList.addItemDecoration(new GridSpacingItemDecoration(3, DimensionUtils.dp2px(10.0f), DimensionUtils.dp2px(10.0f), DimensionUtils.dp2px(20.0f)));
        BaseQuickAdapter adapter = this.goodsAdapter;
        // setNewInstance makes the adapter use this list instance, which is why the load callback
        // edits goodsList directly and then calls notify methods.
        adapter.setNewInstance(this.goodsList);
        // A load-more trigger runs ActionRunnable type 0, which increments page and calls
        // loadGoods.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new ActionRunnable(this, 0));
        goodsList.setAdapter(adapter);
        // Load-more starts disabled; only a page-1 success with at least 20 items turns it on.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        GoodsRefreshListener refreshListener = new GoodsRefreshListener(this);
        goodsBinding.refreshLayout.setOnRefreshListener(refreshListener);
        adapter.setOnItemChildClickListener(new GoodsBuyClickListener(this));
    }

    @Override
    public void loadInitialData() {
        this.loadGoods();
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        StateLayout stateLayout = ((GoodsBinding) binding).stateLayout;
        Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
        // showLoading leaves the state layout in LOADING, the status finishRefresh checks before
        // switching to the error view.
        stateLayout.showLoading(null, false, true);
    }

    public final void loadGoods() {
        DecorationViewModel value = (DecorationViewModel) this.viewModel.getValue();
        UserSession.Companion companion = UserSession.Companion;
        // The user id falls back to 0 when there is no logged-in user info; when user info exists,
        // its user_id must be non-null, or checkNotNull throws.
        LoginUserInfoBean user = companion.getInstance().getLoginUserInfo();
        Integer userId = null;
        int id;
        if (((user != null) ? user.getUserInfo() : null) != null) {
            LoginUserInfoBean currentUser = companion.getInstance().getLoginUserInfo();
            UserInfoBean userInfo = currentUser != null ? currentUser.getUserInfo() : null;
            if (userInfo != null) {
                userId = userInfo.getUser_id();
            }
            Intrinsics.checkNotNull(userId);
            id = userId;
        } else {
            id = 0;
        }
        int intValue = id;
        // PROPERTIES[0] is the goodsType property reference that the delegate is keyed by.
        int intValue1 = ((Number) goodsTypeDelegate.getValue(PROPERTIES[0])).intValue();
        // The page is copied into a local now, so a later change to this.page does not alter this
        // request.
        int page = this.page;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        value.getClass();
        LiveRequestCallback callback = new LiveRequestCallback(activity) {
            @Override
            public void onFailure(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                super.onFailure(throwable);
                DecorationGoodsFragment.finishRefresh(DecorationGoodsFragment.this);
            }

            @Override
            public void onSuccessful(BaseResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // Only code 200 counts as success; any other code gets the same cleanup as a
                // thrown failure.
                if ((response.getCode()) == 200) {
                    List data = (List) response.getData();
                    // A null data field is treated as an empty page.
                    if (data == null) {
                        data = EmptyList.INSTANCE;
                    }
                    DecorationGoodsFragment.Companion companion2 = DecorationGoodsFragment.Companion;
                    DecorationGoodsFragment fragment = DecorationGoodsFragment.this;
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // Stops the pull-to-refresh spinner if this response answers a refresh.
                    if ((((GoodsBinding) binding).refreshLayout.isRefreshing())) {
                        ViewBinding binding2 = DecorationGoodsFragment.this.binding;
                        Intrinsics.checkNotNull(binding2);
                        ((GoodsBinding) binding2).refreshLayout.setRefreshing(false);
                    }
                    BaseQuickAdapter it = fragment.goodsAdapter;
                    // Ends the load-more spinner so the next scroll to the bottom can trigger
                    // another page.
                    if (it.getLoadMoreModule().isLoading()) {
                        it.getLoadMoreModule().loadMoreComplete();
                    }
                    // Page 1 is the first load or a reload, such as the one EquipCallback starts,
                    // so the old items are dropped and the state view depends on whether anything
                    // came back.
                    if ((fragment.page) == 1) {
                        if (!data.isEmpty()) {
                            // a full page holds 20 items, so more may follow
                            if ((data.size()) >= 20) {
                                it.getLoadMoreModule().setEnableLoadMore(true);
                            }
                            ViewBinding binding3 = fragment.binding;
                            Intrinsics.checkNotNull(binding3);
                            StateLayout stateLayout = ((GoodsBinding) binding3).stateLayout;
                            Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
                            stateLayout.showContent(null);
                        } else {
                            ViewBinding binding4 = fragment.binding;
                            Intrinsics.checkNotNull(binding4);
                            StateLayout stateLayout = ((GoodsBinding) binding4).stateLayout;
                            Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
                            stateLayout.showEmpty(null);
                        }
                        // The empty branch also clears, so an empty page 1 leaves no old items on
                        // screen behind the empty view.
                        fragment.goodsList.clear();
                        it.notifyDataSetChanged();
                    }
                    // Fewer than 20 items marks the last page and ends load-more; for example, 7
                    // items on page 3 stop any further loads.
                    if ((data.size()) < 20) {
                        it.getLoadMoreModule().loadMoreEnd(false);
                    }
                    if (!data.isEmpty()) {
                        fragment.goodsList.addAll(data);
                        if ((fragment.page) == 1) {
                            // On page 1 the whole list was replaced, so a full refresh is used
                            // instead of a range insert.
                            it.notifyDataSetChanged();
                        } else {
                            // The start index is taken after addAll, so it is list size minus the
                            // new count. For example, 20 old and 5 new items give index 20 with count 5.
                            int i3 = 0;
                            ArrayList list = fragment.goodsList;
                            if (list.size() != 0) {
                                i3 = list.size() - data.size();
                            }
                            it.notifyItemRangeInserted(i3, data.size());
                        }
                    }
                } else {
                    response.getMsg();
                    DecorationGoodsFragment.finishRefresh(DecorationGoodsFragment.this);
                }
            }
        };
        // Starts the request through the view model with the user id, goods type, page and the
        // callback above.
        ViewModelLauncher.launch(value, new BackpackLoadCoroutine(value, intValue, intValue1, page, callback, null));
    }

    /**
     * Nothing is observed here; results arrive through the request callback instead.
     */
    @Override
    public void initObservers() {
    }

    /** A page of the given goods type, as the backpack's pager (Kotlin) asks for it. */
    public static DecorationGoodsFragment newInstance(int goodsType) {
        return Companion.newInstance(goodsType);
    }

    public static final class Companion {
        /**
         * The goods type is stored before the fragment is returned, so loadGoods can read it on
         * the first load.
         */
        public static DecorationGoodsFragment newInstance(int goodsType) {
            DecorationGoodsFragment fragment = new DecorationGoodsFragment();
            ArgumentDelegate delegate$iv = fragment.goodsTypeDelegate;
            Integer value = goodsType;
            delegate$iv.setValue(DecorationGoodsFragment.PROPERTIES[0], value);
            return fragment;
        }
    }

    /**
     * The only property reference is goodsType; index 0 is used by every delegate getValue and
     * setValue call.
     */
    public static final KProperty<Object>[] PROPERTIES = new KProperty[]{(KProperty) new MutablePropertyReference1Impl(DecorationGoodsFragment.class, "goodsType", "getGoodsType()I", 0)};
    /**
     * Shared cleanup for failed or non-200 loads. It stops the refresh spinner and rolls back a
     * failed load-more by lowering page and marking the load as failed, so a retry asks for the
     * same page. For example, a failing page 3 leaves page at 2, and the next load-more requests 3
     * again. The error view is shown only while the state layout is still LOADING, which happens
     * on the first load.
     */
    public static final void finishRefresh(DecorationGoodsFragment fragment) {
        ViewBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        if ((((GoodsBinding) binding).refreshLayout.isRefreshing())) {
            ViewBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            ((GoodsBinding) binding2).refreshLayout.setRefreshing(false);
        }
        BaseQuickAdapter it = fragment.goodsAdapter;
        if (it.getLoadMoreModule().isLoading()) {
            fragment.page--;
            it.getLoadMoreModule().loadMoreFail();
        }
        ViewBinding binding3 = fragment.binding;
        Intrinsics.checkNotNull(binding3);
        if ((((GoodsBinding) binding3).stateLayout.getStatus()) == Status.LOADING) {
            ViewBinding binding4 = fragment.binding;
            Intrinsics.checkNotNull(binding4);
            StateLayout stateLayout = ((GoodsBinding) binding4).stateLayout;
            Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
            stateLayout.showError(null);
        }
    }
}
