/*
 * One click listener shared by several unrelated screens. It picks its behavior from the integer
 * given at construction and casts the stored target to the type that case expects. Each case casts
 * to a specific class, so a mismatched action/target pairing fails with a ClassCastException at
 * click time.
 */
package app.mine.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.AdolescentModelActivity;
import com.star.cosmo.room.bean.CharmBean;

import giftrank.GiftRankAction;
import app.room.rank.GiftRankFragment;
import room.dialog.ChooseTimeDialog;
import roomdialog.QuantityDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener implements View.OnClickListener {

  public final int action;
  public final Object target;

  /**
   * which must match the target's type: 0 takes the adolescent activity, 1 a charm item, 2 the
   * time dialog, 3 the quantity dialog, and any other value the gift rank fragment.
   */
  public MultiActionClickListener(Object obj, int which) {
    this.action = which;
    this.target = obj;
  }

  @Override
  public final void onClick(View view) {
    int action = this.action;
    Object target = this.target;
    switch (action) {
      case 0:
        AdolescentModelActivity adolescentModelActivity = (AdolescentModelActivity) target;
        int activityFlag = AdolescentModelActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(adolescentModelActivity, "this$0");
        // In adolescent mode the back press is blocked and a toast is shown; otherwise it acts as
        // a normal back press.
        if (adolescentModelActivity.isAdolescentMode()) {
          toast.ToastHelper.show("开启青少年模式下将无法使用本产品，如需继续使用App，请关闭青少年模式。");
          return;
        } else {
          adolescentModelActivity.onBackPressed();
          return;
        }
      case 1:
        CharmBean.CharmBeanItem charmBeanItem = (CharmBean.CharmBeanItem) target;
        Intrinsics.checkNotNullParameter(charmBeanItem, "$item");
        // A receiver user id of 0 shows a fixed toast instead of opening the personal home page
        // for that id.
        if (charmBeanItem.getReceiver_user_info().getUser_id() == 0) {
          toast.ToastHelper.show("神秘人");
          return;
        } else {
          com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_main/PersonalHomePageActivity").withInt("extraCommon", charmBeanItem.getReceiver_user_info().getUser_id()).navigation();
          return;
        }
      case 2:
        ChooseTimeDialog chooseTimeDialog = (ChooseTimeDialog) target;
        int dialogStyle = ChooseTimeDialog.STYLE;
        Intrinsics.checkNotNullParameter(chooseTimeDialog, "this$0");
        chooseTimeDialog.dismiss();
        return;
      case 3:
        QuantityDialog quantityDialog = (QuantityDialog) target;
        int quantityFlag = QuantityDialog.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(quantityDialog, "this$0");
        Function1 onConfirm = quantityDialog.onConfirm;
        // The confirm callback is optional. When it is set it receives the fixed quantity 10, and
        // the dialog closes either way.
        if (onConfirm != null) {
          onConfirm.invoke(10);
        }
        quantityDialog.dismiss();
        return;
      default:
        GiftRankFragment giftRankFragment = (GiftRankFragment) target;
        int fragmentFlag = GiftRankFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(giftRankFragment, "this$0");
        giftRankFragment.perform(new GiftRankAction(giftRankFragment));
        return;
    }
  }
}
