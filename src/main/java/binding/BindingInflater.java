/*
 * Inflates a data binding into a container without attaching it, wrapped in Kotlin's null checks
 * for one parameter and for the result.
 */
package binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * DataBindingUtil.inflate(inflater, layoutId, container, false) as the screens call it, with the
 * null checks of the inflater parameter and of the result.
 */
public final class BindingInflater {
    private BindingInflater() {
    }

    public static ViewDataBinding inflate(LayoutInflater inflater, String inflaterName, LayoutInflater layoutInflater,
                                          int layoutId, ViewGroup container, String expression) {
        // Only the first inflater is checked, under the name given; layoutInflater is the one that
        // actually inflates.
        Intrinsics.checkNotNullParameter(inflater, inflaterName);
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, layoutId, container, false);
        // A null binding throws NullPointerException naming the expression.
        Intrinsics.checkNotNullExpressionValue(binding, expression);
        return binding;
    }
}
