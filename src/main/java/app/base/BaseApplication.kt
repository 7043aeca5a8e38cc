/*
 * Serves as the application class that publishes itself and its base context through static
 * fields, drives a ModuleManager through the app lifecycle, and acts as an app-wide
 * ViewModelStoreOwner. attachBaseContext fills appContext and instance and then forwards to the
 * module manager, so AppHolder, getContext and getInstance throw until it has run. onCreate
 * registers activity callbacks and starts background module init on appScope with Dispatchers.IO.
 * It then runs the front-desk init tasks on the calling thread and logs how long they take.
 * onTerminate cancels appScope, and the ViewModel store and factory are created on first access
 * and reused after that.
 */
package app.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import appbase.ApplicationBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import module.AppActivityLifecycleCallbacks
import module.ModuleManager

open class BaseApplication : ApplicationBase(), ViewModelStoreOwner, HasDefaultViewModelProviderFactory {

    /**
     * Each getter reads a companion field and throws UninitializedPropertyAccessException while it
     * is still null, which is the case before attachBaseContext.
     */
    object AppHolder {
        @JvmStatic
        val application: BaseApplication
            get() = instance ?: throw UninitializedPropertyAccessException("lateinit property application has not been initialized")

        @JvmStatic
        val context: Context
            get() = appContext ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
    }

    /**
     * LazyThreadSafetyMode.NONE adds no locking; this scope is first touched in onCreate on the
     * main thread.
     */
    val appScope by lazy(LazyThreadSafetyMode.NONE) { MainScope() }

    val moduleManager by lazy(LazyThreadSafetyMode.NONE) { ModuleManager() }

    /**
     * The static fields are set before the module manager is called, so AppHolder already resolves
     * if a module uses it during onAttachBaseContext.
     */
    final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        appContext = base
        instance = this
        moduleManager.onAttachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(AppActivityLifecycleCallbacks())
        moduleManager.onCreate(this)


        // Background init is launched before the front-desk loop and runs on IO threads at the
        // same time as it.
        appScope.launch(Dispatchers.IO) {
            moduleManager.initByBackstage()
        }

        // The start time is taken before the loop, so the final log covers every front-desk task
        // but none of the background work.
        val start = System.currentTimeMillis()
        // Each returned function is invoked in turn, and its result is logged with its own time; a
        // task that takes 12 ms logs "initDepends: <result> : 12 ms".
        moduleManager.initByFrontDesk().forEach {
            val start_ = System.currentTimeMillis()
            "initDepends: ${it.invoke()} : ${System.currentTimeMillis() - start_} ms".apply {
                Log.d("BaseApplication", this)
            }
        }
        "初始化完成 ${System.currentTimeMillis() - start} ms"
                .apply {
                    Log.d("BaseApplication", this)
                }


    }

    final override fun onTerminate() {
        super.onTerminate()
        moduleManager.onTerminate(this)
        // The scope is cancelled only after the modules have terminated, so it stays active during
        // their teardown.
        appScope.cancel()
    }

    /**
     * The store is created on first access and the same instance is returned afterwards; setting
     * viewModelStoreInstance to null makes the next access create a fresh one.
     */
    final override val viewModelStore: ViewModelStore
        get() {
            if (viewModelStoreInstance == null) {
                viewModelStoreInstance = ViewModelStore()
            }
            return viewModelStoreInstance!!
        }
    @JvmField
    var viewModelStoreInstance: ViewModelStore? = null

    /**
     * The shared AndroidViewModelFactory for this application is cached in defaultViewModelFactory
     * after the first call.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            if (defaultViewModelFactory == null) {
                defaultViewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
            }
            return defaultViewModelFactory as ViewModelProvider.Factory
        }

    @JvmField
    var defaultViewModelFactory: ViewModelProvider.AndroidViewModelFactory? = null

    /**
     * The factories always receive empty creation extras from this owner.
     */
    final override val defaultViewModelCreationExtras: CreationExtras
        get() {
            return CreationExtras.Empty
        }

    /**
     * The lint warning is suppressed because these fields hold application-level objects for the
     * life of the process.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var appContext: Context? = null

        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: BaseApplication? = null

        /** The application context; throws before attachBaseContext has run. */
        @JvmStatic
        fun getContext(): Context = AppHolder.context

        /** The application; throws before attachBaseContext has run. */
        @JvmStatic
        fun getInstance(): BaseApplication = AppHolder.application
    }
}
