/*
 * One click listener shared by two bottom-sheet dialogs, with action choosing the behaviour.
 * Action 0 treats the dialog as a MakeWishDialog and either shows an error toast or starts
 * MakeWishJob. Any other value treats it as a WishDialog and dismisses it.
 */
package room.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.image.GlideImageLoader;
import kotlin.jvm.internal.Intrinsics;
import toast.ToastHelper;

public final class DialogClickListener3 implements View.OnClickListener {

    /**
     * Must match the dialog's actual class, because onClick casts by this value and a mismatch
     * throws ClassCastException.
     */
    public final int action;

    public final BottomSheetDialogFragment dialog;

    public DialogClickListener3(BottomSheetDialogFragment bottomSheetDialogFragment, int i) {
        this.action = i;
        this.dialog = bottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BottomSheetDialogFragment bottomSheetDialogFragment = this.dialog;
        switch (i) {
            case 0: {
                MakeWishDialog makeWishDialog = (MakeWishDialog) bottomSheetDialogFragment;
                int n = MakeWishDialog.CLASS_INIT;
                Intrinsics.checkNotNullParameter(makeWishDialog, "this$0");
                // The job starts only once allWishGiftsLit is true; otherwise the user gets an
                // error toast and nothing else happens.
                if (!makeWishDialog.allWishGiftsLit) {
                    ToastHelper.showError("\u8d76\u7d27\u53bb\u70b9\u4eae\u4f60\u4e09\u4e2a\u8bb8\u613f\u793c\u7269\u5427");
                } else {
                    // The job runs on a newly made IO-dispatcher scope rather than the fragment's
                    // lifecycle scope, so dismissing the dialog does not cancel it.
                    GlideImageLoader.launchJob(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), null, 0, new MakeWishJob(makeWishDialog, null), 3);
                }
                return;
            }
            default: {
                BottomSheetDialogFragment wishDialog = (WishDialog) bottomSheetDialogFragment;
                int l = WishDialog.CLASS_INIT;
                Intrinsics.checkNotNullParameter(wishDialog, "this$0");
                wishDialog.dismiss();
                return;
            }
        }
    }
}
