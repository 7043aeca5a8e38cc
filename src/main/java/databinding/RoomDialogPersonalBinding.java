/*
 * Binds an already inflated user card: bind wraps the given view, and the constructor finds the
 * relation row by ll_relation, leaving r null when the layout has no such id.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/** Binding of room_dialog_personal (the user card, room.dialog.VoiceRoomPersonalDialog): its relation row. */
public final class RoomDialogPersonalBinding implements ViewBinding {
    public final View root;
    /** The row of the user's relation avatars (RelationshipCoroutine). */
    public final LinearLayout r;

    private RoomDialogPersonalBinding(View root) {
        this.root = root;
        this.r = root.findViewById(R.id.ll_relation);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * bind does no inflating; the caller passes the card's root.
     */
    public static RoomDialogPersonalBinding bind(View root) {
        return new RoomDialogPersonalBinding(root);
    }
}
