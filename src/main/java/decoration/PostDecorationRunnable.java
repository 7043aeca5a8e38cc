/*
 * Runs later as a posted Runnable. It reads fragment.mBinding and the decoration's path at run
 * time, so it uses the binding that is current when it runs.
 */
package decoration;

import com.star.cosmo.room.bean.DecorationBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import databinding.RoomSeatBinding;

/**
 * Puts the avatar frame of a decoration on the host's seat (no decoration: no frame), only while
 * the room screen is resumed; a post that comes later is dropped.
 */
public final class PostDecorationRunnable implements Runnable {
    public final RoomBaseFragment fragment;
    public final DecorationBean.DecorationBeanItem decorationItem;

    public PostDecorationRunnable(RoomBaseFragment fragment, DecorationBean.DecorationBeanItem decorationItem) {
        this.fragment = fragment;
        this.decorationItem = decorationItem;
    }

    @Override
    public void run() {
        if (!fragment.isResumed()) {
            return;
        }
        // A missing item and a missing path both end up as an empty string, so setFrameUrl is
        // never handed null.
        String path = decorationItem != null ? decorationItem.getAnimation_path() : null;
        RoomSeatBinding binding = fragment.mBinding;
        binding.avatarView.getAvatarFrameView().setFrameUrl(path != null ? path : "");
    }
}
