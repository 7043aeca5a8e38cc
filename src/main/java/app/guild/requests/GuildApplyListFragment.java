/*
 * Shows the applications to a guild in a pull-to-refresh list and lets the user agree to or refuse
 * each one. loadData shows the loading state and calls loadApplies, which launches fetchApplyList
 * in the GuildViewModel's scope. The answer comes back through applyGuildData into showApplies,
 * and failures come back through applyListMessage. A tap on agree or refuse calls handleApply; its
 * success, seen on applyResult, resets page to 1 and reloads the list.
 */
package app.guild.requests;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.star.cosmo.mine.bean.ApplyGuildItem;
import com.star.cosmo.mine.bean.GuildDataEntity;
import com.star.cosmo.mine.ui.guild.GuildViewModel;

import java.util.ArrayList;

import databinding.GuildListBinding;
import guilds.GuildMemberFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import mine.guild.ApplyGuildAdapter;
import toast.ToastHelper;
import top.hbsfes.tali.R;

/**
 * The applications to join or leave a guild (first tab of the guild message screen): agree (status 1)
 * or refuse (status 2) each; pull to refresh, load more a page at a time.
 */
public class GuildApplyListFragment extends GuildMemberFragment {
    public static final int placeholder = 0;
    public static final int COMPANION_MARKER = 0;

    /**
     * Set back to 1 after each handled application and stepped back by one when a load-more fails.
     */
    public int page = 1;
    /**
     * Handed to the adapter in initListener and changed only in place, with the adapter notified
     * afterwards; the click listener reads rows from this same list by position.
     */
    public final ArrayList<ApplyGuildItem> applies = new ArrayList<>();
    public final ApplyGuildAdapter adapter = new ApplyGuildAdapter();

    @Override
    public ViewBinding createBinding() {
        return GuildListBinding.inflate(getLayoutInflater());
    }

    private GuildListBinding listBinding() {
        return (GuildListBinding) getMBinding();
    }

    @Override
    public void initListener() {
        GuildListBinding binding = listBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter.setNewInstance((java.util.List) applies);
        // Load more starts switched off, so PageAppendListener runs only after something turns it
        // on.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new PageAppendListener(this));
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(new ReloadListener(this));
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                ApplyGuildItem item = applies.get(position);
                // Any child click other than the agree button counts as a refusal: R.id.agree
                // gives status 1, and every other child view gives status 2.
                handleApply(item.getId(), view.getId() == R.id.agree ? 1 : 2);
            }
        });
    }

    @Override
    public void observeViewModel() {
        GuildViewModel viewModel = getViewModel();
        viewModel.applyGuildData.observe(getViewLifecycleOwner(), this::showApplies);
        viewModel.applyListMessage.observe(getViewLifecycleOwner(), message -> {
            // A null message is ignored, so only an actual failure stops the spinner and shows the
            // error state.
            if (message == null) {
                return;
            }
            listBinding().swipeRefresh.setRefreshing(false);
            // If the failure came during a load-more, page is stepped back by one and the
            // load-more row is marked failed; a failed refresh only stops the spinner and shows
            // the error.
            if (adapter.getLoadMoreModule().isLoading()) {
                page--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            listBinding().stateLayout.showError(null);
        });
        viewModel.applyResult.observe(getViewLifecycleOwner(), result -> {
            // Any non-null result of agree or refuse reloads the list from page 1, so the handled
            // application drops out as soon as the server no longer lists it.
            if (result != null) {
                page = 1;
                loadApplies();
            }
        });
        viewModel.applyMessage.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ToastHelper.showToast(message);
            }
        });
    }

    @Override
    public void loadData() {
        listBinding().stateLayout.showLoading(null, false, true);
        loadApplies();
    }

    private void showApplies(GuildDataEntity<ApplyGuildItem> data) {
        if (data == null) {
            return;
        }
        // The spinner and any pending load-more are ended before the list is replaced, so both
        // settle even when the answer is empty.
        listBinding().swipeRefresh.setRefreshing(false);
        if (adapter.getLoadMoreModule().isLoading()) {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        // A null list from the server is treated as an empty one, which shows the empty state.
        ArrayList<ApplyGuildItem> list = data.getList() == null ? new ArrayList<>() : data.getList();
        // The list request always asks for the first page, so each answer replaces the list.
        applies.clear();
        if (list.isEmpty()) {
            listBinding().stateLayout.showEmpty(null);
        } else {
            listBinding().stateLayout.showContent(null);
        }
        applies.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /** Loads the current page of the applications. */
    public void loadApplies() {
        GuildViewModel viewModel = getViewModel();
        // Launched in the view model's scope rather than the fragment's, so the request outlives
        // the view; its answer arrives only through the LiveData observed above.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> FetchApplyListCoroutineKt.fetchApplyList(viewModel, guildId, continuation));
    }

    /** Agrees to (status 1) or refuses (status 2) an application. */
    public void handleApply(int id, int status) {
        GuildViewModel viewModel = getViewModel();
        // status is 1 to agree or 2 to refuse, as chosen in the click listener;
        // UpdateApplyGuildStatusTask takes guildId, then status, then the application id.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new UpdateApplyGuildStatusTask(guildId, status, id, viewModel).invoke(continuation));
    }
}
