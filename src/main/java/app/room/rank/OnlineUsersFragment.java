/*
 * Shows a paged list of a room's online users together with their total count. bindView creates an
 * empty OnlineUserAdapter and attaches it. onRefresh asks the shared RankViewModel for the page
 * held in pageIndex. observeRankList receives each page from the view model's onlineUsers data,
 * appends its users, rewrites the count label and moves pageIndex forward unless the page says the
 * list has ended. The adapter and pageIndex are the state these methods share, and the adapter
 * must exist before the first page arrives.
 */
package app.room.rank;

import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.room.order.LoadMoreListener;
import app.room.rank3.OnlineUserAdapter;

import com.star.cosmo.room.bean.OnlineUserBean;
import com.star.cosmo.room.ui.rank.RankViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import databinding.OnlineUsersBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.Unit;
import top.hbsfes.tali.R;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;

public final class OnlineUsersFragment extends OnlineUsersBaseFragment {
    /**
     * Room id from the "roomId" argument on first read; 0 without arguments or without the key.
     */
    public final Lazy roomId;
    public final ViewModelLazy viewModel;
    /**
     * Created in bindView. The observer below dereferences it, so no page may be delivered before
     * bindView has run.
     */
    public OnlineUserAdapter adapter;
    /**
     * The next page to request. It starts at 1 and only grows, by one for each page that is not
     * the last.
     */
    public int pageIndex;

    @Override // app.room.rank.OnlineUsersBaseFragment
    public final void observeRankList() {
        LiveData onlineUsers = ((RankViewModel) viewModel.getValue()).onlineUsers;
        // Handles one page in a fixed order: paging state first, then the count label, then the
        // rows.
        OnlineUsersObserver onlineUsersObserver = new OnlineUsersObserver(value -> {
            if (value != null) {
                OnlineUserBean bean = (OnlineUserBean) value;
                // On the last page, load-more is ended and pageIndex stays where it is.
                if (bean.is_ended()) {
                    OnlineUsersFragment.this.adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    // Otherwise the load-more listener is set again for every page, the footer is
                    // put into its loading state, and pageIndex advances. For example, starting at
                    // 1, two pages that are not the last leave pageIndex at 3, so the next
                    // onRefresh asks for page 3.
                    OnlineUsersFragment.this.adapter.getLoadMoreModule().setOnLoadMoreListener(new LoadMoreListener(OnlineUsersFragment.this, 1));
                    OnlineUsersFragment.this.adapter.getLoadMoreModule().loadMoreToLoading();
                    OnlineUsersFragment.this.pageIndex++;
                }
                OnlineUsersBinding binding = (OnlineUsersBinding) OnlineUsersFragment.this.mBinding;
                Intrinsics.checkNotNull(binding);
                // The count is shown in parentheses, so a count of 12 reads "(12)".
                binding.tvOnlineCount.setText("(" + bean.getCount() + ")");
                OnlineUsersBinding refreshBinding = (OnlineUsersBinding) OnlineUsersFragment.this.mBinding;
                Intrinsics.checkNotNull(refreshBinding);
                // During a refresh the old rows are cleared before the new page is added, so the
                // page replaces the list instead of extending it. The spinner is then stopped.
                if (refreshBinding.refreshLayout.isRefreshing()) {
                    OnlineUsersFragment.this.adapter.getData().clear();
                    OnlineUsersBinding clearBinding = (OnlineUsersBinding) OnlineUsersFragment.this.mBinding;
                    Intrinsics.checkNotNull(clearBinding);
                    clearBinding.refreshLayout.setRefreshing(false);
                }
                // A null list adds no rows, but the paging and count updates above still apply.
                List<OnlineUserBean.User> list = bean.getList();
                if (list != null) {
                    OnlineUsersFragment.this.adapter.addData((Collection) list);
                }
            }
            return Unit.INSTANCE;
        });
        onlineUsers.observe(this, onlineUsersObserver);
    }

    /**
     * Loads the page at pageIndex, which the observer has already moved past the last page it
     * received. The last argument is fixed at 0.
     */
    @Override // app.room.rank.OnlineUsersBaseFragment
    public final void onRefresh() {
        ((RankViewModel) this.viewModel.getValue()).loadOnlineUsers(((Number) this.roomId.getValue()).intValue(), this.pageIndex, 0);
    }

    @Override // app.room.rank.OnlineUsersBaseFragment
    public final void bindView(ViewBinding viewBinding) {
        // Only checks the parameter for null; every view below is reached through mBinding.
        Intrinsics.checkNotNullParameter((OnlineUsersBinding) viewBinding, "<this>");
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Starts empty; the observer adds the pages.
        adapter = new OnlineUserAdapter(requireActivity, new ArrayList());
        OnlineUsersBinding binding = (OnlineUsersBinding) mBinding;
        Intrinsics.checkNotNull(binding);
        // Swipe-to-refresh is turned off and given a listener that does nothing, so a user swipe
        // starts no reload here.
        binding.refreshLayout.setEnabled(false);
        OnlineUsersBinding listenerBinding = (OnlineUsersBinding) mBinding;
        Intrinsics.checkNotNull(listenerBinding);
        listenerBinding.refreshLayout.setOnRefreshListener(() -> { });
        OnlineUsersBinding listBinding = (OnlineUsersBinding) mBinding;
        Intrinsics.checkNotNull(listBinding);
        RecyclerView recyclerView = listBinding.rvList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvList");
        recyclerView.setAdapter(adapter);
    }

    @Override // app.room.rank.OnlineUsersBaseFragment
    public final ViewBinding createBinding() {
        // Builds the binding by hand. The layout root must itself be a SwipeRefreshLayout,
        // otherwise the cast below throws ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.room_fragment_rank_online_page, null, false);
        // id of the first required child that is missing
        int missingId = R.id.iv_bg;
        // missingId holds the next required child to check, and each child that is found moves it
        // on, so the exception names the first child that is absent. iv_bg must exist but is not
        // kept in the binding.
        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_bg) != null) {
            missingId = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_list);
            if (rvList != null) {
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view;
                TextView tvOnlineCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_online_count);
                if (tvOnlineCount != null) {
                    // The root is passed twice, once as the binding's root and once as its
                    // refreshLayout.
                    return new OnlineUsersBinding(refreshLayout, rvList, refreshLayout, tvOnlineCount);
                }
                missingId = R.id.tv_online_count;
            }
        }
        // For example, if iv_bg is found but rv_list is not, missingId stays at rv_list and the
        // message ends with that resource's name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    public OnlineUsersFragment() {
        this.roomId = LazyKt.lazy(() -> {
            BaseBundle arguments;
            return (arguments = OnlineUsersFragment.this.getArguments()) != null ? arguments.getInt("roomId") : 0;
        });
        // Page numbering starts at 1.
        this.pageIndex = 1;

        // The providers share one unlocked Lazy owner that resolves to this fragment, so the
        // RankViewModel lives in this fragment's store and is created on the first getValue()
        // while the fragment is attached.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(RankViewModel.class),
                new ViewModelStoreProvider(lazy),
                new CreationExtrasProvider(lazy),
                new FactoryProvider(this, lazy));
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Returns the fragment it holds.
     */
    public final static class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        public final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        public final Fragment invoke() {
            return this.fragment;
        }
    }

    /**
     * Casts the provided fragment to its ViewModelStoreOwner role.
     */
    public final static class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        public final Function0 fragmentProvider;

        public OwnerProvider(FragmentProvider fragmentProvider) {
            super(0);
            this.fragmentProvider = fragmentProvider;
        }

        public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) this.fragmentProvider.invoke();
        }
    }

    /**
     * Reads the store from the shared owner.
     */
    public final static class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Lazy owner;

        public ViewModelStoreProvider(Lazy lazy) {
            super(0);
            this.owner = lazy;
        }

        public final ViewModelStore invoke() {
            return ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
        }
    }

    /**
     * Uses the owner's default extras when it provides them and an empty set otherwise.
     */
    public final static class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        public final Lazy owner;

        public CreationExtrasProvider(Lazy lazy) {
            super(0);
            this.owner = lazy;
        }

        public final CreationExtras invoke() {
            ViewModelStoreOwner ownerOf = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = ownerOf instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerOf : null;
            return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }

    /**
     * Uses the owner's default factory, or this fragment's own when the owner has none or returns
     * null.
     */
    public final static class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment fragment;
        public final Lazy owner;

        public FactoryProvider(Fragment fragment, Lazy lazy) {
            super(0);
            this.fragment = fragment;
            this.owner = lazy;
        }

        public final ViewModelProvider.Factory invoke() {
            ViewModelStoreOwner ownerOf = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = ownerOf instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerOf : null;
            if (hasDefaultViewModelProviderFactory != null) {
                ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory;
                }
            }
            ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory2;
        }
    }
}
