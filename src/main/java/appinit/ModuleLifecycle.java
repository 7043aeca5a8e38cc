/*
 * Contract by which an app module follows the application's attach, create and terminate steps and
 * hands over its startup work.
 */
package appinit;

import android.app.Application;
import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * A module of the app: module.ModuleManager calls each module at the application's attach, create
 * and terminate, and runs the tasks the module hands back (initByFrontDesk on the main thread,
 * initByBackstage in the background).
 */
public interface ModuleLifecycle {
    void onAttachBaseContext(Context context);

    void onCreate(Application application);

    void onTerminate(Application application);

    /**
     * Tasks run in order on the main thread once every module is created; each returns a line for
     * the start log.
     */
    List<Function0<String>> initByFrontDesk();

    /**
     * Returns nothing, so unlike the main-thread tasks this work adds no line to the start log.
     */
    void initByBackstage();
}
