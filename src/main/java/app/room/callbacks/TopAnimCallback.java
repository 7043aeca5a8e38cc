/*
 * This banner tap handler reads the target URL from the message's Nav_to. When the URL is usable,
 * it shows the page in a RoomWebDialog owned by the fragment's child fragment manager.
 */
package app.room.callbacks;

import com.star.cosmo.room.bean.signalling.Nav_to;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import room.dialog.RoomWebDialog;

/**
 * A tap on a top banner of RoomBaseFragment2 (the banner's level, where its message leads): a
 * message with an address opens that page in a sheet over the room; one without does nothing.
 */
public class TopAnimCallback implements Function2<Integer, Nav_to, Unit> {
    public final RoomBaseFragment2 fragment;

    public TopAnimCallback(RoomBaseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer level, Nav_to navTo) {
        String url = navTo != null ? navTo.getUrl() : null;
        // Null or empty URLs are skipped, and so is a fragment that is no longer added, because
        // getChildFragmentManager throws on a fragment that has no host.
        if (url != null && url.length() > 0 && fragment.isAdded()) {
            RoomWebDialog dialog = new RoomWebDialog(url);
            dialog.show(fragment.getChildFragmentManager(), dialog.getTag());
        }
        return Unit.INSTANCE;
    }
}
