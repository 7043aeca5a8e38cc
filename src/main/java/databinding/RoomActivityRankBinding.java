/*
 * One binding type serves two layouts: inflate creates the room rank screen and inflateGlobal the
 * global one. Both hand the root to the private constructor, which finds the back button, tab
 * layout and pager by id. Both layouts are therefore looked up with the same ids, and an id absent
 * from either leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import top.hbsfes.tali.R;

/** Binding of room_activity_rank and room_activity_global_rank: back, the rank tabs and their pages. */
public final class RoomActivityRankBinding implements ViewBinding {
    private final View root;
    public final ImageView ivBack;
    public final TabLayout tabRank;
    public final ViewPager2 vpRank;

    private RoomActivityRankBinding(View root) {
        this.root = root;
        // findViewById searches the whole tree, so these children may sit at any depth in either
        // layout.
        ivBack = root.findViewById(R.id.iv_back);
        tabRank = root.findViewById(R.id.tab_rank);
        vpRank = root.findViewById(R.id.vp_rank);
    }

    /** The room's rank screen. */
    public static RoomActivityRankBinding inflate(LayoutInflater inflater) {
        return new RoomActivityRankBinding(inflater.inflate(R.layout.room_activity_rank, null, false));
    }

    /** The global rank screen. */
    public static RoomActivityRankBinding inflateGlobal(LayoutInflater inflater) {
        return new RoomActivityRankBinding(inflater.inflate(R.layout.room_activity_global_rank, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
