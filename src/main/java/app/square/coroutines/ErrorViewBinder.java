/*
 * Stateless two-argument function, shared through INSTANCE, that writes a value into an error
 * view's msg TextView.
 */
package app.square.coroutines;

import android.view.View;
import android.widget.TextView;

public final class ErrorViewBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ErrorViewBinder INSTANCE = new ErrorViewBinder();

    public ErrorViewBinder() {
        super(2);
    }

    @Override
    public final Object invoke(Object $this$onError, Object it) {
        View $this$onError2 = (View) $this$onError;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$onError2, "$this$onError");
        ((TextView) $this$onError2.findViewById(top.hbsfes.tali.R.id.msg)).setText(String.valueOf(it));
        return kotlin.Unit.INSTANCE;
    }
}
