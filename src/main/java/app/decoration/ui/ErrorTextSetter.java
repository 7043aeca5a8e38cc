/*
 * Two-argument callback for an error state that writes a stored message into the msg text view of
 * the gift bag fragment's current view. The first argument must be a non-null View; the second is
 * ignored.
 */
package app.decoration.ui;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

import top.hbsfes.tali.R;

public final class ErrorTextSetter extends Lambda implements Function2 {
    public final GiftBagFragment fragment;
    public final String message;

    public ErrorTextSetter(GiftBagFragment giftBagFragment, String str) {
        super(2);
        this.fragment = giftBagFragment;
        this.message = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Intrinsics.checkNotNullParameter((View) p1, "$this$onError");
        TextView errorTextView;
        // If the fragment has no view yet, or its view has no msg child, nothing is set and no
        // error is raised.
        View view = this.fragment.getView();
        if (view != null) {
            errorTextView = (TextView) view.findViewById(R.id.msg);
        } else {
            errorTextView = null;
        }

        if (errorTextView != null) {
            errorTextView.setText(this.message);
        }
        return Unit.INSTANCE;
    }
}
