/*
 * One click listener that dispatches on an integer action code to one of five unrelated targets.
 * It shows the noble page overlay, opens the wallet screen from the box description dialog, or
 * dismisses the capsule-toy coin dialog or the room chooser. For every other code it asks for
 * media read permissions and hands over to the image picker for the room edit dialog. The target
 * is stored as Object and cast inside each case, so whoever creates the listener must pair the
 * code with an object of the matching class, or the click throws ClassCastException.
 */
package app.noble;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.permission.RuntimePermissionSplitter;
import app.picker.MatisseLauncher;
import app.picker.RoomEditDialog;

import com.star.cosmo.business.ui.noble.NobleActivity;
import com.star.cosmo.mine.ui.decoration.BoxDescDialogFragment;

import java.util.EnumSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.zhihu.matisse.MimeType;

import nobleviews.ActivityNobleBinding;

import room.dialog.CapsuleToysPurchaseCoinDialog;
import room.dialog.ChooseRoomDialog;

import router.ArouterRouter;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; 0 to 3 map to fixed cases, and any other value, negative ones
     * included, reaches the room edit branch.
     */
    public final int action;

    /**
     * The object acted on; its expected class depends on action.
     */
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                NobleActivity nobleActivity = (NobleActivity) this.target;
                int defaultValue = NobleActivity.DEFAULT_VALUE;
                // Throws NullPointerException if the listener was built with a null target.
                Intrinsics.checkNotNullParameter(nobleActivity, "this$0");
                ((ActivityNobleBinding) nobleActivity.getBinding()).overlayView.setVisibility(0);
                return;
            }
            case 1: {
                BoxDescDialogFragment boxDescDialogFragment = (BoxDescDialogFragment) this.target;
                int defaultValue = BoxDescDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(boxDescDialogFragment, "this$0");
                ArouterRouter.getInstance().getClass();
                ArouterRouter.build("/module_wallet/WalletActivityV2").navigation(boxDescDialogFragment.getContext());
                return;
            }
            case 2: {
                CapsuleToysPurchaseCoinDialog capsuleToysPurchaseCoinDialog = (CapsuleToysPurchaseCoinDialog) this.target;
                int defaultValue = CapsuleToysPurchaseCoinDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(capsuleToysPurchaseCoinDialog, "this$0");
                capsuleToysPurchaseCoinDialog.dismiss();
                return;
            }
            case 3: {
                ChooseRoomDialog chooseRoomDialog = (ChooseRoomDialog) this.target;
                int defaultValue = ChooseRoomDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(chooseRoomDialog, "this$0");
                chooseRoomDialog.dismiss();
                return;
            }
            default: {
                RoomEditDialog roomEditDialog = (RoomEditDialog) this.target;
                int defaultValue = RoomEditDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(roomEditDialog, "this$0");
                // From API 33 the old external storage read permission is replaced by per-media
                // ones, so images and video are requested there; on API 32 and below the single
                // READ_EXTERNAL_STORAGE permission is asked for instead.
                List permissions = Build.VERSION.SDK_INT >= 33 ? CollectionsKt.listOf(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"}) : CollectionsKt.listOf("android.permission.READ_EXTERNAL_STORAGE");
                // Limits the picker to image MIME types.
                EnumSet mimeFilter = (EnumSet) MimeType.ofImage();
                FragmentActivity requireActivity = roomEditDialog.requireActivity();
                RuntimePermissionSplitter runtimePermissionSplitter =
                        new RuntimePermissionSplitter(requireActivity);
                // The permission list is first split into normal and special groups, and the
                // MatisseLauncher, carrying the dialog and the image filter, is passed as the
                // callback for the request's outcome.
                runtimePermissionSplitter.buildRequest(permissions).request(new MatisseLauncher(roomEditDialog, mimeFilter));
                return;
            }
        }
    }
}
