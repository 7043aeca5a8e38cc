/*
 * Single-argument callback that checks its string for null and otherwise ignores it. Each call
 * shows the dialog's lazily created loading indicator and starts a new DanmuLoadTask in the
 * dialog's lifecycle scope, which is the same loading step DanmuInputDialog runs in onViewCreated.
 */
package app.ui.common;

import com.star.cosmo.common.ktx.LoadingWeakReference;

import app.image.GlideImageLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DanmuInputCallback extends Lambda implements Function1 {
    public final DanmuInputDialog dialog;

    public DanmuInputCallback(DanmuInputDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String)obj;
        Intrinsics.checkNotNullParameter(it, "it");
        DanmuInputDialog dialog = this.dialog;
        ((LoadingWeakReference)dialog.loadingDialog.getValue()).show();
        GlideImageLoader.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(dialog), null, 0, new DanmuLoadTask(dialog, null), 3);
        return Unit.INSTANCE;
    }
}
