package com.star.cosmo.mine.ui.settings;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.star.cosmo.common.ktx.LoadingWeakReference;
import com.star.cosmo.mine.bean.GuildMemberInfo;
import com.star.cosmo.mine.ui.guild.GuildViewModel;

import java.util.ArrayList;
import java.util.List;

import app.mine.settings.HiltBaseActivity2;
import app.mine.settings.MemberSearchWatcher;
import databinding.GuildMemberSearchBinding;
import mine.guild.GuildMemberAdapter;

/**
 * Searches the members of the user's guild (handed over in ALL_MEMBERS) by number, then by
 * nickname; the rows keep the member menu of the guild screen (role, room type, removal).
 * extraContent is the user's role in the guild, extraCommon the guild as JSON.
 */
@Route(path = "/module_mine/GuildMemberSearchActivity")
public final class GuildMemberSearchActivity extends HiltBaseActivity2<GuildMemberSearchBinding, GuildViewModel> {
    public static List<GuildMemberInfo> ALL_MEMBERS = new ArrayList<>();

    public final ArrayList<GuildMemberInfo> result = new ArrayList<>();

    public RecyclerView.Adapter adapter;

    /** The member whose removal is waiting for the server's answer. */
    public GuildMemberInfo removingMember;

    private GuildViewModel viewModel;

    public final GuildViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(GuildViewModel.class);
        }
        return viewModel;
    }

    public final LoadingWeakReference getLoadingView() {
        return getLoadingDialog();
    }

    public final LoadingWeakReference loadingView() {
        return getLoadingDialog();
    }

    public final int getRole() {
        return getIntent().getIntExtra("extraContent", 0);
    }

    @Override
    public final GuildMemberSearchBinding createBinding() {
        return GuildMemberSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initView(GuildMemberSearchBinding binding) {
        binding.back.setOnClickListener(v -> onBackPressed());
        GuildMemberAdapter memberAdapter = new GuildMemberAdapter();
        memberAdapter.setNewInstance(result);
        adapter = memberAdapter;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(memberAdapter);
        binding.searchInput.addTextChangedListener(new MemberSearchWatcher(this));
        binding.stateLayout.showContent(null);
    }
}
