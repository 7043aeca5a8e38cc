/*
 * Shows a guild's statistics as five pages in a ViewPager2, driven by a row of five tab views.
 * initListener parses the guild, gives it to every page fragment before the adapter is attached,
 * and then links the two directions: tab clicks go through GuildDataClickHandler and page changes
 * through GuildTabPageListener. selectTab keeps the selected tab and the current page in step.
 */
package com.star.cosmo.mine.ui.guild;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.star.cosmo.mine.bean.GuildItem;

import java.util.Arrays;
import java.util.List;

import app.base.BaseViewModel;
import app.guild.requests.GuildDataBaseActivity;
import app.guild.requests.GuildDataClickHandler;
import app.guild.requests.GuildDataFragment;
import app.guild.requests.GuildTabPageListener;
import binding.MineActivityGuildDataBinding;
import ext.ViewExtensions;
import kotlin.Lazy;
import kotlin.LazyKt;
import mine.guild.GuildPagerAdapter;
import navigation.NavigationClickListener;

/**
 * A guild's data and statistics for its managers: five period tabs (categories 1 to 5 of
 * v1/guild/getGuildStat) over a pager of GuildDataFragment pages. The guild comes as JSON in the
 * "extraCommon" extra and is handed to every page.
 */
@Route(path = "/module_mine/GuildDataActivity")
public final class GuildDataActivity extends GuildDataBaseActivity<ViewBinding, BaseViewModel> {
    /**
     * Set once in initListener and then shared by assignment with every page fragment.
     */
    public GuildItem guildItem;

    /** The tab views, in page order. */
    public final Lazy<List<View>> tabLayouts = LazyKt.lazy(() -> {
        // Built on first use, so it must not be read before the binding exists.
        MineActivityGuildDataBinding binding = dataBinding();
        return Arrays.asList(binding.tab1, binding.tab2, binding.tab3, binding.tab4, binding.tab5);
    });

    @Override
    public ViewBinding createBinding() {
        return MineActivityGuildDataBinding.inflate(getLayoutInflater());
    }

    public MineActivityGuildDataBinding dataBinding() {
        return (MineActivityGuildDataBinding) getMBinding();
    }

    @Override
    public void initListener() {
        // Parsed before the pages are made, so the loop below can hand it to each of them.
        guildItem = GsonUtils.fromJson(getIntent().getStringExtra("extraCommon"), GuildItem.class);
        MineActivityGuildDataBinding binding = dataBinding();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
        GuildPagerAdapter adapter = new GuildPagerAdapter(this);
        // Every fragment in the adapter is cast to GuildDataFragment and receives the guild before
        // the pager can show it.
        for (Fragment fragment : adapter.fragments) {
            ((GuildDataFragment) fragment).guildItem = guildItem;
        }
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(new GuildTabPageListener(this));
        for (View tab : tabLayouts.getValue()) {
            ViewExtensions.onClick(tab, new GuildDataClickHandler(this));
        }
        // Starting on the first tab marks it selected; the pager is already at position 0, so
        // setCurrentItem is skipped.
        selectTab(this, tabLayouts.getValue().get(0));
    }

    /** Marks the tab as the selected one and shows its page. */
    public static void selectTab(GuildDataActivity activity, View tab) {
        List<View> tabs = activity.tabLayouts.getValue();
        for (View view : tabs) {
            // When tab is in the list, exactly one tab ends up selected; a view outside the list
            // clears every tab and leaves the page as it is.
            view.setSelected(view == tab);
        }
        int position = tabs.indexOf(tab);
        // Moves the pager only when it shows another page: tapping tab 3 while on page 2 moves it,
        // and tapping tab 3 again does nothing.
        if (position >= 0 && activity.dataBinding().viewPager.getCurrentItem() != position) {
            activity.dataBinding().viewPager.setCurrentItem(position);
        }
    }
}
