/*
 * Loads a URL into the web container of the room binding when run, which lets the load be posted
 * and done later.
 */
package app.room.callbacks;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

import app.base.BaseFragment;
import databinding.RoomBase2Binding;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LoadUrlRunnable implements Runnable {
    public final RoomBaseFragment2 fragment;

    public final String url;

    public LoadUrlRunnable(RoomBaseFragment2 fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void run() {
        int requestCode = RoomBaseFragment2.REQUEST_CODE;
        BaseFragment fragment = this.fragment;
        String url = this.url;
        ViewBinding binding = fragment.mBinding;
        // Throws a NullPointerException if the fragment's binding is null when this runs; no
        // lifecycle check guards it.
        Intrinsics.checkNotNull(binding);
        ((RoomBase2Binding) binding).webContainer.loadUrl(url);
    }
}
