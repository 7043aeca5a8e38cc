/*
 * Shows a paged list of guild notices (GuildFeedback) for guildId, with pull-to-refresh and
 * load-more. Every request goes through loadGuilds, which launches a fetch on the fragment-scoped
 * GuildViewModel for the current page. Loaded pages arrive on feedbackData and error text on
 * feedbackMessage. The two observers update feedbackList, the adapter and the refresh, load-more
 * and state views. page is the shared cursor: refresh sets it to 1, load-more increments it, and a
 * failed load-more decrements it.
 */
package app.guild.requests;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import adapter.GuildAdapter;

import databinding.GuildListBinding;

import com.drake.statelayout.StateLayout;
import com.drake.statelayout.Status;
import com.star.cosmo.mine.bean.GuildDataEntity;
import com.star.cosmo.mine.bean.GuildFeedback;
import com.star.cosmo.mine.ui.guild.GuildViewModel;

import app.ktx.ViewModelLauncher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Collection;

public final class GuildListFragment extends HiltVmFragment {
    public static final int placeholder;
    public static final int COMPANION_MARKER = 0;
    /**
     * 1-based number of the page last requested. The constructor sets it to 1, and the data
     * handler treats page 1 as a fresh list rather than an extra page.
     */
    public int page;
    public int offset;
    /** The guild whose notices are listed; the guild message screen sets it. */
    public int guildId;
    /**
     * GuildViewModel resolved on first getValue() and scoped to this fragment's own
     * ViewModelStore. Every later getValue() returns that same instance.
     */
    public final Lazy viewModel;
    /**
     * Rows shown by the adapter. They are cleared only when page 1 arrives and are appended to for
     * each page.
     */
    public final ArrayList<GuildFeedback> feedbackList = new ArrayList<>();
    public final GuildAdapter adapter = new GuildAdapter();

    static {
        placeholder = 0;
    }

    public GuildListFragment() {
        // The owner producer returns this fragment. The store, creation extras and factory are all
        // read from that owner only when the view model is first requested.
        OwnerProducer ownerProducer = new OwnerProducer(this);
        // This lazy uses no synchronization, so the owner must first be requested from a single
        // thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerInitializer(ownerProducer));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GuildViewModel.class),
                new StoreProducer(owner), new ExtrasProducer(owner), new FactoryProducer(this, owner));
        page = 1;
    }

    @Override
    public final void initView(ViewBinding viewBinding) {
        GuildListBinding receiver = (GuildListBinding) viewBinding;
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        RecyclerView recyclerView = receiver.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        ArrayList<GuildFeedback> feedbackList = this.feedbackList;
        GuildAdapter mAdapter = this.adapter;
        // The observers later add to this same list and only call notify methods, so feedbackList
        // must remain the list the adapter displays.
        mAdapter.setNewInstance(feedbackList);
        // Load-more starts off. It is turned on only when page 1 brings at least 20 items.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new LoadMoreListener(this));
        recyclerView.setAdapter(mAdapter);
        receiver.swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this));
        mAdapter.setOnItemChildClickListener(new NoOpItemChildClickListener());
    }

    @Override
    public final ViewBinding createBinding() {
        ViewBinding inflate = GuildListBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public final void observeViewModel() {
        // Fills the list with a loaded page and updates the refresh, load-more and state views
        final class FeedbackDataHandler extends Lambda implements Function1 {
            FeedbackDataHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // Null emissions are ignored.
                if (obj != null) {
                    GuildDataEntity guildDataEntity = (GuildDataEntity) obj;
                    GuildListBinding mBinding = (GuildListBinding) GuildListFragment.this.binding;
                    Intrinsics.checkNotNull(mBinding);
                    // The refresh spinner is stopped whichever load produced this data.
                    if (mBinding.swipeRefresh.isRefreshing()) {
                        GuildListBinding mBinding2 = (GuildListBinding) GuildListFragment.this.binding;
                        Intrinsics.checkNotNull(mBinding2);
                        mBinding2.swipeRefresh.setRefreshing(false);
                    }
                    GuildAdapter guildAdapter = GuildListFragment.this.adapter;
                    // Completing the pending load-more lets the adapter fire the next one when the
                    // user scrolls to the end.
                    if (guildAdapter.getLoadMoreModule().isLoading()) {
                        guildAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    ArrayList<GuildFeedback> feedbackList = GuildListFragment.this.feedbackList;
                    // For page 1, the handler picks the content or empty state, then clears the
                    // old rows before the new ones are appended below.
                    if (GuildListFragment.this.page == 1) {
                        if (guildDataEntity.getList() != null && guildDataEntity.getList().size() > 0) {
                            GuildListBinding mBinding3 = (GuildListBinding) GuildListFragment.this.binding;
                            Intrinsics.checkNotNull(mBinding3);
                            StateLayout stateLayout = mBinding3.stateLayout;
                            Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
                            stateLayout.showContent(null);
                            // A full page of 20 means more may exist. For example, 20 items enable
                            // load-more and 19 disable it.
                            guildAdapter.getLoadMoreModule().setEnableLoadMore(guildDataEntity.getList().size() >= 20);
                        } else {
                            GuildListBinding mBinding4 = (GuildListBinding) GuildListFragment.this.binding;
                            Intrinsics.checkNotNull(mBinding4);
                            StateLayout stateLayout = mBinding4.stateLayout;
                            Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
                            // On an empty first page, the load-more setting is left as it was.
                            stateLayout.showEmpty(null);
                        }
                        // The clear runs before the append below, so page 1 replaces the rows
                        // instead of extending them.
                        feedbackList.clear();
                        guildAdapter.notifyDataSetChanged();
                    } else if (guildDataEntity.getList() == null || guildDataEntity.getList().size() < 20) {
                        guildAdapter.getLoadMoreModule().loadMoreEnd(false);
                    }

                    Collection list = guildDataEntity.getList();
                    // An empty or null list adds nothing, so no notify is needed.
                    if (list != null && !list.isEmpty()) {
                        feedbackList.addAll(guildDataEntity.getList());
                        if (GuildListFragment.this.page == 1) {
                            guildAdapter.notifyDataSetChanged();
                        } else {
                            // Worked example: with 20 rows, page 2 brings 7, so the list grows to
                            // 27. The insert then starts at 27 - 7 = 20 with a count of 7.
                            guildAdapter.notifyItemRangeInserted(feedbackList.size() - guildDataEntity.getList().size(),
                                    guildDataEntity.getList().size());
                        }
                    }
                }

                return Unit.INSTANCE;
            }
        }
        ((GuildViewModel) this.viewModel.getValue()).feedbackData.observe(this, new LiveDataObserver(new FeedbackDataHandler()));

        // Ends refreshing and loading and shows the error state after a failed load
        final class FeedbackMessageHandler extends Lambda implements Function1 {
            FeedbackMessageHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // A null message is ignored.
                if (obj != null) {
                    String message = (String) obj;
                    GuildListBinding mBinding = (GuildListBinding) GuildListFragment.this.binding;
                    Intrinsics.checkNotNull(mBinding);
                    if (mBinding.swipeRefresh.isRefreshing()) {
                        GuildListBinding mBinding2 = (GuildListBinding) GuildListFragment.this.binding;
                        Intrinsics.checkNotNull(mBinding2);
                        mBinding2.swipeRefresh.setRefreshing(false);
                    }

                    GuildAdapter guildAdapter = GuildListFragment.this.adapter;
                    if (guildAdapter.getLoadMoreModule().isLoading()) {
                        // Undoes the increment made by LoadMoreListener, so the next load-more
                        // asks for the same page again.
                        GuildListFragment.this.page--;
                        guildAdapter.getLoadMoreModule().loadMoreFail();
                    }

                    GuildListBinding mBinding3 = (GuildListBinding) GuildListFragment.this.binding;
                    Intrinsics.checkNotNull(mBinding3);
                    // The error view replaces the screen only while the first-load state is still
                    // LOADING. A failed refresh or load-more keeps the rows already shown.
                    if (mBinding3.stateLayout.getStatus() == Status.LOADING) {
                        GuildListBinding mBinding4 = (GuildListBinding) GuildListFragment.this.binding;
                        Intrinsics.checkNotNull(mBinding4);
                        StateLayout stateLayout = mBinding4.stateLayout;
                        Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
                        stateLayout.showError(null);
                    }
                }

                return Unit.INSTANCE;
            }
        }
        ((GuildViewModel) this.viewModel.getValue()).feedbackMessage.observe(this, new LiveDataObserver(new FeedbackMessageHandler()));
    }

    @Override
    public final void initListener() {
        // The loading state is set right after the first fetch is launched. The failure handler
        // shows the error view only if this LOADING status is still current.
        loadGuilds();
        GuildListBinding mBinding = (GuildListBinding) this.binding;
        Intrinsics.checkNotNull(mBinding);
        StateLayout stateLayout = mBinding.stateLayout;
        Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
        stateLayout.showLoading(null, false, true);
    }

    public final void loadGuilds() {
        GuildViewModel guildViewModel = (GuildViewModel) this.viewModel.getValue();
        // Sends guildId and the current page, so callers must set page before calling this.
        int offset = this.guildId;
        int page = this.page;
        ViewModelLauncher.launch(guildViewModel, new FetchGuildNoticeCoroutine(offset, page, guildViewModel));
    }

    /**
     * Supplies this fragment itself as the view-model owner.
     */
    public static final class OwnerProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        public OwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment;
        }
    }

    /**
     * Casts the produced owner to ViewModelStoreOwner. The constructor wraps this in a Lazy, so
     * the cast runs once.
     */
    public static final class OwnerInitializer extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public OwnerInitializer(OwnerProducer ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final Object invoke() {
            return (ViewModelStoreOwner) ownerProducer.invoke();
        }
    }

    /**
     * Returns the owner's ViewModelStore, which sets the view model's scope and lifetime.
     */
    public static final class StoreProducer extends Lambda implements Function0 {
        public final Lazy owner;

        public StoreProducer(Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            return ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        }
    }

    public static final class ExtrasProducer extends Lambda implements Function0 {
        public final Lazy owner;

        public ExtrasProducer(Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue());
            HasDefaultViewModelProviderFactory factoryOwner;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                factoryOwner = null;
            }
            // Uses the owner's default creation extras when it offers them, and
            // CreationExtras.Empty otherwise.
            return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }

    public static final class FactoryProducer extends Lambda implements Function0 {
        public final Fragment fragment;
        public final Lazy owner;

        public FactoryProducer(Fragment fragment, Lazy owner) {
            super(0);
            this.fragment = fragment;
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            // The owner's default factory is preferred over the fragment's. Here the owner is the
            // fragment itself, so both routes lead to the same fragment.
            ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue());
            HasDefaultViewModelProviderFactory factoryOwner;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                factoryOwner = null;
            }
            ViewModelProvider.Factory defaultViewModelProviderFactory;
            if (factoryOwner != null) {
                defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory;
                }
            }
            // Falls back to the fragment's own factory
            defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
            return defaultViewModelProviderFactory;
        }
    }
}
