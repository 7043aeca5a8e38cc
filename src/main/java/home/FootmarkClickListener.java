/*
 * Click listener whose type selects the action and the class target is cast to. Type 0 reports
 * index 0 to a FootmarkProvider's onItemClick. Type 1 starts room creation on a
 * CreateRoomFragment's view model when canCreate allows it. Type 2 calls selectKickoutTime with
 * 1440 on a KickoutTimeDialog. Any other type hands a VoiceRoomPersonalDialog's seat to its
 * atSomeOneClick callback and then dismisses the dialog. Every branch returns right after its
 * action.
 */
package home;

import android.view.View;

import app.room.create.CreateRoomCoroutine;
import app.room.create.CreateRoomFragment;

import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.create.CreateRoomViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import room.dialog.KickoutTimeDialog;
import room.dialog.VoiceRoomPersonalDialog;

import app.ktx.ViewModelLauncher;

public final class FootmarkClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public FootmarkClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                FootmarkProvider footmarkProvider = (FootmarkProvider) obj;
                Intrinsics.checkNotNullParameter(footmarkProvider, "this$0");
                Function1<? super Integer, Unit> onItemClick = footmarkProvider.onItemClick;
                if (onItemClick != null) {
                    // If the callback is unset, the click is simply ignored.
                    onItemClick.invoke(0);
                    return;
                }
                return;
            case 1:
                CreateRoomFragment createRoomFragment = (CreateRoomFragment) obj;
                int fragmentStable = CreateRoomFragment.$stable;
                Intrinsics.checkNotNullParameter(createRoomFragment, "this$0");
                // canCreate gates the launch; when it returns false the tap does nothing.
                if (createRoomFragment.getViewModel().canCreate()) {
                    final CreateRoomViewModel model = createRoomFragment.getViewModel();
                    // The same view model is passed to the coroutine, which
                    // ViewModelLauncher.launch starts against that model.
                    ViewModelLauncher.launch(model, new CreateRoomCoroutine(model, 2, null));
                    return;
                }
                return;
            case 2:
                int kickoutDialogStable = KickoutTimeDialog.$stable;
                KickoutTimeDialog kickoutTimeDialog = (KickoutTimeDialog) obj;
                Intrinsics.checkNotNullParameter(kickoutTimeDialog, "this$0");
                kickoutTimeDialog.selectKickoutTime(1440);
                return;
            default:
                int personalDialogStable = VoiceRoomPersonalDialog.$stable;
                VoiceRoomPersonalDialog voiceRoomPersonalDialog = (VoiceRoomPersonalDialog) obj;
                Intrinsics.checkNotNullParameter(voiceRoomPersonalDialog, "this$0");
                Function1<? super SeatBean, Unit> atSomeOneClick = voiceRoomPersonalDialog.atSomeOneClick;
                // Both atSomeOneClick and seat must be set before this button is tapped. If either
                // is null, UninitializedPropertyAccessException is thrown and the dialog stays
                // open.
                if (atSomeOneClick == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("atSomeOneClick");
                    throw null;
                }
                SeatBean seatBean = voiceRoomPersonalDialog.seat;
                if (seatBean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("seat");
                    throw null;
                }
                // The callback runs before dismiss, so it handles the seat while the dialog is
                // still showing.
                atSomeOneClick.invoke(seatBean);
                voiceRoomPersonalDialog.dismiss();
                return;
        }
    }
}
