/*
 * A data-binding base class that declares no variables. Its constructor looks up every view by id
 * once and keeps each in a final field, and its binding methods do nothing. Callers reach the
 * views only through these fields, and a view missing from the layout leaves its field null.
 */
package roombinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.qgame.animplayer.AnimView;

import top.hbsfes.tali.R;

/**
 * Binding of room_dialog_game_singing, the treasure-hunt sheet (room.dialog.GameSingingDialog): the
 * views the sheet and its click listeners use. The layout's own binding class is
 * app.databinding.RoomDialogGameSingingBinding.
 */
public abstract class GameSingingDialogBinding extends ViewDataBinding {
    /**
     * The three AnimView fields are the sheet's animation players from the animplayer library.
     */
    public final AnimView ivBg;
    public final AnimView ivAnim;
    public final AnimView ivDefaultAnim;
    public final ImageView ivCenter;
    /**
     * openBoxView and btnPlay are typed as plain View, so callers can use only View methods on
     * them unless they cast.
     */
    public final View openBoxView;
    public final View btnPlay;
    public final ImageView ivRank;
    public final ImageView ivClose;
    public final ImageView ivBox;
    public final ImageView ivSwitch;
    public final ImageView ivSingingIcon;
    public final ImageView swAnim;
    public final ImageView swRank;
    public final TextView tvRecord;
    /**
     * The count, point and countdown labels are plain TextViews set from outside; nothing here
     * formats them.
     */
    public final TextView tvGetKey;
    public final TextView tvCountOne;
    public final TextView tvCountTwo;
    public final TextView tvCountThree;
    public final TextView tvPointOne;
    public final TextView tvPointTen;
    public final TextView tvPointHundred;
    public final TextView tvCountDownTime;
    public final LinearLayout llBoxOne;
    public final LinearLayout llBoxTwo;
    public final LinearLayout llBonus;
    public final ProgressBar progressBar;

    protected GameSingingDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observed local fields. It is 0 because this binding
        // observes nothing, so no change listeners are registered.
        super(bindingComponent, root, 0);
        // findViewById searches the whole tree under root, and each lookup runs once here rather
        // than on every use.
        ivBg = root.findViewById(R.id.iv_bg);
        ivAnim = root.findViewById(R.id.iv_anim);
        ivDefaultAnim = root.findViewById(R.id.iv_default_anim);
        ivCenter = root.findViewById(R.id.iv_center);
        openBoxView = root.findViewById(R.id.open_box_view);
        btnPlay = root.findViewById(R.id.btn_play);
        ivRank = root.findViewById(R.id.iv_rank);
        ivClose = root.findViewById(R.id.iv_close);
        ivBox = root.findViewById(R.id.iv_box);
        ivSwitch = root.findViewById(R.id.iv_switch);
        ivSingingIcon = root.findViewById(R.id.iv_singing_icon);
        swAnim = root.findViewById(R.id.sw_anim);
        swRank = root.findViewById(R.id.sw_rank);
        tvRecord = root.findViewById(R.id.tv_record);
        tvGetKey = root.findViewById(R.id.tv_get_key);
        tvCountOne = root.findViewById(R.id.tv_count_one);
        tvCountTwo = root.findViewById(R.id.tv_count_two);
        tvCountThree = root.findViewById(R.id.tv_count_three);
        tvPointOne = root.findViewById(R.id.tv_point_one);
        tvPointTen = root.findViewById(R.id.tv_point_ten);
        tvPointHundred = root.findViewById(R.id.tv_point_hundred);
        tvCountDownTime = root.findViewById(R.id.tv_count_down_time);
        llBoxOne = root.findViewById(R.id.ll_box_one);
        llBoxTwo = root.findViewById(R.id.ll_box_two);
        llBonus = root.findViewById(R.id.ll_bonus);
        progressBar = root.findViewById(R.id.progress_bar);
    }

    /**
     * Empty because there are no binding expressions, so executePendingBindings on this binding
     * changes no view.
     */
    @Override
    protected void executeBindings() {
    }

    /**
     * Always false, so data binding never sees pending work for this class.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
