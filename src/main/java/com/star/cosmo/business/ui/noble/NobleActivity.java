package com.star.cosmo.business.ui.noble;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.star.cosmo.business.data.DataBean;
import com.star.cosmo.business.data.NobleGrade;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseViewModel;
import app.noble.InjectableActivity;
import app.noble.NobleBannerAdapter;
import app.noble.NobleTabPageListener;
import app.noble.WebLinkClickListener;
import nobleviews.ActivityNobleBinding;
import top.hbsfes.tali.R;

/**
 * "贵族特权": a tab and a banner page per noble tier, kept in step (selectedByTab / selectedByBanner
 * stop each side echoing the other); the privilege overlay and the rules page.
 */
@Route(path = "/module_business/NobleActivity")
public final class NobleActivity extends InjectableActivity<ActivityNobleBinding, BaseViewModel> {
    public static final int DEFAULT_VALUE = 0;

    /** The tiers, lowest first, with their banner art. */
    private static final String[] TIER_NAMES = {"骑士", "男爵", "子爵", "伯爵", "侯爵", "公爵", "国王"};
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
        binding.privilege.setOnClickListener(v -> binding.overlayView.setVisibility(android.view.View.VISIBLE));
        binding.close.setOnClickListener(v -> binding.overlayView.setVisibility(android.view.View.GONE));

        List<NobleGrade.Noble> tiers = new ArrayList<>();
        for (int i = 0; i < TIER_NAMES.length; i++) {
            tiers.add(new NobleGrade.Noble(TIER_NAMES[i], i + 1, 0));
        }
        NobleGrade.Noble current = null;
        NobleGrade.Noble next = tiers.get(0);
        if (me != null && me.getNobel_level() > 0) {
            current = tiers.get(Math.min(me.getNobel_level(), tiers.size()) - 1);
            next = tiers.get(Math.min(me.getNobel_level(), tiers.size() - 1));
        }
        List<DataBean> pages = new ArrayList<>();
        for (int i = 0; i < tiers.size(); i++) {
            pages.add(new DataBean(TIER_ART[i], tiers.get(i), current, me, next));
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(TIER_NAMES[i]));
        }
        NobleBannerAdapter adapter = new NobleBannerAdapter();
        adapter.setDatas(pages);
        binding.banner.isAutoLoop(false);
        binding.banner.setAdapter(adapter, false);
        binding.banner.addOnPageChangeListener(new NobleTabPageListener(this, binding));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (selectedByBanner) {
                    selectedByBanner = false;
                    return;
                }
                selectedByTab = true;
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
