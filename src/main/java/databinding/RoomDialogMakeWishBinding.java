/*
 * A plain view binding for the make-a-wish sheet, built only through inflate. inflate inflates the
 * layout and hands its root to the private constructor, which does the id lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/** Binding of room_dialog_make_wish: the make-a-wish sheet (room.dialog.MakeWishDialog). */
public final class RoomDialogMakeWishBinding implements ViewBinding {
    public final View root;
    /** The three wish gifts, lit (opaque) once sent. */
    public final TextView tvGift1;
    public final TextView tvGift2;
    public final TextView tvGift3;
    public final TextView tvPoint;
    public final TextView buyButton;
    public final TextView makeWishButton;
    public final TextView tvRecords;

    private RoomDialogMakeWishBinding(View root) {
        this.root = root;
        // Each view is found once, here; an id missing from the layout leaves its field null.
        tvGift1 = root.findViewById(R.id.tv_gift1);
        tvGift2 = root.findViewById(R.id.tv_gift2);
        tvGift3 = root.findViewById(R.id.tv_gift3);
        tvPoint = root.findViewById(R.id.tv_point);
        buyButton = root.findViewById(R.id.btn_buy);
        makeWishButton = root.findViewById(R.id.btn_make_wish);
        tvRecords = root.findViewById(R.id.tv_records);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static RoomDialogMakeWishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards keeps root on the
        // layout's own root view even when attaching, since inflating with true would return the
        // parent instead.
        View root = inflater.inflate(R.layout.room_dialog_make_wish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RoomDialogMakeWishBinding(root);
    }
}
