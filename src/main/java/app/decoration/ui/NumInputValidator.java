/*
 * Callback from the number input dialog that applies a typed quantity to the box description
 * fragment and refreshes its price text. Values above 99 are rejected with a toast.
 */
package app.decoration.ui;

import com.star.cosmo.mine.ui.decoration.BoxDescDialogFragment;

import toast.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NumInputValidator extends Lambda implements Function1 {
    public final BoxDescDialogFragment fragment;

    public NumInputValidator(BoxDescDialogFragment boxDescDialogFragment) {
        super(1);
        this.fragment = boxDescDialogFragment;
    }

    public final Object invoke(Object p1) {
        String it = (String) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        // parseInt throws NumberFormatException on non-numeric or out-of-range text. For example,
        // 99 is stored, while 100 shows the toast and leaves quantity unchanged.
        if (Integer.parseInt(it) > 99) {
            ToastHelper.show("\u6700\u591a\u4e0d\u80fd\u8d85\u8fc799");
        } else {
            this.fragment.quantity = Integer.parseInt(it);
            this.fragment.updatePriceText();
        }
        return Unit.INSTANCE;
    }
}
