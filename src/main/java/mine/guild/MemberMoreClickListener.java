/*
 * Click handler for a guild member row's more button. It opens a GuildMemberPopupMenu anchored to
 * the tapped view and routes the chosen item to a GuildMemberMenuListener for the same adapter and
 * member.
 */
package mine.guild;

import android.view.View;

import com.star.cosmo.mine.bean.GuildMemberInfo;

import app.popup.GuildMemberPopupMenu;

public final class MemberMoreClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GuildMemberAdapter adapter;
    public final GuildMemberInfo item0;

    public MemberMoreClickListener(GuildMemberAdapter guildMemberAdapter, GuildMemberInfo guildMemberInfo) {
        super(1);
        this.adapter = guildMemberAdapter;
        this.item0 = guildMemberInfo;
    }

    @Override
    public final Object invoke(Object o) {
        View view2 = (View) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view2, "it");
        GuildMemberAdapter guildMemberAdapter = this.adapter;
        // The tapped view is the anchor; getActivity throws if the adapter has no activity set.
        GuildMemberPopupMenu popupMenu = new GuildMemberPopupMenu(guildMemberAdapter.getActivity(), view2);
        // The listener is assigned before show, so the very first pick already reaches it.
        popupMenu.menuItemClickListener = new GuildMemberMenuListener(guildMemberAdapter, this.item0);
        popupMenu.popupMenu.show();
        return kotlin.Unit.INSTANCE;
    }
}
