/*
 * Dispatches a click to an action on the target, chosen by the type code; only type 4 does
 * anything, and other types ignore the click.
 */
package com.star.cosmo.common.view;

import android.view.View;

import ext.ViewExtensions;
import room.message.RoomAllMessageFragment;
import roombinding.RoomMessageBinding;

/** Click listener shared by several views; the type picks the action. */
public final class CommonClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public CommonClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            // For type 4 the target must be a RoomAllMessageFragment whose mBinding is a
            // RoomMessageBinding, or the casts throw.
            case 4: {
                // The unread badge of the "all" chat tab: back to the newest message.
                RoomAllMessageFragment fragment = (RoomAllMessageFragment) target;
                fragment.unreadCount = 0;
                RoomMessageBinding binding = (RoomMessageBinding) fragment.mBinding;
                binding.recyclerView.smoothScrollToPosition(0);
                ViewExtensions.setVisible(binding.tvUnReadCount, false);
                return;
            }
            default:
                return;
        }
    }
}
