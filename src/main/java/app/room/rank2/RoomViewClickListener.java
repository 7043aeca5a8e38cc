/*
 * A click listener shared by room screens that dispatches on kind to a different target type for
 * each case. Kind 0 opens the receiver's home page from a love-rank item. Kind 1 dismisses a
 * RoomTimeDialog. Kind 2 opens a ListPickerDialog of two duration labels over a TimeSelectDialog.
 * Kind 3 scrolls the message list to the top. Any other kind reports the bottom bar's visibility
 * to its callback.
 */
package app.room.rank2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.base.BaseFragment;

import androidx.viewbinding.ViewBinding;

import com.star.cosmo.room.bean.LoveRankBean;
import com.star.cosmo.room.view.bottombar.BottomBarView;

import contacts.ContactRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import picker.ListPickerDialog;

import room.dialog.RoomTimeDialog;
import room.dialog.TimeSelectDialog;
import room.message.MessageFragment;

import roombinding.RoomMessageBinding;

import router.ArouterRouter;

import toast.ToastHelper;

public final class RoomViewClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick, and so decides which type target must be.
     */
    public final int kind;
    public final Object target;

    public RoomViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                LoveRankBean.LoveRankBeanItem loveRankBeanItem = (LoveRankBean.LoveRankBeanItem) target;
                Intrinsics.checkNotNullParameter(loveRankBeanItem, "$item");
                // The receiver's id decides this case, not the sender's; id 0 only shows a toast.
                if (loveRankBeanItem.getReceiver_user_info().getUser_id() == 0) {
                    ToastHelper.show("神秘人");
                } else {
                    ArouterRouter.build("/module_main/PersonalHomePageActivity")
                            .withInt("extraCommon", loveRankBeanItem.getReceiver_user_info().getUser_id()).navigation();
                }
                return;
            }
            case 1: {
                // Cast to RoomTimeDialog but held as a DialogFragment, which is enough for
                // dismiss.
                DialogFragment dialog = (RoomTimeDialog) target;
                int flag = RoomTimeDialog.flag;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 2: {
                TimeSelectDialog timeSelectDialog = (TimeSelectDialog) target;
                int flag = TimeSelectDialog.flag;
                Intrinsics.checkNotNullParameter(timeSelectDialog, "this$0");
                // The two labels become the picker's items under the "items" argument; they are
                // copied into an ArrayList because putStringArrayList accepts only that type.
                List list = ContactRepository.listOf(new String[]{"5分钟", "10分钟"});
                ListPickerDialog pickerDialog = new ListPickerDialog();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("items", new ArrayList<>((Collection) list));
                pickerDialog.setArguments(bundle);
                // The picker is shown through the time dialog's parent fragment manager, so it
                // sits beside that dialog rather than inside it.
                pickerDialog.show(timeSelectDialog.getParentFragmentManager(), pickerDialog.getTag());
                // The selection listener is built with both the time dialog and the picker.
                pickerDialog.onItemSelected = new TimeSelectDialog.TimeItemSelectedListener(timeSelectDialog, pickerDialog);
                return;
            }
            case 3: {
                BaseFragment messageFragment = (MessageFragment) target;
                int flag = MessageFragment.flag;
                Intrinsics.checkNotNullParameter(messageFragment, "this$0");
                ViewBinding binding = messageFragment.binding;
                // A null binding throws here instead of skipping the scroll.
                Intrinsics.checkNotNull(binding);
                ((RoomMessageBinding) binding).recyclerView.smoothScrollToPosition(0);
                return;
            }
            // Every kind above 3 is handled as a BottomBarView.
            default: {
                BottomBarView bottomBarView = (BottomBarView) target;
                int flag = BottomBarView.flag;
                Intrinsics.checkNotNullParameter(bottomBarView, "this$0");
                BottomBarView.Callback callback = bottomBarView.callback;
                if (callback != null) {
                    // Visibility 0 is View.VISIBLE, so the callback gets true while the container
                    // is shown and false when it is invisible or gone.
                    callback.onVisibilityChanged(bottomBarView.container.getVisibility() == 0);
                }
                return;
            }
        }
    }
}
