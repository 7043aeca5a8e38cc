package mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import top.hbsfes.tali.R;

/** Data binding of mine_dialog_box_composes: the compose dialog (the fragments given, the item made, the number to make). */
public class MineDialogBoxComposesBinding extends ViewDataBinding {
    /**
     * Holds the root view passed to the constructor.
     */
    public final View d;
    public final ImageView ivClose;
    /**
     * The view with id tv_confirm must be an ImageView, whatever its name suggests, or this
     * assignment throws a ClassCastException.
     */
    public final ImageView tvConfirm;
    public final ImageView ivMinus;
    public final ImageView ivPlus;
    public final TextView tvMax;
    public final ImageView ivGoodsLeft;
    public final ImageView ivGoodsRight;
    public final TextView tvItemNum;
    public final TextView tvHint;
    public final TextView tvGoodsLeftName;
    public final TextView tvGoodsLeftPrice;
    public final TextView tvGoodsRightName;
    public final TextView tvGoodsRightPrice;
    public final EditText etInputNum;
    public final TextView tvGoodsLeftNum;
    public final TextView tvGoodsRightNum;

    public MineDialogBoxComposesBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observable local fields; this binding only holds views.
        super(bindingComponent, root, 0);
        d = root;
        ivClose = root.findViewById(R.id.iv_close);
        tvConfirm = root.findViewById(R.id.tv_confirm);
        ivMinus = root.findViewById(R.id.iv_minus);
        ivPlus = root.findViewById(R.id.iv_plus);
        tvMax = root.findViewById(R.id.tv_max);
        ivGoodsLeft = root.findViewById(R.id.iv_goods_left);
        ivGoodsRight = root.findViewById(R.id.iv_goods_right);
        tvItemNum = root.findViewById(R.id.tv_item_num);
        tvHint = root.findViewById(R.id.tv_hint);
        tvGoodsLeftName = root.findViewById(R.id.tv_goods_left_name);
        tvGoodsLeftPrice = root.findViewById(R.id.tv_goods_left_price);
        tvGoodsRightName = root.findViewById(R.id.tv_goods_right_name);
        tvGoodsRightPrice = root.findViewById(R.id.tv_goods_right_price);
        etInputNum = root.findViewById(R.id.et_input_num);
        tvGoodsLeftNum = root.findViewById(R.id.tv_goods_left_num);
        tvGoodsRightNum = root.findViewById(R.id.tv_goods_right_num);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
