/*
 * Builds the module list by reflection on first use and passes each application lifecycle call to
 * the modules in list order. onCreate also registers the modules that are ForegroundListeners and
 * onTerminate unregisters them. initByFrontDesk gathers every module's start tasks into one list
 * for the caller to run.
 */
package module

import android.app.Application
import android.content.Context
import android.util.Log
import appinit.ModuleLifecycle
import state.ForegroundListener
import state.ForegroundState

/**
 * The app's modules, in start order: the common one (key-value store, router), the message one
 * (IM and voice-room login on the event bus), then the plain module hook. Each is created once by
 * its class name, so a module whose class is not in the build is left out (and logged).
 */
class ModuleManager {

    /**
     * NONE takes no lock: the list is built on the first read and reused by every later call.
     */
    val modules: List<ModuleLifecycle> by lazy(LazyThreadSafetyMode.NONE) {
        MODULES.mapNotNull { name ->
            try {
                // Each name needs a class with a no-argument constructor. Any reflective failure
                // drops only that module, and mapNotNull keeps the rest in order.
                Class.forName(name).getDeclaredConstructor().newInstance() as ModuleLifecycle
            } catch (e: ReflectiveOperationException) {
                Log.w(TAG, "module $name left out: $e")
                null
            }
        }
    }

    fun onAttachBaseContext(base: Context) {
        modules.forEach { it.onAttachBaseContext(base) }
    }

    fun onCreate(application: Application) {
        modules.forEach {
            it.onCreate(application)
            // A module that follows the foreground state hears of it from AppActivityLifecycleCallbacks.
            if (it is ForegroundListener && !ForegroundState.foregroundListeners.contains(it)) {
                // Skipped when the module is already present, so a module is notified at most once
                // per change.
                ForegroundState.foregroundListeners.add(it)
            }
        }
    }

    fun initByFrontDesk(): List<() -> Any?> = modules.flatMap { it.initByFrontDesk() }

    fun initByBackstage() {
        modules.forEach { it.initByBackstage() }
    }

    fun onTerminate(application: Application) {
        modules.forEach {
            it.onTerminate(application)
            ForegroundState.foregroundListeners.remove(it)
        }
    }

    companion object {
        const val TAG = "ModuleManager"

        val MODULES = listOf(
            "proxy.CommonApplicationProxy",
            "app.imlogin.MessageApplicationProxy",
            "moduleinit.ModuleInit"
        )
    }
}
