/*
 * Gives the profile tab typed access to its views: a header (avatar, nickname, user number, edit
 * link), four counter panels each paired with a count text, and entry items from wallet to
 * settings. inflate creates the scrolling layout, bind looks up every view by id, and the private
 * constructor stores them, so all instances come from bind.
 */
package top.hbsfes.tali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout mine_fragment_mine (the generated binding, written as a plain class).
 */
public final class MineFragmentMineBinding implements ViewBinding {
    /**
     * The root is a NestedScrollView, so the whole page scrolls as one; getRoot returns it as the
     * view to show.
     */
    public final androidx.core.widget.NestedScrollView rootView;
    public final android.widget.ImageView avatar;
    public final android.widget.TextView nickname;
    public final android.widget.TextView userNumber;
    public final android.widget.TextView editProfile;
    public final android.widget.LinearLayout userPanel;
    /**
     * Each counter has two fields, a LinearLayout panel and a TextView count, listed in pairs:
     * friends, attention, fans, visitor.
     */
    public final android.widget.LinearLayout friendsPanel;
    public final android.widget.TextView friendsCount;
    public final android.widget.LinearLayout attentionPanel;
    public final android.widget.TextView attentionCount;
    public final android.widget.LinearLayout fansPanel;
    public final android.widget.TextView fansCount;
    public final android.widget.LinearLayout visitorPanel;
    public final android.widget.TextView visitorCount;
    /**
     * The entry items are all plain TextViews, in the order wallet, decoration, backpack, guild,
     * noble, live room, settings.
     */
    public final android.widget.TextView walletItem;
    public final android.widget.TextView decorationItem;
    public final android.widget.TextView backpackItem;
    public final android.widget.TextView guildItem;
    public final android.widget.TextView nobleItem;
    public final android.widget.TextView liveRoomItem;
    public final android.widget.TextView settingsItem;

    /**
     * Twenty-one parameters, most of them TextViews. Because so many share a type, the compiler
     * can't catch arguments given out of order, so bind must list them in exactly this order.
     */
    private MineFragmentMineBinding(androidx.core.widget.NestedScrollView rootView, android.widget.ImageView avatar, android.widget.TextView nickname, android.widget.TextView userNumber, android.widget.TextView editProfile, android.widget.LinearLayout userPanel, android.widget.LinearLayout friendsPanel, android.widget.TextView friendsCount, android.widget.LinearLayout attentionPanel, android.widget.TextView attentionCount, android.widget.LinearLayout fansPanel, android.widget.TextView fansCount, android.widget.LinearLayout visitorPanel, android.widget.TextView visitorCount, android.widget.TextView walletItem, android.widget.TextView decorationItem, android.widget.TextView backpackItem, android.widget.TextView guildItem, android.widget.TextView nobleItem, android.widget.TextView liveRoomItem, android.widget.TextView settingsItem) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nickname = nickname;
        this.userNumber = userNumber;
        this.editProfile = editProfile;
        this.userPanel = userPanel;
        this.friendsPanel = friendsPanel;
        this.friendsCount = friendsCount;
        this.attentionPanel = attentionPanel;
        this.attentionCount = attentionCount;
        this.fansPanel = fansPanel;
        this.fansCount = fansCount;
        this.visitorPanel = visitorPanel;
        this.visitorCount = visitorCount;
        this.walletItem = walletItem;
        this.decorationItem = decorationItem;
        this.backpackItem = backpackItem;
        this.guildItem = guildItem;
        this.nobleItem = nobleItem;
        this.liveRoomItem = liveRoomItem;
        this.settingsItem = settingsItem;
    }

    @Override
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }

    public static MineFragmentMineBinding inflate(LayoutInflater inflater) {
        // No parent: nothing is attached and the root's layout_* attributes are ignored.
        return inflate(inflater, null, false);
    }

    public static MineFragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent build the root's layout
        // params. The addView below attaches only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.mine_fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MineFragmentMineBinding bind(View root) {
        // Any id absent from the layout leaves its field null instead of failing, so the gap shows
        // up only when that field is used. The root cast throws at once if the layout's root isn't
        // a NestedScrollView.
        return new MineFragmentMineBinding((androidx.core.widget.NestedScrollView) root, (android.widget.ImageView) root.findViewById(R.id.avatar), (android.widget.TextView) root.findViewById(R.id.nickname), (android.widget.TextView) root.findViewById(R.id.userNumber), (android.widget.TextView) root.findViewById(R.id.editProfile), (android.widget.LinearLayout) root.findViewById(R.id.userPanel), (android.widget.LinearLayout) root.findViewById(R.id.friendsPanel), (android.widget.TextView) root.findViewById(R.id.friendsCount), (android.widget.LinearLayout) root.findViewById(R.id.attentionPanel), (android.widget.TextView) root.findViewById(R.id.attentionCount), (android.widget.LinearLayout) root.findViewById(R.id.fansPanel), (android.widget.TextView) root.findViewById(R.id.fansCount), (android.widget.LinearLayout) root.findViewById(R.id.visitorPanel), (android.widget.TextView) root.findViewById(R.id.visitorCount), (android.widget.TextView) root.findViewById(R.id.walletItem), (android.widget.TextView) root.findViewById(R.id.decorationItem), (android.widget.TextView) root.findViewById(R.id.backpackItem), (android.widget.TextView) root.findViewById(R.id.guildItem), (android.widget.TextView) root.findViewById(R.id.nobleItem), (android.widget.TextView) root.findViewById(R.id.liveRoomItem), (android.widget.TextView) root.findViewById(R.id.settingsItem));
    }
}
