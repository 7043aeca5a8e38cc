/*
 * Runnable that loads the stored url into the urlView of the fragment's RoomBaseBinding.
 */
package app.room.callbacks;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import databinding.RoomBaseBinding;
import app.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SvgaUrlLoader implements Runnable {

    public final RoomBaseFragment fragment;
    public final String url;

    public SvgaUrlLoader(RoomBaseFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void run() {
        int debugFlag = RoomBaseFragment.debugFlag;
        // The fragment is held as its BaseFragment supertype to reach the binding field.
        BaseFragment baseFragment = this.fragment;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        String str = this.url;
        Intrinsics.checkNotNullParameter(str, "$url");
        ViewBinding viewBinding = baseFragment.binding;
        // checkNotNull throws if binding is null, so the fragment's binding must exist when this
        // runs.
        Intrinsics.checkNotNull(viewBinding);
        ((RoomBaseBinding) viewBinding).urlView.load(str);
    }
}
