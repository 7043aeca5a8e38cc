/*
 * Shows a paged list of fans from a RelationshipViewModel, with pull-to-refresh, load-more and a
 * state layout for loading, empty, error and content views. FansRefreshListener sets page to 1 and
 * FansLoadMoreListener raises it by one, and both then call loadData, which sends the page to the
 * ViewModel. The fans observer replaces the list on page 1 or appends later pages. The error
 * observer stops the spinners, undoes a failed load-more's page step and shows the error view if
 * the screen was still loading.
 */
package relationship.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;
import com.drake.statelayout.Status;
import com.star.cosmo.mine.bean.FansData;
import com.star.cosmo.mine.ui.relationship.RelationshipViewModel;

import java.util.ArrayList;

import app.ktx.ViewModelLauncher;
import databinding.RelationshipListBinding;
import fans.FansItemChildClickListener;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import mine.guild.FansAdapter;

public final class FansListFragment extends HiltFragmentBaseK {

    /**
     * Created on first getValue from the providers built in the constructor, so the ViewModel
     * lives in this fragment's own store.
     */
    public final ViewModelLazy viewModel;

    /**
     * Rows the adapter shows; only the fans observer changes it, clearing it on page 1 and
     * appending otherwise.
     */
    public final ArrayList<FansData> fans = new ArrayList<>();

    public final FansAdapter adapter = new FansAdapter();

    /**
     * Page sent by loadData; refresh resets it to 1, load-more adds one, and a failed load-more
     * subtracts that one again.
     */
    public int page = 1;

    public static final int START_INDEX = 0;

    public FansListFragment() {
        final FansListFragment$fragmentProvider fragmentProvider = new FansListFragment$fragmentProvider(this);
        // A single lazy owner is shared by the store, extras and factory providers; NONE does no
        // locking, so the first read must not race with another thread.
        final Lazy<ViewModelStoreOwner> ownerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new FansListFragment$ownerProvider(fragmentProvider));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RelationshipViewModel.class), new FansListFragment$storeProvider(ownerLazy), new FansListFragment$extrasProvider(ownerLazy), new FansListFragment$factoryProvider(this, ownerLazy));
    }

    @Override
    public final void initView(ViewBinding viewbinding) {
        RelationshipListBinding listBinding = (RelationshipListBinding) viewbinding;

        RecyclerView rvList = listBinding.rvList;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.requireActivity());
        rvList.setLayoutManager(linearLayoutManager);

        adapter.setNewInstance(this.fans);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new FansLoadMoreListener(this));
        rvList.setAdapter(adapter);
        // Kept off until the first result turns it on in the fans observer, so page 2 cannot be
        // requested before page 1 arrives.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setLoadMoreView(new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView());

        SwipeRefreshLayout srLayout = listBinding.srLayout;
        srLayout.setOnRefreshListener(new FansRefreshListener(this));

        adapter.setOnItemChildClickListener(new FansItemChildClickListener(this));
    }

    @Override
    public final ViewBinding createBinding() {
        return RelationshipListBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public final void retry() {
        this.loadData();
        StateLayout stateLayout = ((RelationshipListBinding) this.binding).stateLayout;
        Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
        // Showing LOADING after a retry lets a repeated failure show the error view again, since
        // the error observer acts only on that status.
        stateLayout.showLoading(null, false, true);
    }

    @Override
    public final void observeData() {
        LiveData fansList = ((RelationshipViewModel) FansListFragment.this.viewModel.getValue()).fansData;

        final class FansObserver extends Lambda implements Function1 {
            public FansObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    ArrayList list = (ArrayList) o;
                    FansListFragment fragment = FansListFragment.this;
                    RelationshipListBinding listBinding = (RelationshipListBinding) fragment.binding;
                    // Refresh and load-more both end here, so each spinner is stopped only if it
                    // is running.
                    if (listBinding.srLayout.isRefreshing()) {
                        listBinding.srLayout.setRefreshing(false);
                    }
                    FansAdapter adapter = fragment.adapter;
                    if (adapter.getLoadMoreModule().isLoading()) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    ArrayList<FansData> fans = fragment.fans;
                    // On page 1 the state view follows the result size, and old rows are dropped
                    // before the new ones are added.
                    if (fragment.page == 1) {
                        StateLayout stateLayout = listBinding.stateLayout;
                        if (list.size() > 0) {
                            stateLayout.showContent(null);
                        } else {
                            stateLayout.showEmpty(null);
                        }
                        adapter.getData().clear();
                        fans.clear();
                        adapter.notifyDataSetChanged();
                    } else if (list.size() < 20) {
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                    // An empty page adds nothing; for page 1 the empty view was already chosen
                    // above.
                    if (!list.isEmpty()) {
                        fans.addAll(list);
                        if (fragment.page == 1) {
                            adapter.notifyDataSetChanged();
                        } else {
                            // The start index is the first appended row: 20 fans plus 5 new gives 20.
                            adapter.notifyItemRangeInserted(fans.size() - list.size(), list.size());
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }

        Function1 fansObserver = new FansObserver();
        fansList.observe(this, new FunctionObserver2(fansObserver));

        LiveData fansMessage = ((RelationshipViewModel) this.viewModel.getValue()).fansError;

        final class FansMessageObserver extends Lambda implements Function1 {
            public FansMessageObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    FansListFragment fragment = FansListFragment.this;
                    RelationshipListBinding listBinding = (RelationshipListBinding) fragment.binding;
                    if (listBinding.srLayout.isRefreshing()) {
                        listBinding.srLayout.setRefreshing(false);
                    }
                    FansAdapter adapter = fragment.adapter;
                    if (adapter.getLoadMoreModule().isLoading()) {
                        // Cancels the increment FansLoadMoreListener made, so the next load-more
                        // asks for the same page again.
                        fragment.page--;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                    // Only a screen still loading, such as the first load or a retry, switches to
                    // the error view; a failure over shown rows keeps them.
                    if (listBinding.stateLayout.getStatus() == Status.LOADING) {
                        listBinding.stateLayout.showError(null);
                    }
                }
                return Unit.INSTANCE;
            }
        }

        Function1 messageObserver = new FansMessageObserver();
        fansMessage.observe(this, new FunctionObserver2(messageObserver));
    }

    public final void loadData() {
        RelationshipViewModel relationshipViewModel = (RelationshipViewModel) this.viewModel.getValue();
        // page is read at this moment, so the listeners set it before calling here.
        ViewModelLauncher.launch(relationshipViewModel, new LoadFansBlock(relationshipViewModel, FansListFragment.this.page, null));
    }

}
