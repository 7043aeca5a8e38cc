/*
 * Two-argument callback that BoxFragment.showError registers with StateLayout.onError. It looks up
 * the msg text view in the fragment's root view and sets the stored message. If the fragment has
 * no view, or that view has no msg child, it does nothing.
 */
package app.decoration.ui;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import top.hbsfes.tali.R;
import kotlin.Unit;

public final class ErrorMessageSetter extends Lambda<Unit> implements Function2<View, Object, Unit> {
    public final BoxFragment fragment;

    public final String message;

    public ErrorMessageSetter(BoxFragment boxFragment, String str) {
        super(2);
        this.fragment = boxFragment;
        this.message = str;
    }

    @Override
    public Unit invoke(View view, Object obj) {
        // The error view passed in is only null-checked; the lookup goes through the fragment's
        // root view instead.
        Intrinsics.checkNotNullParameter(view, "$this$onError");
        View view2 = this.fragment.getView();
        TextView textView;
        if (view2 == null) {
            textView = null;
        } else {
            textView = (TextView) view2.findViewById(R.id.msg);
        }
        if (textView != null) {
            textView.setText(this.message);
        }
        return Unit.INSTANCE;
    }
}
