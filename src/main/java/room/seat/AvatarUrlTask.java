/*
 * Applies a stored URL to a stored view when run, so the change can be posted to a handler. The
 * view must be an AvatarView, because run casts it before calling setUrl.
 */
package room.seat;

import android.view.View;

import com.star.cosmo.room.view.avatar.AvatarView;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarUrlTask implements Runnable {

    public final View view;

    public final String url;

    public AvatarUrlTask(final View view, final String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public final void run() {
        int i = SeatPageFragment.defaultIndex;
        final View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$it");
        final String url = this.url;
        Intrinsics.checkNotNullParameter(url, "$url");
        ((AvatarView) view).setUrl(url);
    }
}
