/*
 * Handles a choice from a member's popup menu. The first item builds a confirm dialog wired to
 * GuildMemberRemoveCallback and stores it on the adapter, so that callback can dismiss it. The
 * second item starts a room category request for the member's room, but only when the member has
 * one. Which activity receives the result depends on the adapter's host: MyGuildActivity and
 * GuildMemberSearchActivity each get their own loading view and result callback.
 */
package mine.guild;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.mine.bean.GuildMemberInfo;
import com.star.cosmo.mine.ui.guild.GuildViewModel;
import com.star.cosmo.mine.ui.guild.MyGuildActivity;
import com.star.cosmo.mine.ui.settings.GuildMemberSearchActivity;

import app.ktx.ViewModelLauncher;
import mf.CommonDialog;
import app.guild.requests.RoomCategorySuspend;
import app.guild.requests.RoomTypeMessageCallback;
import toast.ToastHelper;

import app.mine.settings.GuildMemberSearchHandler;

import top.hbsfes.tali.R;

public final class GuildMemberMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final GuildMemberAdapter adapter;
    public final GuildMemberInfo member;

    public GuildMemberMenuListener(GuildMemberAdapter guildMemberAdapter, GuildMemberInfo guildMemberInfo) {
        this.adapter = guildMemberAdapter;
        this.member = guildMemberInfo;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        GuildMemberAdapter guildMemberAdapter = this.adapter;
        GuildMemberInfo guildMemberInfo = this.member;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(guildMemberAdapter, "this$0");
        // Both fields are final and set once in the constructor, so these checks only guard
        // against the constructor having been given null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(guildMemberInfo, "$item0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_item1) {
            int companionMarker = CommonDialog.COMPANION_MARKER;
            String cancelText = guildMemberAdapter.getActivity().getResources().getString(R.string.common_cancel);
            // The prompt and the confirm text are literal strings; only the cancel text comes from
            // resources. The callback keeps the adapter and member so it knows whom to remove.
            CommonDialog dialog = CommonDialog.Factory.newInstance("是否将该成员移出公会？", "确认", cancelText, new GuildMemberRemoveCallback(guildMemberAdapter, guildMemberInfo));
            // The dialog is stored before show, so GuildMemberRemoveCallback.positiveClick can
            // dismiss this exact instance.
            guildMemberAdapter.dialog = dialog;
            dialog.show(guildMemberAdapter.getActivity().getSupportFragmentManager(), "dialog");
        } else if (itemId == R.id.menu_item2) {
            // A room id of zero or less means the member has no room; a toast is shown and no
            // request is made.
            if (guildMemberInfo.getRoomId() <= 0) {
                ToastHelper.show("该用户暂无可修改类型的房间，请通知ta先创建房间");
            } else {
                androidx.appcompat.app.AppCompatActivity activity = guildMemberAdapter.getActivity();
                // If the host is not a MyGuildActivity this yields null and skips the block; the
                // search activity check below runs independently.
                MyGuildActivity myGuildActivity = activity instanceof MyGuildActivity ? (MyGuildActivity) activity : null;
                if (myGuildActivity != null) {
                    // Stored on the activity before launch. The search-activity branch below sets
                    // no such field.
                    myGuildActivity.editingMember = guildMemberInfo;
                    // The loading view is shown before the request is launched.
                    LoadingViewKt.toggleVisibility(myGuildActivity.getLoadingView(), true);
                    GuildViewModel viewModel = myGuildActivity.getViewModel();
                    RoomTypeMessageCallback callback = new RoomTypeMessageCallback(myGuildActivity);
                    viewModel.getClass();
                    ViewModelLauncher.launch(viewModel, new RoomCategorySuspend(viewModel, myGuildActivity, callback));
                }
                androidx.appcompat.app.AppCompatActivity activity2 = guildMemberAdapter.getActivity();
                // A host of neither type gets neither request, so the tap then has no visible
                // effect.
                GuildMemberSearchActivity guildMemberSearchActivity = activity2 instanceof GuildMemberSearchActivity ? (GuildMemberSearchActivity) activity2 : null;
                if (guildMemberSearchActivity != null) {
                    LoadingViewKt.toggleVisibility(guildMemberSearchActivity.getLoadingView(), true);
                    GuildViewModel viewModel2 = guildMemberSearchActivity.getViewModel();
                    GuildMemberSearchHandler handler = new GuildMemberSearchHandler(guildMemberSearchActivity);
                    viewModel2.getClass();
                    ViewModelLauncher.launch(viewModel2, new RoomCategorySuspend(viewModel2, guildMemberSearchActivity, handler));
                }
            }
        }
        // Returns true for every item, including unmatched ids, so the click always counts as
        // handled.
        return true;
    }
}
