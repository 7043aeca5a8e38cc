/*
 * Maps a data binding layout id to the binding class that wraps that layout's inflated view.
 * getDataBinder checks the id against each known layout in turn and builds the matching binding
 * with the given component. The binding classes live in several packages, so each one is named
 * either by an import or by its full name.
 */
package androidx.databinding;

import android.view.View;

import binding.RoomDialogSeftBinding;
import databinding.RoomDialogUserScoreBinding;
import room.databinding.RoomCapsuleToysPurchaseCoinBinding;
import room.databinding.RoomDialogKickoutTimeBinding;
import top.hbsfes.tali.R;
import top.hbsfes.tali.databinding.RoomDialogCapsuleToysBinding;

/**
 * The app's data binding mapper (the code the data binding compiler generates): the binding class
 * of each data binding layout, made over its inflated view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The ids are distinct R.layout values, so at most one check can match and the order of the
     * checks does not change the result.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A new data binding layout needs its own check here that pairs its id with its binding
        // class; without one it falls through to null.
        if (layoutId == R.layout.room_dialog_kickout_time) {
            return new RoomDialogKickoutTimeBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.room_capsule_toys_purchase_coin) {
            return new RoomCapsuleToysPurchaseCoinBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.room_dialog_user_score) {
            return new RoomDialogUserScoreBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.room_dialog_order_list) {
            return new app.room.databinding.RoomDialogOrderListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.room_dialog_new_order) {
            return new app.room.databinding.RoomDialogNewOrderBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.room_dialog_seft) {
            return new RoomDialogSeftBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.room_dialog_game_singing) {
            return new app.databinding.RoomDialogGameSingingBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.room_dialog_choose_time) {
            return new databinding.RoomDialogChooseTimeBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.room_dialog_room_bg_edit) {
            return new databinding.RoomBgEditBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.room_dialog_game_box) {
            return new databinding.RoomDialogGameBoxBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.room_dialog_capsule_toys) {
            return new RoomDialogCapsuleToysBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.mine_dialog_box_composes) {
            return new mine.databinding.MineDialogBoxComposesBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.mine_dialog_box_composes_success) {
            return new minebinding.MineDialogBoxComposesSuccessBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.mine_dialog_box_decomposes) {
            return new minebinding.MineDialogBoxDecomposesBinding(bindingComponent, view);
        }
        // The class names don't always follow the layout names (mine_dialog_box_decomposes_success
        // maps to DecomposesBinding), so the pairing can't be worked out from the id and must be
        // kept by hand.
        if (layoutId == R.layout.mine_dialog_box_decomposes_success) {
            return new minebinding.DecomposesBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.mine_dialog_box_desc) {
            return new binding.MineDialogBoxDescBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.mine_dialog_box_obtain) {
            return new mine.databinding.BoxObtainBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.room_select_wish_gift_dialog) {
            return new bindings.RoomSelectWishGiftDialogBinding(bindingComponent, view);
        }
        // A layout that isn't listed gives null, so the caller gets no binding for it.
        return null;
    }
}
