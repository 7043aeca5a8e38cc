/*
 * Starts with an empty result list and hands filtering to GuildSearchTextWatcher and taps to
 * GuildSearchItemClickListener, each given the activity. Results go into guildItems, the adapter's
 * own list. guildSquareAdapter keeps the same adapter under a general type for code that only
 * needs to notify it.
 */
package com.star.cosmo.mine.ui.settings;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.star.cosmo.mine.bean.GuildItem;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseViewModel;
import app.common.async.BaseViewModelActivity;
import app.databinding.GuildSearchBinding;
import app.mine.settings.GuildSearchItemClickListener;
import app.mine.settings.GuildSearchTextWatcher;
import mine.guild.GuildSearchAdapter;

/**
 * Searches the guilds of the guild square by the guild owner's number, locally over the list that
 * the square hands over in ALL_GUILDS; TYPE is the user's role there and picks the screen a
 * result opens.
 */
@Route(path = "/module_mine/GuildSearchActivity")
public final class GuildSearchActivity extends BaseViewModelActivity<GuildSearchBinding, BaseViewModel> {
    public static List<GuildItem> ALL_GUILDS = new ArrayList<>();

    /**
     * Static like ALL_GUILDS, so it holds whatever the last caller set and keeps that value after
     * this screen closes.
     */
    public static int TYPE;

    public final ArrayList<GuildItem> guildItems = new ArrayList<>();

    public RecyclerView.Adapter guildSquareAdapter;

    @Override
    public final GuildSearchBinding createBinding() {
        return GuildSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initView(GuildSearchBinding binding) {
        binding.back.setOnClickListener(v -> onBackPressed());
        GuildSearchAdapter adapter = new GuildSearchAdapter();
        adapter.setNewInstance(guildItems);
        adapter.setOnItemClickListener(new GuildSearchItemClickListener(this));
        guildSquareAdapter = adapter;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.searchInput.addTextChangedListener(new GuildSearchTextWatcher(this));
        // Switches the state layout to its content at once, so an empty result list shows as blank
        // rather than in a loading state.
        binding.stateLayout.showContent(null);
    }
}
