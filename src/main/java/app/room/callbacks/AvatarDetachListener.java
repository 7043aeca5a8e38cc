/*
 * Stops the wave effect of an avatar view when that view is detached from its window; attaching
 * needs no action.
 */
package app.room.callbacks;

import android.view.View;

import com.star.cosmo.room.view.avatar.AvatarView;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarDetachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Any view that is not an AvatarView is left untouched, so the cast cannot fail.
        if (v instanceof AvatarView) {
            ((AvatarView) v).getWaveView().setWaveStart(false);
        }
    }
}
