/*
 * Click listener shared by four screens, branching on id. Id 0 steps the decompose quantity up, 1
 * leaves the message notice screen, 2 puts the singing game into normal mode, and any other id
 * starts a room action job. The normal-mode branch mirrors the advanced-mode branch in
 * ToggleClickListener. Each one sets ruleId, swaps which of ivDefaultAnim and ivCenter is visible,
 * changes the play button's background and the background animation, and then asks the dialog to
 * refresh.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;

import minebinding.MineDialogBoxDecomposesBinding;

import room.dialog.GameSingingDialog;
import room.dialog.RoomActionJob;
import room.dialog.RoomActionSheet;

import com.star.cosmo.mine.bean.BoxItemBean;
import com.star.cosmo.mine.ui.settings.MessageNoticeActivity;
import com.tencent.qgame.animplayer.AnimView;

import ext.ViewExtensions;

import roombinding.GameSingingDialogBinding;

import top.hbsfes.tali.R;

public final class StepperClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public StepperClickListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                DecomposesDialog decomposesDialog = (DecomposesDialog) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decomposesDialog, "this$0");
                MineDialogBoxDecomposesBinding binding1 = decomposesDialog.binding;
                if (binding1 != null) {
                    // The field's number as the text watcher read it (an empty field is 1).
                    int parseInt = decomposesDialog.quantity;
                    BoxItemBean.Item item = decomposesDialog.item;
                    // The bound is the item's item_num, or 0 when item is null, so a missing item
                    // blocks every step up. Example: with item_num 3, quantity 2 writes "3", and
                    // at 3 nothing happens. Unlike the max button, there is no 999 cap here.
                    if (parseInt < (item != null ? item.getItem_num() : 0)) {
                        int i = parseInt + 1;
                        MineDialogBoxDecomposesBinding binding2 = decomposesDialog.binding;
                        if (binding2 != null) {
                            // Setting the text fires the dialog's watcher, which sets quantity to
                            // the new value.
                            binding2.etInputNum.setText(String.valueOf(i));
                            return;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                MessageNoticeActivity messageNoticeActivity = (MessageNoticeActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageNoticeActivity, "this$0");
                messageNoticeActivity.onBackPressed();
                return;
            case 2:
                GameSingingDialog gameSingingDialog = (GameSingingDialog) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameSingingDialog, "this$0");
                // switch to the normal game mode
                gameSingingDialog.ruleId = 5;
                GameSingingDialogBinding gameBinding1 = gameSingingDialog.binding;
                if (gameBinding1 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                gameBinding1.btnPlay.setBackgroundResource(R.mipmap.room_game_normal_btn_bg);
                GameSingingDialogBinding gameBinding2 = gameSingingDialog.binding;
                if (gameBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AnimView defaultAnim = gameBinding2.ivDefaultAnim;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultAnim, "binding.ivDefaultAnim");
                // In normal mode the default animation is hidden and ivCenter is shown in its
                // place.
                ViewExtensions.setVisible(defaultAnim, false);
                GameSingingDialogBinding gameBinding3 = gameSingingDialog.binding;
                if (gameBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView center = gameBinding3.ivCenter;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(center, "binding.ivCenter");
                ViewExtensions.setVisible(center, true);
                GameSingingDialogBinding gameBinding4 = gameSingingDialog.binding;
                if (gameBinding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The hidden animation is also stopped, whereas the advanced branch restarts it
                // with its own source.
                gameBinding4.ivDefaultAnim.stopPlay();
                GameSingingDialogBinding gameBinding5 = gameSingingDialog.binding;
                if (gameBinding5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AnimView background = gameBinding5.ivBg;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(background, "binding.ivBg");
                // ivBg switches to the normal-mode background source through the dialog's static
                // helper.
                GameSingingDialog.playBackgroundAnim(background, gameSingingDialog.normalBgUrl);
                gameSingingDialog.updateGameInfo();
                gameSingingDialog.updateSelection();
                return;
            default:
                RoomActionSheet roomActionSheet = (RoomActionSheet) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomActionSheet, "this$0");
                // lifecycleScope belongs to the sheet, so the job is cancelled when the sheet's
                // lifecycle is destroyed. This differs from the IO scope used in
                // QuantityClickListener.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(roomActionSheet), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RoomActionJob(roomActionSheet, null));
                return;
        }
    }
}
