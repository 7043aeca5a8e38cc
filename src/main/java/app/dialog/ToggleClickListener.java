/*
 * Click listener shared by four screens, branching on id. Id 0 fills the decompose field with the
 * largest allowed quantity, 1 puts the singing game into advanced mode, 2 forwards a title click,
 * and any other id reloads a charge dialog's charge list. Each branch casts target to its expected
 * type, so each id must be paired with the matching target.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;

import minebinding.MineDialogBoxDecomposesBinding;

import room.dialog.GameSingingDialog;

import com.star.cosmo.mine.bean.BoxItemBean;
import com.star.cosmo.room.view.title.LiveTitleView;
import com.star.cosmo.wallet.ui.WalletViewModel;
import com.tencent.qgame.animplayer.AnimView;

import ext.ViewExtensions;

import app.wallet.ChargeListWork;

import roombinding.GameSingingDialogBinding;

import top.hbsfes.tali.R;

import app.ktx.ViewModelLauncher;

import wallet.ChargeCallback;
import wallet.ChargeDialog;

public final class ToggleClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public ToggleClickListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                DecomposesDialog decomposesDialog = (DecomposesDialog) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decomposesDialog, "this$0");
                BoxItemBean.Item item = decomposesDialog.item;
                Integer i = null;
                // The maximum is item_num capped at 999. Examples: 1500 writes "999", and 40
                // writes "40".
                if ((item != null ? item.getItem_num() : 0) > 999) {
                    i = 999;
                } else if (item != null) {
                    i = item.getItem_num();
                }
                MineDialogBoxDecomposesBinding binding1 = decomposesDialog.binding;
                if (binding1 != null) {
                    // The dialog's watcher updates quantity as this text is set.
                    binding1.etInputNum.setText(String.valueOf(i));
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                GameSingingDialog gameSingingDialog = (GameSingingDialog) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameSingingDialog, "this$0");
                // switch to the advanced game mode
                gameSingingDialog.ruleId = 6;
                GameSingingDialogBinding gameBinding1 = gameSingingDialog.binding;
                if (gameBinding1 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AnimView defaultAnim = gameBinding1.ivDefaultAnim;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultAnim, "binding.ivDefaultAnim");
                // Advanced mode shows the default animation and plays the advanced default source
                // on it, then hides ivCenter. The normal-mode branch reverses this visibility and
                // stops the animation.
                ViewExtensions.setVisible(defaultAnim, true);
                GameSingingDialogBinding gameBinding2 = gameSingingDialog.binding;
                if (gameBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AnimView defaultAnim2 = gameBinding2.ivDefaultAnim;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultAnim2, "binding.ivDefaultAnim");
                GameSingingDialog.playBackgroundAnim(defaultAnim2, gameSingingDialog.advDefaultBgUrl);
                GameSingingDialogBinding gameBinding3 = gameSingingDialog.binding;
                if (gameBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView center = gameBinding3.ivCenter;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(center, "binding.ivCenter");
                ViewExtensions.setVisible(center, false);
                GameSingingDialogBinding gameBinding4 = gameSingingDialog.binding;
                if (gameBinding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                gameBinding4.btnPlay.setBackgroundResource(R.mipmap.room_game_advanced_btn_bg);
                GameSingingDialogBinding gameBinding5 = gameSingingDialog.binding;
                if (gameBinding5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AnimView background = gameBinding5.ivBg;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(background, "binding.ivBg");
                // ivBg gets a separate advanced source, not the one played on ivDefaultAnim.
                GameSingingDialog.playBackgroundAnim(background, gameSingingDialog.advBgUrl);
                gameSingingDialog.updateGameInfo();
                gameSingingDialog.updateSelection();
                return;
            case 2:
                LiveTitleView liveTitleView = (LiveTitleView) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveTitleView, "this$0");
                // The title listener is optional; with none set, the click is ignored.
                LiveTitleView.OnTitleClickListener titleClickListener = liveTitleView.titleClickListener;
                if (titleClickListener != null) {
                    titleClickListener.onTitleClick();
                    return;
                }
                return;
            default:
                ChargeDialog chargeDialog = (ChargeDialog) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chargeDialog, "this$0");
                // The state is updated before the charge list work is launched through the view
                // model.
                chargeDialog.updateState(0);
                WalletViewModel walletViewModel = chargeDialog.getViewModel();
                ChargeCallback chargeCallback = new ChargeCallback(chargeDialog);
                // ChargeListWork receives the view model, the value 2 and a ChargeCallback built
                // around this dialog.
                ViewModelLauncher.launch(walletViewModel, new ChargeListWork(walletViewModel, 2, chargeCallback, null));
                return;
        }
    }
}
