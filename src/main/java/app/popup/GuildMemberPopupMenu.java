/*
 * Builds a popup menu from the guild member menu resource and forwards item clicks to a listener
 * the host can set later.
 */
package app.popup;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;

import top.hbsfes.tali.R;

/**
 * The menu of a guild member row (remove the member, change the type of the member's room), anchored
 * at the row's more button. The host sets menuItemClickListener before showing popupMenu.
 */
public final class GuildMemberPopupMenu {
    public final PopupMenu popupMenu;
    public PopupMenu.OnMenuItemClickListener menuItemClickListener;

    public GuildMemberPopupMenu(Activity activity, View anchor) {
        popupMenu = new PopupMenu(activity, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.mine_guild_member_menu, popupMenu.getMenu());
        // The field is read at click time, so a listener set after construction works; with none
        // set, the click returns false and is not consumed.
        popupMenu.setOnMenuItemClickListener(item -> menuItemClickListener != null && menuItemClickListener.onMenuItemClick(item));
    }
}
