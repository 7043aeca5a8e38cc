/*
 * Lists guilds in a load-more RecyclerView and keeps the caller's own guild for the search and
 * create actions. loadData resets page to 1 and launches two jobs on GuildViewModel: the first
 * page of the square and the caller's guild info. observeViewModel adds each answer to guilds and
 * sets the load-more state from the answer's size. When the end is reached, GuildSquarePageLoader
 * asks for more.
 */
package com.star.cosmo.mine.ui.guild;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.star.cosmo.mine.bean.GuildItem;
import com.star.cosmo.mine.bean.MyGuildItem;
import com.star.cosmo.mine.bean.SquareGuildListParam;

import java.util.ArrayList;

import app.base.BaseViewModel;
import app.guild.requests.ApplyCreateGuildClick;
import app.guild.requests.GuildSearchClick;
import app.guild.requests.GuildSquareBaseActivity;
import app.guild.requests.GuildSquarePageLoader;
import app.guild.requests.MyGuildInfoFetchKt;
import app.guild.requests.SquareGuildListBlock;
import app.ktx.ViewModelLauncher;
import binding.MineActivityGuildSquareBinding;
import ext.ViewExtensions;
import kotlin.Lazy;
import kotlin.LazyKt;
import mine.guild.GuildSearchAdapter;
import navigation.NavigationClickListener;

/**
 * The guild square, opened from the Mine tab: the guilds page by page (500 a page, more on scrolling
 * to the end), the search by the guild owner's number and the application to create a guild. The
 * caller's own guild and role (v1/guild/myGuildInfo) go with the list to the search, whose results
 * open the screen for that role.
 */
@Route(path = "/module_mine/GuildSqaureActivity")
public final class GuildSqaureActivity extends GuildSquareBaseActivity<ViewBinding, BaseViewModel> {
    /** Rows per page of v1/guild/listGuildSquare. */
    public static final int PAGE_SIZE = 500;

    /**
     * Filled only by the guildDetail observer; the adapter is given it in initListener.
     */
    public final ArrayList<GuildItem> guilds = new ArrayList<>();
    /**
     * While this is 1, the observer treats an answer as a first page and clears the list before
     * adding to it.
     */
    public int page = 1;
    public final Lazy<GuildViewModel> viewModel =
            LazyKt.lazy(() -> new ViewModelProvider(this).get(GuildViewModel.class));
    /** The caller's guild, with the role in it; empty until answered. */
    public LiveData<MyGuildItem> myGuild;
    public final GuildSearchAdapter adapter = new GuildSearchAdapter();

    /** The caller's role in their guild (1 owner, 2 admin, 9 member; 0 without a guild). */
    public int getRole() {
        // Reads the latest posted value, so before v1/guild/myGuildInfo answers, the result is 0,
        // as if the user had no guild.
        MyGuildItem item = myGuild == null ? null : myGuild.getValue();
        return item == null ? 0 : item.getRole();
    }

    @Override
    public ViewBinding createBinding() {
        return MineActivityGuildSquareBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        MineActivityGuildSquareBinding binding = (MineActivityGuildSquareBinding) getMBinding();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
        // Has to be set here, before the search or create buttons can call getRole.
        myGuild = viewModel.getValue().myGuildInfo;
        adapter.setNewInstance((java.util.List) guilds);
        // Reaching the end of the list calls GuildSquarePageLoader with this activity.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new GuildSquarePageLoader(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        ViewExtensions.onClick(binding.search, new GuildSearchClick(this));
        ViewExtensions.onClick(binding.applyCreate, new ApplyCreateGuildClick(this));
    }

    @Override
    public void observeViewModel() {
        viewModel.getValue().guildDetail.observe(this, entity -> {
            if (entity == null) {
                return;
            }
            // A null list counts as an empty page, which then ends paging.
            ArrayList<GuildItem> list = entity.getList() == null ? new ArrayList<>() : entity.getList();
            if (page == 1) {
                guilds.clear();
            }
            guilds.addAll(list);
            adapter.notifyDataSetChanged();
            // A short page ends paging: with 500 per page, an answer of 120 rows calls
            // loadMoreEnd, while exactly 500 rows allows another load.
            if (list.size() < PAGE_SIZE) {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }

    @Override
    public void loadData() {
        GuildViewModel vm = viewModel.getValue();
        // Resetting page first makes the observer replace the list with the new first page instead
        // of extending it.
        page = 1;
        ViewModelLauncher.launch(vm, new SquareGuildListBlock(vm, new SquareGuildListParam(page, PAGE_SIZE)));
        // Runs alongside the list job; their answers may come back in either order.
        ViewModelLauncher.launch(vm, (scope, continuation) -> MyGuildInfoFetchKt.fetchMyGuildInfo(vm, continuation));
    }
}
