/*
 * Builds a guild page from the guild passed in the intent. It then starts two requests on the
 * GuildViewModel scope: the caller's own guild info, which sets role and manage mode, and the
 * member list. The members list is the adapter's backing list, so every observer changes it in
 * place and then notifies the adapter. editingMember and removingMember hold the row an action
 * targets until its answer arrives. All requests go through launch, so they belong to the view
 * model's scope rather than to any view.
 */
package com.star.cosmo.mine.ui.guild;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.ktx.LoadingWeakReference;
import com.star.cosmo.mine.bean.Empty;
import com.star.cosmo.mine.bean.GuildItem;
import com.star.cosmo.mine.bean.GuildMemberInfo;
import com.star.cosmo.mine.bean.MyGuildItem;
import com.star.cosmo.mine.bean.RoomType;

import java.util.ArrayList;

import app.base.BaseViewModel;
import app.guild.requests.ChangeRoomCategoryCoroutineKt;
import app.guild.requests.FetchGuildMembersCoroutineKt;
import app.guild.requests.GuildDataNavigator;
import app.guild.requests.GuildMemberSearchClick;
import app.guild.requests.GuildMessageClick;
import app.guild.requests.MyGuildBaseActivity;
import app.guild.requests.MyGuildInfoFetchKt;
import app.guild.requests.PermitGuildUserChatTask;
import binding.MineActivityMyGuildBinding;
import ext.ViewExtensions;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import mine.guild.GuildMemberAdapter;
import navigation.NavigationClickListener;
import toast.ToastHelper;
import top.hbsfes.tali.R;

/**
 * A guild's page: its name, owner and notice, and its members. The owner (role 1) and admins (role 2)
 * also get the data, messages and member search buttons and manage the members from the list: remove
 * one, change the type of a member's room, allow or forbid a member's private chat. The guild comes as
 * JSON in the "extraCommon" extra; the caller's role comes from v1/guild/myGuildInfo.
 */
@Route(path = "/module_mine/MyGuildActivity")
public class MyGuildActivity extends MyGuildBaseActivity<ViewBinding, BaseViewModel> {
    /**
     * Handed to the adapter, so it is changed in place and never reassigned; the observers notify
     * the adapter after each change.
     */
    public ArrayList<GuildMemberInfo> members = new ArrayList<>();
    /** The member whose room type is being changed, and the one being removed. */
    public GuildMemberInfo editingMember;
    public GuildMemberInfo removingMember;
    /**
     * Its manageMode flag is set by showRole and gates the chat switch handled in initListener.
     */
    public final GuildMemberAdapter adapter = new GuildMemberAdapter();
    private GuildItem guildItem;
    /**
     * Stays 0 until showRole sees guild info; it is then the reported role when that info is for
     * this guild, and 0 for any other guild.
     */
    private int role;

    public GuildItem getGuildItem() {
        return guildItem;
    }

    public int getRole() {
        return role;
    }

    /**
     * A ViewModelProvider scoped to this activity returns the same instance on every call, so all
     * callers share one GuildViewModel and its LiveData.
     */
    public GuildViewModel getViewModel() {
        return new ViewModelProvider(this).get(GuildViewModel.class);
    }

    /** The loading view under the name the Kotlin callbacks use. */
    public LoadingWeakReference loadingView() {
        return getLoadingView();
    }

    @Override
    public ViewBinding createBinding() {
        return MineActivityMyGuildBinding.inflate(getLayoutInflater());
    }

    public MineActivityMyGuildBinding guildBinding() {
        return (MineActivityMyGuildBinding) getMBinding();
    }

    @Override
    public void initListener() {
        // guildItem can end up null; the header, showRole and loadMembers all check for that and
        // skip their work.
        guildItem = GsonUtils.fromJson(getIntent().getStringExtra("extraCommon"), GuildItem.class);
        MineActivityMyGuildBinding binding = guildBinding();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
        if (guildItem != null) {
            binding.title.setText(guildItem.getGuildName());
            // The owner line takes the form 公会长：nickname(number), with the owner's user number in
            // brackets.
            binding.content.setText("公会长：" + guildItem.getNickname() + "(" + guildItem.getUserNumber() + ")");
            binding.notice.setText(guildItem.getNotice());
        }
        ViewExtensions.onClick(binding.guildData, new GuildDataNavigator(this));
        ViewExtensions.onClick(binding.guildMessage, new GuildMessageClick(this));
        ViewExtensions.onClick(binding.memberSearch, new GuildMemberSearchClick(this));
        adapter.activity = this;
        // The raw List cast gets past the generic types; the adapter is given members itself.
        adapter.setNewInstance((java.util.List) members);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // Only the chat view reacts, and only in manage mode, so a tap on it by a plain member
            // changes nothing.
            if (view.getId() == R.id.chat && adapter.manageMode) {
                // position indexes members, the adapter's own list, so the row tapped and the
                // member toggled match.
                GuildMemberInfo member = members.get(position);
                togglePrivateChat(member);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void observeViewModel() {
        GuildViewModel viewModel = getViewModel();
        // Every new guild-info answer recomputes the role and the manage mode.
        viewModel.myGuildInfo.observe(this, this::showRole);
        viewModel.memberData.observe(this, data -> {
            // A null answer or a null list empties the page instead of keeping stale rows.
            members.clear();
            if (data != null && data.getList() != null) {
                members.addAll(data.getList());
            }
            adapter.notifyDataSetChanged();
        });
        viewModel.memberMessage.observe(this, ToastHelper::showToast);
        viewModel.kickResult.observe(this, result -> {
            LoadingViewKt.toggleVisibility(getLoadingView(), false);
            // removingMember must be set by whoever starts the kick, or a success leaves the list
            // unchanged. It is cleared afterwards so a repeated result cannot remove the same
            // member again.
            if (result != null && removingMember != null) {
                members.remove(removingMember);
                removingMember = null;
                adapter.notifyDataSetChanged();
            }
        });
        // Failures hide the loading view too, so it never stays up after an error.
        viewModel.kickMessage.observe(this, message -> {
            LoadingViewKt.toggleVisibility(getLoadingView(), false);
            ToastHelper.showToast(message);
        });
        // Every value posted to dissolveResult, null included, reloads the members.
        viewModel.dissolveResult.observe(this, result -> loadMembers());
        viewModel.dissolveMessage.observe(this, ToastHelper::showToast);
    }

    @Override
    public void loadData() {
        // The two requests run side by side. The order of their answers does not matter, because
        // role and members are applied independently and each notifies the adapter.
        launch((scope, continuation) -> MyGuildInfoFetchKt.fetchMyGuildInfo(getViewModel(), continuation));
        loadMembers();
    }

    /** Managers (owner, admins) of this guild see the manage buttons and the chat switches. */
    protected void showRole(MyGuildItem info) {
        // Without both objects there is nothing to compare, so the role and the manage mode stay
        // as they were.
        if (info == null || guildItem == null) {
            return;
        }
        // Example: info for guild 7 with role 2, on the page of guild 7, gives role 2 and manage
        // mode. The same info on the page of guild 9 gives role 0 and hides the panel.
        role = info.getGuildId() == guildItem.getGuildId() ? info.getRole() : 0;
        boolean manager = role == 1 || role == 2;
        guildBinding().managePanel.setVisibility(manager ? View.VISIBLE : View.GONE);
        adapter.manageMode = manager;
        adapter.notifyDataSetChanged();
    }

    public void loadMembers() {
        // Without a guild there is no id to ask for, so nothing loads and the list stays empty.
        if (guildItem == null) {
            return;
        }
        int guildId = guildItem.getGuildId();
        launch((scope, continuation) -> FetchGuildMembersCoroutineKt.fetchGuildMembers(getViewModel(), guildId, continuation));
    }

    private void togglePrivateChat(GuildMemberInfo member) {
        // Flips the member's current flag: 1 is sent as 0, and any other value as 1.
        PermitGuildUserChatTask task = new PermitGuildUserChatTask(member.getGuildId(), member.getUserId(),
                member.getPermitPrivateChat() == 1 ? 0 : 1, getViewModel());
        launch((scope, continuation) -> task.invoke(continuation));
    }

    /** Gives the room of the member being edited the picked type. */
    public void selectRoomType(RoomType roomType) {
        // Copied to a local before launching, so a later change of editingMember cannot redirect
        // this request.
        GuildMemberInfo member = editingMember;
        if (member == null) {
            return;
        }
        LiveRequestCallback<Empty> callback = new LiveRequestCallback<Empty>(this) {
            @Override
            public void onSuccessful(BaseResponse<Empty> response) {
                // Only code 200 counts as success; any other code shows the server's own message.
                ToastHelper.showToast(response.getCode() == 200 ? "修改成功" : response.getMsg());
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Request failures show the exception's own message.
                ToastHelper.showToast(throwable.getMessage());
            }
        };
        launch((scope, continuation) -> ChangeRoomCategoryCoroutineKt.changeRoomCategoryCoroutine(member.getRoomId(),
                roomType.getId(), getViewModel(), callback, continuation));
    }

    protected void launch(Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?> block) {
        // Starts at once (default start) in the GuildViewModel's viewModelScope, so the work is
        // cancelled only when that view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
