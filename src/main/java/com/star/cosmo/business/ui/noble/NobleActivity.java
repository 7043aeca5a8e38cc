/*
 * Shows the noble tiers as a tab strip and a banner of pages. observeData asks the backend for the
 * tiers, and showTiers builds one page and one tab per tier once they arrive. Tab taps move the
 * banner through the listener added in showTiers. Banner swipes go to NobleTabPageListener, which
 * is given this activity and its binding.
 */
package com.star.cosmo.business.ui.noble;


import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.star.cosmo.business.data.DataBean;
import com.star.cosmo.business.data.NobleGrade;
import com.star.cosmo.business.ui.BusinessRequests;
import com.star.cosmo.business.ui.BusinessViewModel;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseViewModel;
import app.noble.ActionClickListener;
import app.noble.InjectableActivity;
import app.noble.NobleBannerAdapter;
import app.noble.NobleTabPageListener;
import app.noble.RoomActionClickListener;
import app.noble.WebLinkClickListener;
import nobleviews.ActivityNobleBinding;
import toast.ToastHelper;
import top.hbsfes.tali.R;

/**
 * "贵族特权": a tab and a banner page per noble tier, kept in step (selectedByTab / selectedByBanner
 * stop each side echoing the other); the privilege overlay and the rules page. The tiers and the
 * user's own tier come from the backend (BusinessViewModel.nobleGrade).
 */
@Route(path = "/module_business/NobleActivity")
public final class NobleActivity extends InjectableActivity<ActivityNobleBinding, BaseViewModel> {
    public static final int DEFAULT_VALUE = 0;

    /** The banner art of the tiers, lowest first. */
    private static final int[] TIER_ART = {R.drawable.business_noble_level_1, R.drawable.business_noble_level_2,
            R.drawable.business_noble_level_3, R.drawable.business_noble_level_4, R.drawable.business_noble_level_5,
            R.drawable.business_noble_level_6, R.drawable.business_noble_level_7};

    /** Set while a tab tap moves the banner. */
    public boolean selectedByTab;

    /** Set while a banner swipe moves the tabs. */
    public boolean selectedByBanner;

    /** The user's own noble state; null when the user has none. */
    public NobleGrade.Me me;

    @Override
    public final ActivityNobleBinding createBinding() {
        return ActivityNobleBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initView(ActivityNobleBinding binding) {
        binding.back.setOnClickListener(v -> onBackPressed());
        binding.rules.setOnClickListener(new WebLinkClickListener());
        binding.privilege.setOnClickListener(new ActionClickListener(this, 0));
        binding.close.setOnClickListener(new RoomActionClickListener(this, 0));
    }

    @Override
    public final void observeData() {
        // Scoped to this activity, so the same ViewModel and its last nobleGrade outlive a
        // rotation.
        BusinessViewModel viewModel = new ViewModelProvider(this).get(BusinessViewModel.class);
        viewModel.nobleGrade.observe(this, this::showTiers);
        viewModel.errorMessage.observe(this, ToastHelper::show);
        // Sent after both observers are attached: a refusal or failure reaches the toast, and a
        // success calls showTiers.
        BusinessRequests.fetchNobleGrade(viewModel);
    }

    /** A tab and a banner page per tier of [grade], each page with the user's own tier. */
    private void showTiers(NobleGrade grade) {
        ActivityNobleBinding binding = getBinding();
        me = grade.getMe();
        List<NobleGrade.Noble> tiers = grade.getList();
        NobleGrade.Noble current = null;
        // With no own tier, the next tier is the lowest one. With an own tier, the indexes are
        // clamped to the list: level 3 of 7 tiers gives current tiers[2] and next tiers[3], while
        // level 7 or above gives tiers[6] for both.
        NobleGrade.Noble next = tiers.get(0);
        if (me != null && me.getNobel_level() > 0) {
            current = tiers.get(Math.min(me.getNobel_level(), tiers.size()) - 1);
            next = tiers.get(Math.min(me.getNobel_level(), tiers.size() - 1));
        }
        List<DataBean> pages = new ArrayList<>();
        for (int i = 0; i < tiers.size(); i++) {
            // Every page carries the same current, me and next; only item and art differ, with art
            // i going with tier i.
            pages.add(new DataBean(TIER_ART[i], tiers.get(i), current, me, next));
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tiers.get(i).getNobel_name()));
        }
        NobleBannerAdapter adapter = new NobleBannerAdapter();
        adapter.setDatas(pages);
        binding.banner.isAutoLoop(false);
        binding.banner.setAdapter(adapter, false);
        binding.banner.addOnPageChangeListener(new NobleTabPageListener(this, binding));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selection the banner caused is consumed here: the flag is cleared and the
                // banner, already on that page, is left alone.
                if (selectedByBanner) {
                    selectedByBanner = false;
                    return;
                }
                // Set before the banner moves, so its page listener can tell the change came from
                // a tap.
                selectedByTab = true;
                // The tab position is used as the page index, which holds because page i and tab i
                // were both built from tiers[i].
                binding.banner.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
