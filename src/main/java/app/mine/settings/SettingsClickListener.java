/*
 * Dispatches clicks by kind. Kind 0 goes back from adolescent verification. Kind 1 opens the
 * sender's home page for a guardian item. Kind 2 builds and shows a clear-seat-count confirmation.
 * Kind 3 dismisses a room bottom sheet. Any other kind forwards a gift display task's index and
 * target to its callback.
 */
package app.mine.settings;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.star.cosmo.mine.ui.settings.AdolescentVerifyActivity;
import com.star.cosmo.room.bean.GuardianBean;
import com.star.cosmo.room.bean.signalling.CommonFlutter;

import mf.CommonDialog;
import app.gift.GiftDisplayTask;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import room.dialog.ExitConfirmListener;
import roomui.RoomBottomSheetDialog;
import roomui.RoomSeatFragment;
import router.ArouterRouter;
import toast.ToastHelper;

// One listener class shared by several screens; kind selects the handler and target is its owner.
public final class SettingsClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   /**
    * target must be of the class its kind expects, or the cast in onClick throws
    * ClassCastException.
    */
   public SettingsClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            AdolescentVerifyActivity activity = (AdolescentVerifyActivity) this.target;
            activity.onBackPressed();
            return;
         }
         case 1: {
            GuardianBean.GuardianBeanItem item = (GuardianBean.GuardianBeanItem) this.target;
            // A sender user id of 0 gets a toast instead of navigation.
            if (item.getSender_user_info().getUser_id() == 0) {
               ToastHelper.show("神秘人");
            } else {
               ArouterRouter.build("/module_main/PersonalHomePageActivity")
                     .withInt("extraCommon", item.getSender_user_info().getUser_id()).navigation();
            }
            return;
         }
         case 2: {
            RoomSeatFragment fragment = (RoomSeatFragment) this.target;
            ExitConfirmListener listener = new ExitConfirmListener(fragment);
            // The dialog gets mode 1 and an ExitConfirmListener for the fragment as its confirm
            // action.
            Integer mode = 1;
            CommonDialog dialog = new CommonDialog();
            dialog.content = "是否立即清空麦位计数";
            dialog.confirmText = "确定";
            dialog.cancelText = "取消";
            dialog.mode = mode;
            dialog.onConfirm = listener;
            // The dialog is stored on the fragment before it is shown, and the show tag is read
            // back from that stored reference.
            fragment.clearCountDialog = dialog;
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Fragment shownDialog = fragment.clearCountDialog;
            Intrinsics.checkNotNull(shownDialog);
            // The tag comes from a dialog that is not yet added, so it is normally null here.
            dialog.show(childFragmentManager, shownDialog.getTag());
            return;
         }
         case 3: {
            RoomBottomSheetDialog dialog = (RoomBottomSheetDialog) this.target;
            dialog.dismiss();
            return;
         }
         // Any kind other than 0 to 3 lands here, so such a listener needs a GiftDisplayTask
         // target.
         default: {
            GiftDisplayTask task = (GiftDisplayTask) this.target;
            Function2 callback = task.onNavigate;
            // Without a callback the click is ignored, and a null commonFlutter passes a null
            // target to the callback.
            if (callback != null) {
               Integer index = task.index;
               CommonFlutter commonFlutter = task.commonFlutter;
               callback.invoke(index, commonFlutter != null ? commonFlutter.getNav_to() : null);
            }
            return;
         }
      }
   }
}
