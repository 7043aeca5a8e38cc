/*
 * Holds the room and the other user, fixed at construction, and the picked relation as mutable
 * state. PurchaseRelationCoroutine reads all three when it builds its request.
 */
package relation;

import androidx.fragment.app.DialogFragment;

/**
 * The room's relation purchase dialog: the user picks a relation (its type) to set with another
 * user of the room; its buy button (app.noble.DialogClickListener 1) refuses with "请选择需要购买的关系"
 * until one is picked, then PurchaseRelationCoroutine sets it on the backend.
 */
public final class RelationPurchaseDialog extends DialogFragment {
    /** The flag the app.noble click listeners read when they take this dialog. */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Sent as room_id.
     */
    public final int roomId;
    /**
     * Sent as to_user_id.
     */
    public final int toUserId;
    /** The relation type picked, null until the user picks one. */
    public Integer selectedRelation;

    public RelationPurchaseDialog(int roomId, int toUserId) {
        this.roomId = roomId;
        this.toUserId = toUserId;
    }
}
