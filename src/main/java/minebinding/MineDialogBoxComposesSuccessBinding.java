/*
 * Looks up the compose-result dialog's views once by id when built (the picture, name, count,
 * price and close button) and exposes them for the dialog to fill. There are no binding variables,
 * so executeBindings has nothing to do and hasPendingBindings is always false.
 */
package minebinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import top.hbsfes.tali.R;

/** Data binding of mine_dialog_box_composes_success: the item a compose made. */
public class MineDialogBoxComposesSuccessBinding extends ViewDataBinding {
    public final View d;
    public final ImageView ivGoods;
    public final TextView tvGoodsName;
    public final TextView tvGoodsNum;
    public final TextView tvGoodsPrice;
    public final TextView btnClose;

    public MineDialogBoxComposesSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells ViewDataBinding that there are no observable fields to watch.
        super(bindingComponent, root, 0);
        d = root;
        ivGoods = root.findViewById(R.id.iv_goods);
        tvGoodsName = root.findViewById(R.id.tv_goods_name);
        tvGoodsNum = root.findViewById(R.id.tv_goods_num);
        tvGoodsPrice = root.findViewById(R.id.tv_goods_price);
        btnClose = root.findViewById(R.id.btn_close);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
