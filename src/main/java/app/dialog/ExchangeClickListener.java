/*
 * Click listener shared by two dialogs. clickType 0 handles the max button of
 * BoxItemDialogFragment, and any other value opens a web dialog from GameSingingDialog. target is
 * cast to the dialog that the branch expects, so a mismatched pair throws ClassCastException.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.star.cosmo.mine.bean.BoxItemBean;

import kotlin.jvm.internal.Intrinsics;

import mine.databinding.MineDialogBoxComposesBinding;

import room.dialog.GameSingingDialog;
import room.dialog.RoomWebDialog;

import webconfig.H5Routes;

public final class ExchangeClickListener implements View.OnClickListener {
    public final int clickType;
    public final DialogFragment target;

    public ExchangeClickListener(DialogFragment dialogFragment, int type) {
        this.clickType = type;
        this.target = dialogFragment;
    }

    @Override
    public void onClick(View view) {
        switch (clickType) {
            case 0:
                BoxItemDialogFragment boxItemDialog = (BoxItemDialogFragment) target;
                Intrinsics.checkNotNullParameter(boxItemDialog, "this$0");
                BoxItemBean.Item item = boxItemDialog.item;
                // A missing item counts as 0 items, and a missing merge config keeps
                // exchangeQuantity at 1, so the max becomes item_num itself.
                int number = item == null ? 0 : item.getItem_num();
                int exchangeQuantity = 1;
                if (item != null) {
                    BoxItemBean.Item.ItemMergeCfg item_merge_cfg = item.getItem_merge_cfg();
                    if (item_merge_cfg != null) {
                        exchangeQuantity = item_merge_cfg.getExchange_number();
                    }
                }
                // Integer division rounds down: item_num 10 and exchange_number 3 give 3, which
                // the watcher then shows as x9 on the left and x3 on the right.
                int exchangedQuantity = number / exchangeQuantity;
                MineDialogBoxComposesBinding binding = boxItemDialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the text is set here; the field's watcher turns it into quantity.
                binding.etInputNum.setText(String.valueOf(exchangedQuantity));
                return;
            default:
                GameSingingDialog gameSingingDialog = (GameSingingDialog) target;
                int gameFlag = GameSingingDialog.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(gameSingingDialog, "this$0");
                RoomWebDialog exchangedQuantity2 = new RoomWebDialog(H5Routes.tonalityJackpotUrl);
                exchangedQuantity2.show(gameSingingDialog.getParentFragmentManager(), exchangedQuantity2.getTag());
                return;
        }
    }
}
