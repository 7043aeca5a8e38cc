/*
 * Shows the user's box items in a three-column grid with pull-to-refresh and a StateLayout that
 * switches between loading, content, empty and error pages. onLoadData shows the loading page and
 * calls loadBoxData, which launches ItemBagLoadCoroutine on the DecorationViewModel with a
 * BoxDataCallback. That callback replaces the whole items list on each successful response, so
 * there is no paging. Failures go through showError, which stops the refresh and load-more
 * indicators and swaps in the error page only while the loading page is up. The dialog fields are
 * public and shared with callbacks and listeners in this package, such as ComposeCallback.
 */
package app.decoration.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.MineFragmentMyBoxBinding;
import app.dialog.BoxItemDialogFragment;
import app.dialog.BoxSelectDialog;
import app.dialog.DecomposesDialog;
import app.util.DimensionUtils;
import adapters.BaseItemAdapter;

import com.drake.statelayout.StateLayout;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.view.GridSpacingItemDecoration;
import com.star.cosmo.mine.bean.BoxItemBean;
import com.star.cosmo.mine.ui.decoration.DecorationViewModel;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;
import app.decoration.ui.RefreshListener;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.ktx.ViewModelLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;
import om.ArgumentDelegate;
import kotlin.reflect.KProperty;
import top.hbsfes.tali.R;
import com.drake.statelayout.Status;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import java.util.ArrayList;
import java.util.List;

public final class BoxFragment extends BaseHiltDialogFragment {
    /**
     * Index 0 is the reference to the category property, which setCategory passes to the
     * ArgumentDelegate as the property key.
     */
    public static final KProperty<Object>[] PROPERTIES;
    public static final Companion Companion;

    public BoxSelectDialog boxSelectDialog;

    /**
     * May be null: ComposeCallback checks it before dismissing, so a compose that succeeds with no
     * dialog set only reloads the list.
     */
    public BoxItemDialogFragment boxItemDialog;

    public DecomposesDialog decomposesDialog;

    /** The decompose dialog while its request runs, under the name DecomposesCallback and BoxItemConfirmListener use. */
    public DialogFragment pendingDialog;

    /** The select sheet under the name BoxItemConfirmListener reads (confirmDialog). */
    public BoxSelectDialog getConfirmDialog() {
        return boxSelectDialog;
    }

    public void setConfirmDialog(BoxSelectDialog dialog) {
        this.boxSelectDialog = dialog;
    }

    /** The compose dialog under the name BoxItemConfirmListener writes (dialog); ComposeCallback dismisses boxItemDialog. */
    public BoxItemDialogFragment getDialog() {
        return boxItemDialog;
    }

    public void setDialog(BoxItemDialogFragment dialog) {
        this.boxItemDialog = dialog;
    }

    /**
     * Fragment-argument delegate for category, written through setCategory with PROPERTIES[0] as
     * the property key.
     */
    public final ArgumentDelegate category = new ArgumentDelegate<>();

    /**
     * Created on the first getValue by the lazy built in the constructor. The owner chain ends at
     * this fragment, so the ViewModel lives in the fragment's own ViewModelStore rather than the
     * activity's.
     */
    public final Lazy<DecorationViewModel> viewModel;

    /** Sets the category argument (the backpack's pager gives 1). */
    public void setCategory(int value) {
        category.setValue(PROPERTIES[0], value);
    }

    /**
     * The list handed to the adapter in initView; BoxDataCallback clears and refills this same
     * list object, then notifies the adapter.
     */
    public final ArrayList<BoxItemBean.Item> items;

    /**
     * Its load-more module and click listener are set up in initView; showError and
     * BoxDataCallback read its load-more state to end a pending load.
     */
    public final DecorationItemAdapter adapter;

    static {
        KProperty<Object>[] kVarArr = new KProperty[1];
        kVarArr[0] = new PropertyReference1Impl(BoxFragment.class, "category", "getCategory()I", 0);
        PROPERTIES = kVarArr;
        Companion = new Companion();
    }

    /**
     * Result handler for one loadBoxData request, holding the fragment it updates; loadBoxData
     * builds a new one for each request.
     */
    public static final class BoxDataCallback extends LiveRequestCallback<BoxItemBean> {

        public final BoxFragment fragment;

        public BoxDataCallback(BoxFragment boxFragment, FragmentActivity fragmentActivity) {
            super(fragmentActivity);
            this.fragment = boxFragment;
            // The activity is null-checked only after the superclass constructor has already
            // received it.
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
        }

        @Override
        public void onFailure(Throwable th) {
            Intrinsics.checkNotNullParameter(th, "throwable");
            super.onFailure(th);
            // Any thrown failure is reported as a network error message through showError.
            BoxFragment.showError(this.fragment, "网络异常");
        }

        @Override
        public void onSuccessful(BaseResponse<BoxItemBean> baseResponse) {
            Intrinsics.checkNotNullParameter(baseResponse, "response");
            // Only code 200 is handled; any other code leaves the refresh spinner, the load-more
            // state and the page untouched.
            if (baseResponse.getCode() == 200) {
                BoxItemBean data = baseResponse.getData();
                // A missing data body and a missing item list both leave item_list null, which
                // ends in the no-data error branch below.
                List<BoxItemBean.Item> item_list = data == null ? null : data.getItem_list();
                BoxFragment boxFragment = this.fragment;
                if (item_list != null) {
                    ViewBinding binding = boxFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // Ends the pull-to-refresh that led to this request; on a first load nothing
                    // is refreshing, so this is skipped.
                    if (((MineFragmentMyBoxBinding) binding).swipeRefreshLayout.isRefreshing()) {
                        ViewBinding binding2 = boxFragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        ((MineFragmentMyBoxBinding) binding2).swipeRefreshLayout.setRefreshing(false);
                    }
                    DecorationItemAdapter adapter = boxFragment.adapter;
                    // Reports load-more success to the adapter only if a load-more was in
                    // progress.
                    if (adapter.getLoadMoreModule().isLoading()) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // Picks the page from the new list: for example, 4 items show the content page
                    // and an empty list shows the empty page.
                    if (!item_list.isEmpty()) {
                        ViewBinding binding3 = boxFragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        StateLayout stateLayout = ((MineFragmentMyBoxBinding) binding3).stateLayout;
                        Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
                        stateLayout.showContent(null);
                    } else {
                        ViewBinding binding4 = boxFragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        StateLayout stateLayout2 = ((MineFragmentMyBoxBinding) binding4).stateLayout;
                        Intrinsics.checkNotNullExpressionValue(stateLayout2, "mBinding.stateLayout");
                        stateLayout2.showEmpty(null);
                    }
                    ArrayList<BoxItemBean.Item> arr = boxFragment.items;
                    // Each response replaces the list rather than appending: with 6 items held and
                    // 3 returned, the list ends up holding just those 3.
                    arr.clear();
                    if (!item_list.isEmpty()) {
                        arr.addAll(item_list);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A null list goes to showError, which shows this text only if the loading
                    // page is still up.
                    BoxFragment.showError(boxFragment, "暂无数据");
                }
            }
        }
    }

    public static final class Companion {
    }

    /**
     * Supplies this fragment as the producer that OwnerProvider reads.
     */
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
     * Returns the producer's fragment as the ViewModelStoreOwner; the cast holds because Fragment
     * implements that interface.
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
     * Prefers the owner's default factory and falls back to this fragment's own default factory
     * when the owner offers none.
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

    public BoxFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One owner lazy is shared by the store, extras and factory providers, so the owner is
        // resolved once. NONE mode adds no locking, so this lazy must be read from a single
        // thread.
        Lazy lazy_lock = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // Nothing is built here: the DecorationViewModel is created or fetched on the first
        // viewModel.getValue, as in loadBoxData.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DecorationViewModel.class), new ViewModelStoreProvider(lazy_lock), new CreationExtrasProvider(lazy_lock), new FactoryProvider(this, lazy_lock));
        this.items = new ArrayList<>();
        this.adapter = new DecorationItemAdapter();
    }

    /**
     * Static helper used by BoxDataCallback for both failures and missing data. The binding must
     * be non-null or checkNotNull throws, so it can only run while the view exists.
     */
    public static final void showError(BoxFragment boxFragment, String str) {
        ViewBinding binding = boxFragment.binding;
        Intrinsics.checkNotNull(binding);
        if (((MineFragmentMyBoxBinding) binding).swipeRefreshLayout.isRefreshing()) {
            ViewBinding binding2 = boxFragment.binding;
            Intrinsics.checkNotNull(binding2);
            ((MineFragmentMyBoxBinding) binding2).swipeRefreshLayout.setRefreshing(false);
        }
        BaseItemAdapter adapter = boxFragment.adapter;
        if (adapter.getLoadMoreModule().isLoading()) {
            // Marks a pending load-more as failed rather than complete.
            adapter.getLoadMoreModule().loadMoreFail();
        }
        ViewBinding binding3 = boxFragment.binding;
        Intrinsics.checkNotNull(binding3);
        // The error page replaces only the loading page. If content is already shown, as after a
        // failed refresh, the old items stay and the message is not displayed.
        if (((MineFragmentMyBoxBinding) binding3).stateLayout.getStatus() == Status.LOADING) {
            ViewBinding binding4 = boxFragment.binding;
            Intrinsics.checkNotNull(binding4);
            ErrorMessageSetter errorMessageSetter = new ErrorMessageSetter(boxFragment, str);
            StateLayout stateLayout = ((MineFragmentMyBoxBinding) binding4).stateLayout;
            // shows the message in the error page's text view
            stateLayout.onError(errorMessageSetter);
            ViewBinding binding5 = boxFragment.binding;
            Intrinsics.checkNotNull(binding5);
            StateLayout stateLayout2 = ((MineFragmentMyBoxBinding) binding5).stateLayout;
            Intrinsics.checkNotNullExpressionValue(stateLayout2, "mBinding.stateLayout");
            stateLayout2.showError(null);
        }
    }

    /**
     * Nothing is observed here; results reach the fragment through BoxDataCallback rather than
     * LiveData.
     */
    @Override
    public void initObserver() {
    }

    /**
     * Starts one item-bag request. requireActivity throws IllegalStateException when the fragment
     * is not attached, so this must not run after detach.
     */
    public final void loadBoxData() {
        DecorationViewModel decorationViewModel = (DecorationViewModel) this.viewModel.getValue();
        FragmentActivity requireActivity = requireActivity();
        BoxDataCallback boxDataCallback = new BoxDataCallback(this, requireActivity);
        ViewModelLauncher.launch(decorationViewModel, new ItemBagLoadCoroutine(decorationViewModel, 1, boxDataCallback, null));
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent; the root is cast to FrameLayout when the binding is built.
        View inflate = getLayoutInflater().inflate(R.layout.mine_fragment_my_box, null, false);
        // i2 holds the id being looked up, so the exception below names the first missing view: if
        // stateLayout is absent, for example, the message carries that resource name.
        int i2 = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.recyclerView);
        if (recyclerView != null) {
            i2 = R.id.stateLayout;
            StateLayout stateLayout = (StateLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.stateLayout);
            if (stateLayout != null) {
                i2 = R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.swipeRefreshLayout);
                if (swipeRefreshLayout != null) {
                    return new MineFragmentMyBoxBinding((FrameLayout) inflate, recyclerView, stateLayout, swipeRefreshLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public void initView(ViewBinding viewBinding) {
        MineFragmentMyBoxBinding mineFragmentMyBoxBinding = (MineFragmentMyBoxBinding) viewBinding;
        Intrinsics.checkNotNullParameter(mineFragmentMyBoxBinding, "<this>");
        // Three columns, matching the span count given to the spacing decoration below.
        mineFragmentMyBoxBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        mineFragmentMyBoxBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DimensionUtils.dpToPx(10.0f), DimensionUtils.dpToPx(10.0f), DimensionUtils.dpToPx(20.0f)));
        // The adapter works on the items list that BoxDataCallback refills.
        this.adapter.setNewInstance(this.items);
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(new GoodsReloadRunnable(this));
        mineFragmentMyBoxBinding.recyclerView.setAdapter(this.adapter);
        // Load-more is disabled right after its listener is set, so reaching the end of the list
        // does not call GoodsReloadRunnable while it stays off.
        this.adapter.getLoadMoreModule().setEnableLoadMore(false);
        // A pull-to-refresh runs RefreshListener, bound to this fragment.
        RefreshListener refreshListener = new RefreshListener(this);
        mineFragmentMyBoxBinding.swipeRefreshLayout.setOnRefreshListener(refreshListener);
        // Item taps go to BoxItemClickListener, bound to this fragment.
        this.adapter.setOnItemClickListener(new BoxItemClickListener(this));
    }

    @Override
    public void onLoadData() {
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        StateLayout stateLayout = ((MineFragmentMyBoxBinding) binding).stateLayout;
        Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
        // The loading page must be up before the request, because showError only swaps in the
        // error page when the status is LOADING.
        stateLayout.showLoading(null, false, true);
        loadBoxData();
    }
}
