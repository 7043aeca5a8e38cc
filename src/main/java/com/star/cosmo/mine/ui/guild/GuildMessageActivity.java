/*
 * Guild message screen with two tabs. A ViewPager2 backed by TwoTabPagerAdapter is linked by
 * TabLayoutMediator to a TabLayout whose titles come from a string-array resource. The guild
 * arrives as JSON in the "extraCommon" intent extra and is parsed lazily into a GuildItem the
 * first time it is read. initView has to run before initData, because initData hands the guild id
 * to the adapter's fragments only once the adapter exists. observeViewModel and initListener do
 * nothing.
 */
package com.star.cosmo.mine.ui.guild;

import mine.guild.TwoTabPagerAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import binding.MineActivityGuildMessageBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.star.cosmo.mine.bean.GuildItem;

import app.guild.requests.GuildListFragment;
import guilds.GuildMemberFragment;
import app.guild.requests.GuildMessageBaseActivity;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.NavigationClickListener;

import tabs.TabTitles;

import top.hbsfes.tali.R;

import kotlin.Lazy;

@Route(path = "/module_mine/GuildMessageActivity")
public final class GuildMessageActivity extends GuildMessageBaseActivity {
    /**
     * Created in initView; while it is still null, initData does nothing.
     */
    public TwoTabPagerAdapter adapter;

    /**
     * Parsed from the intent on the first getValue(), then cached.
     */
    public final Lazy guildItem;

    @Override
    public final void observeViewModel() {
    }

    @Override
    public final void initListener() {
    }

    /**
     * Checks each required child in order and keeps the id being checked in i for the error
     * message. The title view must exist, but it is not passed to the binding.
     */
    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.mine_activity_guild_message, null, false);
        int i = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tabLayout);
        if (tabLayout != null) {
            i = R.id.title;
            if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.title)) != null) {
                i = R.id.toolbar;
                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.toolbar);
                if (toolbar != null) {
                    i = R.id.viewPager;
                    ViewPager2 viewPager2 = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.viewPager);
                    if (viewPager2 != null) {
                        return new MineActivityGuildMessageBinding((LinearLayoutCompat) inflate, tabLayout, toolbar, viewPager2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Sets a dark status bar with light icons, not full screen and fitted to system windows, then
     * makes the toolbar the action bar with up navigation and a title.
     */
    @Override
    public final void initView(androidx.viewbinding.ViewBinding binding) {
        Intrinsics.checkNotNullParameter((MineActivityGuildMessageBinding) binding, "<this>");
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        Intrinsics.checkNotNullExpressionValue(immersionBar, "this");
        immersionBar.statusBarColor(R.color.common_033D4E);
        immersionBar.fitsSystemWindows(true);
        immersionBar.getBarParams().fullScreen = false;
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
        Toolbar toolbar = ((MineActivityGuildMessageBinding) getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "mBinding.toolbar");
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowTitleEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
        // The adapter is set on the pager before the mediator is attached, because
        // TabLayoutMediator.attach() requires the pager to already have an adapter.
        this.adapter = new TwoTabPagerAdapter(this);
        ViewPager2 viewPager2 = ((MineActivityGuildMessageBinding) getBinding()).viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "mBinding.viewPager");
        viewPager2.setAdapter(this.adapter);
        TabLayout tabLayout = ((MineActivityGuildMessageBinding) getBinding()).tabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "mBinding.tabLayout");
        // This array is passed to TabTitles, which the mediator uses to set up each tab.
        String[] stringArray = getResources().getStringArray(R.array.mine_guild_message_type);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray….mine_guild_message_type)");
        new TabLayoutMediator(tabLayout, viewPager2, new TabTitles(stringArray)).attach();
    }

    /**
     * Copies the guild id into each adapter fragment that is a GuildMemberFragment or a
     * GuildListFragment, and leaves every other fragment type alone. Reading guildItem here
     * triggers the JSON parse, and a null result fails the non-null check.
     */
    @Override
    public final void initData() {
        TwoTabPagerAdapter twoTabPagerAdapter = this.adapter;
        if (twoTabPagerAdapter != null) {
            GuildItem value = (GuildItem) guildItem.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "guildItem");
            // Hand the guild id to every tab's fragment.
            for (Fragment fragment : twoTabPagerAdapter.fragments) {
                if (fragment instanceof GuildMemberFragment) {
                    ((GuildMemberFragment) fragment).guildId = value.getGuildId();
                    continue;
                }
                if (fragment instanceof GuildListFragment) {
                    ((GuildListFragment) fragment).guildId = value.getGuildId();
                }
            }
        }
    }

    /**
     * The GuildItem loader reads this activity's intent, so it is only evaluated later, when
     * initData first reads guildItem.
     */
    public GuildMessageActivity() {
        final class GuildItemLoader extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public final Object invoke() {
                // Converts the "extraCommon" string extra into a GuildItem with Gson-based
                // fromJson.
                return (GuildItem) com.blankj.utilcode.util.GsonUtils.fromJson(GuildMessageActivity.this.getIntent().getStringExtra("extraCommon"),
                        GuildItem.class);
            }

            public GuildItemLoader() {
                super(0);
            }
        }
        guildItem = kotlin.LazyKt.lazy(new GuildItemLoader());
        new GuildMessageFactoryGetter(this);
        Reflection.getOrCreateKotlinClass(GuildViewModel.class);
        new GuildMessageStoreGetter(this);
        new GuildMessageExtrasGetter(this);
    }
}
