/*
 * Looks up the decompose dialog's views once by id when built and exposes them as final fields:
 * the confirm and cancel actions, the minus, plus and max controls, the item's picture, price,
 * name and count, and the number input. The dialog code reads and writes these views directly,
 * since there are no binding variables.
 */
package minebinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import top.hbsfes.tali.R;

/** Data binding of mine_dialog_box_decomposes: the decompose dialog (the item and the number to break). */
public class MineDialogBoxDecomposesBinding extends ViewDataBinding {
    public final View d;
    public final TextView tvConfirm;
    public final ImageView ivMinus;
    public final ImageView ivPlus;
    public final TextView tvMax;
    public final TextView tvCancel;
    public final ImageView ivGoodsLeft;
    public final TextView tvPrice;
    public final TextView tvName;
    public final TextView tvNum;
    public final EditText etInputNum;

    /**
     * findViewById returns null for an id that the inflated view lacks, so a field is null
     * whenever root holds no view with its id.
     */
    public MineDialogBoxDecomposesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        d = root;
        tvConfirm = root.findViewById(R.id.tv_confirm);
        ivMinus = root.findViewById(R.id.iv_minus);
        ivPlus = root.findViewById(R.id.iv_plus);
        tvMax = root.findViewById(R.id.tv_max);
        tvCancel = root.findViewById(R.id.tv_cancel);
        ivGoodsLeft = root.findViewById(R.id.iv_goods_left);
        tvPrice = root.findViewById(R.id.tv_price);
        tvName = root.findViewById(R.id.tv_name);
        tvNum = root.findViewById(R.id.tv_num);
        etInputNum = root.findViewById(R.id.et_input_num);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
