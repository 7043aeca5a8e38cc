/*
 * Holds the capsule-toy dialog's views as a data-binding object with nothing bound. The
 * constructor looks up every view by id from the given root and keeps them, while the data-binding
 * hooks report no work.
 */
package top.hbsfes.tali.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.qgame.animplayer.AnimView;

import top.hbsfes.tali.R;

/** Binding of room_dialog_capsule_toys: the capsule-toy machine (room.dialog.CapsuleToysDialog). */
public class RoomDialogCapsuleToysBinding extends ViewDataBinding {
    public final TextView tvBagNum;
    public final AnimView ivCenter;
    public final TextView btnDraw;
    public final TextView btnFragmentAction;
    public final TextView btnRule;
    public final TextView btnReward;
    public final TextView btnRecord;
    public final ImageView swRank;
    public final ImageView swAnim;
    public final TextView btnHelp;
    public final TextView btnBackpack;
    public final TextView btnDialog;
    public final TextView btnAction;
    public final TextView tvCoinNum;
    public final TextView tvRate1;
    public final TextView tvRate10;
    public final TextView tvRate100;
    public final TextView scoreView;

    public RoomDialogCapsuleToysBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observed local fields, so no observable is watched for changes.
        super(bindingComponent, root, 0);
        // findViewById infers each field's type. An absent id gives null, and a view of another
        // type throws ClassCastException here, while the constructor runs.
        tvBagNum = root.findViewById(R.id.tv_bag_num);
        ivCenter = root.findViewById(R.id.iv_center);
        btnDraw = root.findViewById(R.id.btn_draw);
        btnFragmentAction = root.findViewById(R.id.btn_fragment_action);
        btnRule = root.findViewById(R.id.btn_rule);
        btnReward = root.findViewById(R.id.btn_reward);
        btnRecord = root.findViewById(R.id.btn_record);
        swRank = root.findViewById(R.id.sw_rank);
        swAnim = root.findViewById(R.id.sw_anim);
        btnHelp = root.findViewById(R.id.btn_help);
        btnBackpack = root.findViewById(R.id.btn_backpack);
        btnDialog = root.findViewById(R.id.btn_dialog);
        btnAction = root.findViewById(R.id.btn_action);
        tvCoinNum = root.findViewById(R.id.tv_coin_num);
        tvRate1 = root.findViewById(R.id.tv_rate1);
        tvRate10 = root.findViewById(R.id.tv_rate10);
        tvRate100 = root.findViewById(R.id.tv_rate100);
        scoreView = root.findViewById(R.id.score_view);
    }

    /**
     * No variables are declared, so there is nothing to write into the views.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: with no variables, a binding is never waiting.
        return false;
    }
}
