/*
 * Applies a decoration animation to the room's AvatarPaipaiView when run, but only while the
 * fragment is resumed. It takes the view from the fragment's binding and passes it the item's
 * animation path, or an empty path when the item is null.
 */
package app.room.callbacks;

import com.star.cosmo.room.bean.DecorationBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import com.star.cosmo.room.view.avatar.AvatarPaipaiView;

import databinding.RoomBaseBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DecorationAnimRunnable implements Runnable {
    public final DecorationBean.DecorationBeanItem decorationItem;

    public final RoomBaseFragment fragment;

    public DecorationAnimRunnable(RoomBaseFragment fragment, DecorationBean.DecorationBeanItem decorationItem) {
        this.fragment = fragment;
        this.decorationItem = decorationItem;
    }

    @Override
    public final void run() {
        RoomBaseFragment fragment = this.fragment;
        // Skipped when the fragment is not resumed, so a post that arrives after pause or teardown
        // does not touch the views.
        if (fragment.isResumed()) {
            DecorationBean.DecorationBeanItem decorationItem = this.decorationItem;
            String animationPath;
            AvatarPaipaiView paipaiView;
            if (decorationItem != null) {
                int requestCode = RoomBaseFragment.REQUEST_CODE;
                ViewBinding binding = fragment.mBinding;
                // The binding must be present here; the check throws a NullPointerException if it
                // is null.
                Intrinsics.checkNotNull(binding);
                RoomBaseBinding roomBaseBinding = (RoomBaseBinding) binding;
                animationPath = decorationItem.getAnimation_path();
                paipaiView = roomBaseBinding.avatarPaipaiView;
            } else {
                int requestCode = RoomBaseFragment.REQUEST_CODE;
                ViewBinding binding = fragment.mBinding;
                Intrinsics.checkNotNull(binding);
                paipaiView = ((RoomBaseBinding) binding).avatarPaipaiView;
                // No decoration: clear the current one.
                animationPath = "";
            }
            // Both branches lead here, so the view is updated with either the item's path or the
            // empty string.
            paipaiView.setDecoration(animationPath);
        }
    }
}
