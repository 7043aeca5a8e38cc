/*
 * Dismisses the held AdolescentModelDialog when it is invoked with the clicked view. It behaves
 * like DialogCloseLambda, including the non-null check on the view argument, and returns Unit.
 */
package app.mine.settings;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissLambda extends Lambda implements Function1 {
    public final AdolescentModelDialog dialog;

    public DialogDismissLambda(AdolescentModelDialog adolescentModelDialog) {
        super(1);
        this.dialog = adolescentModelDialog;
    }

    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
