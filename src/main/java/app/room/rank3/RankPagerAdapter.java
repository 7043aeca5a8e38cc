/*
 * Supplies the ViewPager2 pages for a room's ranking screens, each given the room id in its
 * arguments under "roomId". The page count and the fragment for each position both depend on the
 * session in RoomConfig.sessionHolder: eight pages with rank access, two without. The two methods
 * check that condition independently, so their mappings must stay in step.
 */
package app.room.rank3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.room.rank.ContributionRankFragment;
import app.room.rank.FansRankFragment;
import app.room.rank.GiftRankFragment;
import app.room.rank.LoveRankFragment;
import app.room.rank.LoveRankFragment2;
import app.room.rank.OnlineUsersFragment;
import app.room.rank.RankFragment;
import app.room.rank.RankListFragment;
import app.gift.RoomConfig;

public final class RankPagerAdapter extends FragmentStateAdapter {

    public final int roomId;

    public RankPagerAdapter(int roomId, FragmentActivity activity) {
        super(activity);
        this.roomId = roomId;
    }

    @Override
    public final Fragment createFragment(int position) {
        RoomConfig.RoomSessionHolder roomSessionHolder = RoomConfig.sessionHolder;
        // With rank access all eight pages are shown, otherwise only two
        boolean showAllRanks = false;
        // Access is read again on every call. If it is lost after getItemCount reported 8, a later
        // request for position 2 or above takes the two-page branch and throws.
        if (roomSessionHolder.get().hasRankAccess() || roomSessionHolder.get().rankAccess) {
            showAllRanks = true;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", this.roomId);
        Fragment fragment;
        // Without access, positions 0 and 1 show the same two love fragments that sit at positions
        // 3 and 4 in the full list.
        if (!showAllRanks) {
            if (position == 0) {
                fragment = new LoveRankFragment();
            } else if (position == 1) {
                fragment = new LoveRankFragment2();
            } else {
                throw new IllegalArgumentException("Invalid position");
            }
        } else if (position == 0) {
            fragment = new OnlineUsersFragment();
        } else if (position == 1) {
            fragment = new ContributionRankFragment();
        } else if (position == 2) {
            fragment = new RankFragment();
        } else if (position == 3) {
            fragment = new LoveRankFragment();
        } else if (position == 4) {
            fragment = new LoveRankFragment2();
        } else if (position == 5) {
            fragment = new GiftRankFragment();
        } else if (position == 6) {
            fragment = new RankListFragment();
        } else if (position != 7) {
            throw new IllegalArgumentException("Invalid position");
        } else {
            fragment = new FansRankFragment();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        RoomConfig.RoomSessionHolder roomSessionHolder = RoomConfig.sessionHolder;
        // Reporting more pages than createFragment maps would make ViewPager2 ask for positions
        // that throw, so this count must match the branches above.
        return (roomSessionHolder.get().hasRankAccess() || roomSessionHolder.get().rankAccess) ? 8 : 2;
    }
}
