package listener;

import android.view.View;

/** The wish box's rule button (type 2): the rule page over the room. */
public final class WishRuleClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public WishRuleClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 2) {
            room.dialog.WishDialog dialog = (room.dialog.WishDialog) target;
            room.dialog.RoomWebDialog page = new room.dialog.RoomWebDialog(webconfig.H5Routes.rabbitRuleUrl);
            // It is shown through the wish dialog's parent fragment manager, so the page sits
            // beside the wish dialog rather than inside it; the tag is the new page's own, null
            // until it is added.
            page.show(dialog.getParentFragmentManager(), page.getTag());
        }
    }
}
