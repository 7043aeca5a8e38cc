/*
 * Same detach handling as for the plain avatar, but for AvatarPaipaiView: on detach its wave
 * effect is switched off, and attach only checks the argument.
 */
package app.room.callbacks;

import android.view.View;

import com.star.cosmo.room.view.avatar.AvatarPaipaiView;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarPaipaiDetachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // A view of any other type is skipped, so the cast below cannot throw.
        if (v instanceof AvatarPaipaiView) {
            ((AvatarPaipaiView) v).getWaveView().setWaveStart(false);
        }
    }
}
