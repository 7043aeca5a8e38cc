/*
 * Holds the lucky-coin shop's views so the game code can fill and wire them directly. The
 * constructor looks each view up once by id, and callers then set texts, images and click
 * listeners on the public fields. Nothing is bound through expressions, so there is never anything
 * to execute or refresh.
 */
package room.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.hbsfes.tali.R;

/** Binding of room_capsule_toys_purchase_coin: the lucky-coin shop of the capsule-toy game. */
public class RoomCapsuleToysPurchaseCoinBinding extends ViewDataBinding {
    public final TextView coinBalance;
    public final TextView recharge;
    public final ImageView shopClose;
    public final ImageView shopClose2;
    public final EditText num;
    public final TextView numimg;
    public final TextView give;
    public final TextView confirmBtn;
    public final ImageView rightAdd;
    public final ImageView rightSub;
    /** The activity's goods: name, image and price (GameActivityCoroutine fills them). */
    public final TextView x;
    public final ImageView r;
    public final TextView y;

    public RoomCapsuleToysPurchaseCoinBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class there are no observable fields to watch. A view whose id is
        // absent from the layout is left null, since findViewById returns null for an unknown id.
        super(bindingComponent, root, 0);
        coinBalance = root.findViewById(R.id.coin_balance);
        recharge = root.findViewById(R.id.recharge);
        shopClose = root.findViewById(R.id.shop_close);
        shopClose2 = root.findViewById(R.id.shop_close2);
        num = root.findViewById(R.id.num);
        numimg = root.findViewById(R.id.numimg);
        give = root.findViewById(R.id.give);
        confirmBtn = root.findViewById(R.id.confirm_btn);
        rightAdd = root.findViewById(R.id.right_add);
        rightSub = root.findViewById(R.id.right_sub);
        x = root.findViewById(R.id.goods_name);
        r = root.findViewById(R.id.goods_image);
        y = root.findViewById(R.id.goods_price);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
