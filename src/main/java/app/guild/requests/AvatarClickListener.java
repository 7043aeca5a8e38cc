/*
 * Item-child click handler for GuildDataFragment's member list that opens a member's personal home
 * page when that row's avatar is tapped, passing the user id as an int extra.
 */
package app.guild.requests;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import kotlin.jvm.internal.Intrinsics;
import ext.ViewExtensions;
import top.hbsfes.tali.R;
import router.ArouterRouter;

public final class AvatarClickListener implements OnItemChildClickListener {
    public final GuildDataFragment fragment;

    public AvatarClickListener(GuildDataFragment guildDataFragment) {
        this.fragment = guildDataFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        GuildDataFragment guildDataFragment = this.fragment;
        Intrinsics.checkNotNullParameter(guildDataFragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Only taps on the avatar view react; clicks on other child views of the same row fall
        // through and do nothing.
        if (ViewExtensions.getViewId(view) == R.id.avatar) {
            // Position i indexes guildUsers directly, so that list must hold the same rows, in the
            // same order, as the adapter; the id travels under "extraCommon".
            ArouterRouter.build("/module_main/PersonalHomePageActivity").withInt("extraCommon", guildDataFragment.guildUsers.get(i).getUserId()).navigation(guildDataFragment.requireActivity());
        }
    }
}
