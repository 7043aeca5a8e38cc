/*
 * Shows the members that MemberSearchWatcher finds in the static ALL_MEMBERS list, and keeps them
 * in result, the adapter's backing list. The role from the intent sets manage mode once, at setup.
 * removingMember must be set before a kick and is cleared once the kick succeeds. This screen
 * observes only the kick answers.
 */
package com.star.cosmo.mine.ui.settings;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.ktx.LoadingWeakReference;
import com.star.cosmo.mine.bean.GuildItem;
import com.star.cosmo.mine.bean.GuildMemberInfo;
import com.star.cosmo.mine.ui.guild.GuildViewModel;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseViewModel;
import app.mine.settings.HiltBaseActivity2;
import app.mine.settings.MemberSearchWatcher;
import databinding.GuildMemberSearchBinding;
import mine.guild.GuildMemberAdapter;
import navigation.NavigationClickListener;
import toast.ToastHelper;

/**
 * Searches the members of a guild by number or nickname (MemberSearchWatcher) and lets a manager
 * handle the rows found as on the guild page. The guild page hands over its members (ALL_MEMBERS), the
 * caller's role ("extraContent") and the guild ("extraCommon").
 */
@Route(path = "/module_mine/GuildMemberSearchActivity")
public final class GuildMemberSearchActivity extends HiltBaseActivity2<ViewBinding, BaseViewModel> {
    /**
     * Static and shared by every instance, so a member removed here stays removed for later
     * searches until the list is replaced.
     */
    public static List<GuildMemberInfo> ALL_MEMBERS = new ArrayList<>();

    /**
     * Final, so the adapter always shows this one object; it is changed in place and the adapter
     * is notified afterwards.
     */
    public final ArrayList<GuildMemberInfo> result = new ArrayList<>();
    public GuildMemberAdapter adapter;
    public GuildMemberInfo removingMember;
    public GuildItem guildItem;

    public GuildViewModel getViewModel() {
        return new ViewModelProvider(this).get(GuildViewModel.class);
    }

    public LoadingWeakReference loadingView() {
        return getLoadingView();
    }

    @Override
    public ViewBinding createBinding() {
        return GuildMemberSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        GuildMemberSearchBinding binding = (GuildMemberSearchBinding) getMBinding();
        guildItem = GsonUtils.fromJson(getIntent().getStringExtra("extraCommon"), GuildItem.class);
        // A missing extra gives 0, which turns manage mode off, as does any value other than 1 or
        // 2.
        int role = getIntent().getIntExtra("extraContent", 0);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
        adapter = new GuildMemberAdapter();
        adapter.activity = this;
        // Set once here; unlike the guild page, no later role answer changes it.
        adapter.manageMode = role == 1 || role == 2;
        adapter.setNewInstance((List) result);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.searchEditText.addTextChangedListener(new MemberSearchWatcher(this));
    }

    @Override
    public void observeViewModel() {
        GuildViewModel viewModel = getViewModel();
        viewModel.kickResult.observe(this, kicked -> {
            LoadingViewKt.toggleVisibility(getLoadingView(), false);
            if (kicked != null && removingMember != null) {
                result.remove(removingMember);
                // Removing the member from ALL_MEMBERS as well keeps later searches from showing
                // it again.
                ALL_MEMBERS.remove(removingMember);
                removingMember = null;
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.kickMessage.observe(this, message -> {
            // Failures hide the loading view too, so it never stays up after an error.
            LoadingViewKt.toggleVisibility(getLoadingView(), false);
            ToastHelper.showToast(message);
        });
    }
}
