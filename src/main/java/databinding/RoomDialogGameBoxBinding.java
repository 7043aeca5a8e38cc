/*
 * Collects the wish box's views from one root in a single pass in the constructor: the center
 * animation player, the wish image, the two sw images, the point and key counters and ten buttons.
 * It holds no bound variables: executeBindings is empty and hasPendingBindings is always false, so
 * the owner drives every view directly.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.qgame.animplayer.AnimView;

import top.hbsfes.tali.R;

/** Binding of room_dialog_game_box: the wish box (room.dialog.WishDialog). */
public class RoomDialogGameBoxBinding extends ViewDataBinding {
    public final AnimView ivCenter;
    public final ImageView ivMakeWish;
    public final TextView firstChargeButton;
    public final TextView ruleButton;
    public final TextView closeButton;
    public final TextView commitButton;
    public final TextView actionButton;
    public final ImageView swRank;
    public final ImageView swAnim;
    public final TextView openBoxButton;
    public final TextView requestButton;
    public final TextView historyButton;
    public final TextView memberRoleButton;
    public final TextView keyCount;
    public final TextView tvPoint;

    public RoomDialogGameBoxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // ivCenter is an AnimView rather than an ImageView, so iv_center in the layout must be
        // that class or the generic findViewById cast fails here.
        ivCenter = root.findViewById(R.id.iv_center);
        ivMakeWish = root.findViewById(R.id.iv_make_wish);
        // The btn_ ids map to fields ending in Button; callers use the field names, not the ids.
        firstChargeButton = root.findViewById(R.id.btn_first_charge);
        ruleButton = root.findViewById(R.id.btn_rule);
        closeButton = root.findViewById(R.id.btn_close);
        commitButton = root.findViewById(R.id.btn_commit);
        actionButton = root.findViewById(R.id.btn_action);
        swRank = root.findViewById(R.id.sw_rank);
        swAnim = root.findViewById(R.id.sw_anim);
        openBoxButton = root.findViewById(R.id.btn_open_box);
        requestButton = root.findViewById(R.id.btn_request);
        historyButton = root.findViewById(R.id.btn_history);
        memberRoleButton = root.findViewById(R.id.btn_member_role);
        keyCount = root.findViewById(R.id.tv_key_count);
        tvPoint = root.findViewById(R.id.tv_point);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
