/*
 * Module lifecycle hook that does no work. onCreate, onTerminate and onAttachBaseContext only
 * check that their argument is non-null. initByFrontDesk returns a new empty list on each call, so
 * there are no front-desk init tasks, and initByBackstage is empty.
 */
package moduleinit;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import appinit.ModuleLifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleInit implements ModuleLifecycle {
    @Override
    public void onCreate(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onTerminate(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onAttachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public List<Function0<String>> initByFrontDesk() {
        return new ArrayList<>();
    }

    @Override
    public void initByBackstage() {}
}
