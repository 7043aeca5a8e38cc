/*
 * Click callback on the edit-profile screen that opens an action sheet with the two gender labels,
 * with ProfileOptionCallback receiving the chosen item.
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

public final class GenderSelectClickHandler extends Lambda implements Function1 {

    public final EditPersonalProfileActivity activity;

    public GenderSelectClickHandler(EditPersonalProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        View it = (View) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        EditPersonalProfileActivity activity = this.activity;
        activity.getClass();
        // A new dialog is built on each click, so no sheet state carries over between taps.
        ActionSheetDialog dialog = new ActionSheetDialog(activity);
        dialog.setItems(CollectionsKt.listOf(new String[]{"男", "女"}));
        // The listener must be set before show; the items are listed male first, then female.
        dialog.itemClickListener = new ProfileOptionCallback(activity);
        dialog.show();
        return Unit.INSTANCE;
    }
}
