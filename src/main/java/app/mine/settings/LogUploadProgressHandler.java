/*
 * Progress sink for the log upload on the about-us screen. Each call gets a pair of status code
 * and message; it logs the message and closes the loading dialog when the code marks an end.
 */
package app.mine.settings;

import android.util.Log;

import com.star.cosmo.common.ktx.LoadingWeakReference;
import com.star.cosmo.mine.ui.settings.AboutUsActivity;
import kotlin.jvm.functions.Function1;
import toast.ToastHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

public final class LogUploadProgressHandler extends Lambda implements Function1 {

    public final AboutUsActivity activity;

    public final LoadingWeakReference loadingReference;

    public LogUploadProgressHandler(AboutUsActivity activity, LoadingWeakReference loadingReference) {
        super(1);
        this.activity = activity;
        this.loadingReference = loadingReference;
    }

    @Override
    public final Object invoke(Object p1) {
        Pair it = (Pair) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        Log.d(activity.logTag, (String) it.getSecond());
        Number code = (Number) it.getFirst();
        // Code 2 gives a completion toast and closes the dialog; 997, 998 and 999 close it without
        // a toast, while codes such as 0 and 1 only log.
        if (code.intValue() == 2) {
            ToastHelper.showToast("日志上传完成");
            loadingReference.dismiss();
        }
        if (code.intValue() == 997 || code.intValue() == 998 || code.intValue() == 999) {
            loadingReference.dismiss();
        }
        return Unit.INSTANCE;
    }
}
