/*
 * Looks up the seat and effect views once, in the constructor, and keeps the root for getRoot. The
 * host seat comes from the main_seat id; PostDecorationRunnable reaches its frame view through a
 * fragment's mBinding of this type.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.star.cosmo.room.view.avatar.AvatarView;
import com.tencent.qgame.animplayer.AnimView;

import top.hbsfes.tali.R;

/**
 * The seat-and-effects part of a room screen: the host's seat (avatarView), the banners at the
 * top and middle (ffTop, ffMiddle) and the full-screen gift players (svgaView, animView).
 */
public class RoomSeatBinding implements ViewBinding {
    public final View rootView;
    public final AvatarView avatarView;
    public final FrameLayout ffTop;
    public final FrameLayout ffMiddle;
    /**
     * svgaView and animView are different player classes, so each id must name a view of that
     * class or the lookup's cast fails.
     */
    public final SVGAImageView svgaView;
    public final AnimView animView;

    public RoomSeatBinding(View rootView) {
        this.rootView = rootView;
        this.avatarView = rootView.findViewById(R.id.main_seat);
        this.ffTop = rootView.findViewById(R.id.ff_top);
        this.ffMiddle = rootView.findViewById(R.id.ff_middle);
        this.svgaView = rootView.findViewById(R.id.svga_view);
        this.animView = rootView.findViewById(R.id.anim_view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
