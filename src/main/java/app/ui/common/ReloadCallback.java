/*
 * String callback whose argument is checked for null and otherwise ignored. Each call asks the
 * held ApiRepository to reload.
 */
package app.ui.common;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ReloadCallback extends Lambda implements Function1 {
    public final ApiRepository viewModel;

    public ReloadCallback(ApiRepository viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String)obj;
        Intrinsics.checkNotNullParameter(it, "it");
        int i = ApiRepository.INIT_MARKER;
        this.viewModel.reload();
        return Unit.INSTANCE;
    }
}
