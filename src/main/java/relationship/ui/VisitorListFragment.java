/*
 * Shows the followed users in a paged list. loadData launches LoadAttentionsBlock for the current
 * page, and the two observers on RelationshipViewModel turn the posted rows or error into list,
 * refresh, load-more and state-layout changes. page is shared state: refresh sets it to 1, load
 * more raises it, and a failed load-more lowers it again so the next try asks for the same page.
 * attentions is the adapter's own data list, so it is changed in place and the adapter is then
 * notified.
 */
package relationship.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.drake.statelayout.Status;
import com.star.cosmo.mine.bean.AttentionData;
import com.star.cosmo.mine.ui.relationship.RelationshipViewModel;

import java.util.ArrayList;

import app.ktx.ViewModelLauncher;
import databinding.RelationshipListBinding;
import mine.guild.AttentionAdapter;
import top.hbsfes.tali.R;

/**
 * The following ("关注") list: paged like the friends and fans lists, over v1/relation/attentionList.
 */
public final class VisitorListFragment extends HiltFragmentBaseB<RelationshipListBinding, RelationshipViewModel>
        implements OnLoadMoreListener, OnItemChildClickListener {

    public final ArrayList<AttentionData> attentions = new ArrayList<>();

    public final AttentionAdapter adapter = new AttentionAdapter();

    /**
     * Starts at 1. Page 1 replaces the rows, and higher pages append to them.
     */
    public int page = 1;

    private RelationshipViewModel viewModel;

    /**
     * Created lazily on first use and scoped to this fragment, so the observers and loadData share
     * one instance.
     */
    public final RelationshipViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(RelationshipViewModel.class);
        }
        return viewModel;
    }

    @Override
    public final RelationshipListBinding createBinding() {
        return RelationshipListBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initView(RelationshipListBinding listBinding) {
        listBinding.rvList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The adapter keeps this list as its data, which is why the observers edit attentions and
        // notify instead of passing a new list.
        adapter.setNewInstance(attentions);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        listBinding.rvList.setAdapter(adapter);
        // Off until the first page arrives, so the footer cannot ask for more before anything has
        // loaded.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        listBinding.srLayout.setOnRefreshListener(() -> {
            // Paging is switched off and a pending load-more is cleared before page 1 reloads, so
            // a footer request cannot append to the rows being replaced.
            adapter.getLoadMoreModule().setEnableLoadMore(false);
            page = 1;
            adapter.getLoadMoreModule().loadMoreComplete();
            loadData();
        });
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public final void observeData() {
        getViewModel().attentionData.observe(this, list -> {
            if (list == null) {
                return;
            }
            RelationshipListBinding listBinding = (RelationshipListBinding) this.binding;
            // Both indicators stop, whichever of them started the load.
            if (listBinding.srLayout.isRefreshing()) {
                listBinding.srLayout.setRefreshing(false);
            }
            if (adapter.getLoadMoreModule().isLoading()) {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            // Paging is enabled again after every answer, the first page after a refresh included.
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            // On page 1 the state layout chooses content or empty, and the old rows are cleared
            // before the new ones are added.
            if (page == 1) {
                if (list.size() > 0) {
                    listBinding.stateLayout.showContent(null);
                } else {
                    listBinding.stateLayout.showEmpty(null);
                }
                attentions.clear();
            }
            // A short page ends paging. With size 20, a page of 13 or 0 rows shows the end footer,
            // while exactly 20 leaves it open, so a following empty page ends it.
            if (list.size() < RelationshipBlocksKt.RELATION_PAGE_SIZE) {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
            if (!list.isEmpty()) {
                attentions.addAll(list);
                if (page == 1) {
                    adapter.notifyDataSetChanged();
                } else {
                    // The range starts after the rows already there: with 40 rows and 13 new ones,
                    // attentions holds 53 and rows 40 to 52 are inserted.
                    adapter.notifyItemRangeInserted(attentions.size() - list.size(), list.size());
                }
            } else if (page == 1) {
                adapter.notifyDataSetChanged();
            }
        });
        getViewModel().attentionError.observe(this, message -> {
            if (message == null) {
                return;
            }
            RelationshipListBinding listBinding = (RelationshipListBinding) this.binding;
            if (listBinding.srLayout.isRefreshing()) {
                listBinding.srLayout.setRefreshing(false);
            }
            if (adapter.getLoadMoreModule().isLoading()) {
                // A failed load-more gives back the page it took, from 3 to 2, so a retry from the
                // footer asks for page 3 again.
                page--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            // Only a screen still in its loading state switches to the error view. Once content
            // shows, an error only stops the indicators.
            if (listBinding.stateLayout.getStatus() == Status.LOADING) {
                listBinding.stateLayout.showError(null);
            }
        });
    }

    @Override
    public final void retry() {
        // Reloads the current page, which is not reset to 1 here.
        loadData();
        ((RelationshipListBinding) this.binding).stateLayout.showLoading(null, false, true);
    }

    public final void loadData() {
        RelationshipViewModel vm = getViewModel();
        ViewModelLauncher.launch(vm, new LoadAttentionsBlock(vm, page, null));
    }

    @Override
    public final void onLoadMore() {
        page++;
        loadData();
    }

    @Override
    public final void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // position indexes attentions directly because the adapter's data is this same list.
        AttentionData item = attentions.get(position);
        if (view.getId() == R.id.avatarPanel) {
            // Opens the profile with the user id as an int extra.
            ARouter.getInstance().build("/module_main/PersonalHomePageActivity")
                    .withInt("extraCommon", item.getUserId())
                    .navigation(requireActivity());
        } else if (view.getId() == R.id.tv_go_chat) {
            // The chat id is the same user id as a string.
            ARouter.getInstance().build("/tuichat/TUIC2CChatActivity")
                    .withInt("chatType", 1)
                    .withString("chatId", String.valueOf(item.getUserId()))
                    .navigation();
        }
    }
}
