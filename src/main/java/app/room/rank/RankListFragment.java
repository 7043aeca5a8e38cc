/*
 * Shows a paged list of a room's online users, with swipe-to-refresh and load-more. setupView
 * creates the adapter and wires the refresh and item-click listeners. observeData listens to the
 * view model: each online-user result appends rows and advances the page, clearing old rows first
 * while a swipe refresh is showing, and the refresh trigger restarts from page 1. The page field
 * is shared by the observers, RankRefreshListener, RankLoadMoreListener and reloadData. setupView
 * must run before observed data arrives, because every use of an unset adapter throws.
 */
package app.room.rank;

import android.os.BaseBundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.LazyKt;
import com.star.cosmo.room.bean.OnlineUserBean;
import com.star.cosmo.room.ui.rank.RankViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import lg.FragmentItemClickListener;
import observer.FunctionObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;
import app.room.rank3.RankUserAdapter;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import th.RoomFragmentRankBanPageBinding;

public final class RankListFragment extends BaseHiltRankListFragment<RoomFragmentRankBanPageBinding, RankViewModel> {

    /**
     * 默认值
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Resolves RankViewModel on first use from this fragment's own store, creation extras and
     * factory, all taken from the same owner lazy.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Room id, read once from the int argument roomId. It is 0 when there is no arguments bundle,
     * and also 0 when the key is absent, since getInt defaults to 0.
     */
    public final Lazy roomIdLazy;
    public RankUserAdapter adapter;
    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh and advanced only when a
     * result arrives that is not marked as ended.
     */
    public int page = 1;

    public RankListFragment() {
        Lazy roomIdDelegate = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                BaseBundle arguments = RankListFragment.this.getArguments();
                return arguments != null ? Integer.valueOf(arguments.getInt("roomId")) : 0;
            }
        });
        roomIdLazy = roomIdDelegate;
        ParentFragmentGetter ownerProducer = new ParentFragmentGetter(/*fragment = */this);
        // NONE skips synchronisation on the owner lazy; the store, extras and factory producers
        // below all share this one lazy, so they resolve the same owner.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        Lazy lambda = LazyKt.lazy(mode, new OwnerGetter(ownerProducer));

        viewModelDelegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RankViewModel.class), new ViewModelStoreGetter(lambda), new CreationExtrasGetter(lambda), new FactoryGetter(this, lambda));
    }

    public final int getRoomId() {
        return ((Number) this.roomIdLazy.getValue()).intValue();
    }

    @Override
    public void setupView(RoomFragmentRankBanPageBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Starts with an empty mutable list; rows arrive only through the observers.
        this.adapter = new RankUserAdapter(activity, new ArrayList());
        Intrinsics.checkNotNull(this.mBinding);
        RoomFragmentRankBanPageBinding pageBinding = (RoomFragmentRankBanPageBinding) this.mBinding;
        SwipeRefreshLayout refreshLayout = pageBinding.srLayout;
        RankRefreshListener refreshListener = new RankRefreshListener(this);
        refreshLayout.setOnRefreshListener(refreshListener);
        BaseQuickAdapter itemAdapter = this.adapter;
        if (itemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else {
            // Item clicks go to FragmentItemClickListener, built with this fragment and 2.
            itemAdapter.setOnItemClickListener(new FragmentItemClickListener(this, 2));

            Intrinsics.checkNotNull(this.mBinding);
            pageBinding = (RoomFragmentRankBanPageBinding) this.mBinding;
            RecyclerView recyclerView = pageBinding.rvList;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvList");
            BaseQuickAdapter listAdapter = this.adapter;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            } else {
                recyclerView.setAdapter(listAdapter);
            }
        }
    }

    @Override
    public RoomFragmentRankBanPageBinding createBinding() {
        // Inflates with no parent, then looks up each required child in turn; missingId always
        // holds the id of the child currently being checked.
        View view = this.getLayoutInflater().inflate(top.hbsfes.tali.R.layout.room_fragment_rank_ban_page, null, false);
        int missingId = top.hbsfes.tali.R.id.iv_bg;
        ImageView bgView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, top.hbsfes.tali.R.id.iv_bg);
        if (bgView != null) {
            missingId = top.hbsfes.tali.R.id.rv_list;
            RecyclerView rvList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, top.hbsfes.tali.R.id.rv_list);
            if (rvList != null) {
                missingId = top.hbsfes.tali.R.id.sr_layout;
                SwipeRefreshLayout srLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, top.hbsfes.tali.R.id.sr_layout);
                if (srLayout != null) {
                    missingId = top.hbsfes.tali.R.id.tv_online_count;
                    TextView onlineCountView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, top.hbsfes.tali.R.id.tv_online_count);
                    if (onlineCountView != null) {
                        return new RoomFragmentRankBanPageBinding((FrameLayout) view, rvList, srLayout);
                    }
                }
            }
        }

        // Worked case: iv_bg is found but rv_list is not, so missingId still holds rv_list's id
        // and the message names rv_list's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void observeData() {
        LiveData liveData = this.getRankViewModel().onlineUsers;
        FunctionObserver usersObserver = new FunctionObserver(2, new Function1() {
            @Override
            public final Object invoke(Object value) {
                if (value != null) {
                    OnlineUserBean bean = (OnlineUserBean) value;
                    int defaultIndex = RankListFragment.DEFAULT_INDEX;
                    RankListFragment f = RankListFragment.this;
                    // An ended result stops further load-more. Otherwise load-more is re-armed and
                    // the page advances, so a result for page 1 leaves page at 2 for the next
                    // load-more request.
                    if (bean.is_ended()) {
                        BaseQuickAdapter adapter = f.adapter;
                        if (adapter != null) {
                            adapter.getLoadMoreModule().loadMoreEnd(false);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        BaseQuickAdapter adapter = f.adapter;
                        if (adapter != null) {
                            adapter.getLoadMoreModule().setOnLoadMoreListener(new RankLoadMoreListener(f));
                            BaseQuickAdapter adapterC = f.adapter;
                            if (adapterC != null) {
                                adapterC.getLoadMoreModule().loadMoreComplete();
                                int currentPage = f.page;
                                f.page = currentPage + 1;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }

                    // While the swipe spinner is showing, the old rows are dropped before the new
                    // ones are appended, so a refresh replaces the list instead of extending it.
                    // The spinner is then stopped.
                    if (((RoomFragmentRankBanPageBinding) f.mBinding).srLayout.isRefreshing()) {
                        BaseQuickAdapter adapterC = f.adapter;
                        if (adapterC != null) {
                            adapterC.getData().clear();
                            ((RoomFragmentRankBanPageBinding) f.mBinding).srLayout.setRefreshing(false);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }

                    // A null list adds nothing, but the paging and refresh state above has already
                    // been updated.
                    List<OnlineUserBean.User> users = bean.getList();
                    if (users != null) {
                        BaseQuickAdapter adapterC = f.adapter;
                        if (adapterC != null) {
                            adapterC.addData((Collection) users);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        });
        liveData.observe(this, usersObserver);
        // Any non-null value on the refresh trigger restarts from page 1, whatever the Boolean
        // holds.
        liveData = this.getRankViewModel().refreshTrigger;
        FunctionObserver refreshObserver = new FunctionObserver(2, new Function1() {
            @Override
            public final Object invoke(Object value) {
                if (value != null) {
                    Boolean refresh = (Boolean) value;
                    RankListFragment fragment = RankListFragment.this;
                    fragment.page = 1;
                    fragment.getRankViewModel().fetchOnlineUsers(fragment.getRoomId(), fragment.page, 2);
                    BaseQuickAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        // The data is cleared after the fetch call, and the list is told at once.
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
        });
        liveData.observe(this, refreshObserver);
    }

    @Override
    public void reloadData() {
        // Requests the current page again without changing it, using the same third argument 2 as
        // the other fetch calls.
        this.getRankViewModel().fetchOnlineUsers(this.getRoomId(), this.page, 2);
    }

    public final RankViewModel getRankViewModel() {
        // The first call creates the view model through the lazy; the fragment's view model store
        // cannot be read while the fragment is detached, so calling this before attach throws.
        return (RankViewModel) this.viewModelDelegate.getValue();
    }

    /** The same view model under the name the row actions read (EnableUserAction). */
    public final RankViewModel getViewModel() {
        return getRankViewModel();
    }
}
