/*
 * Click callback on the edit-profile screen that shows an action sheet with a single replace item,
 * wiring PermissionResultCallback as its item listener.
 */
package app.mine.settings;

import android.view.View;

import app.common.async.ActionSheetDialog;
import kotlin.collections.CollectionsKt;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ReplaceAvatarClickHandler extends Lambda implements Function1 {

    public final EditPersonalProfileActivity activity;

    public ReplaceAvatarClickHandler(EditPersonalProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        View it = (View) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        EditPersonalProfileActivity activity = this.activity;
        activity.getClass();
        // A fresh dialog is built per tap; the listener is assigned before show so the item's
        // click is delivered.
        ActionSheetDialog dialog = new ActionSheetDialog(activity);
        // The list holds exactly one entry, so any item click is that replace option.
        dialog.setItems(CollectionsKt.listOf("替换"));
        dialog.itemClickListener = new PermissionResultCallback(activity);
        dialog.show();
        return Unit.INSTANCE;
    }
}
