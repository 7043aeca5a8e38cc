/*
 * Tells debuggable builds apart by the application's flags.
 */
package com.star.cosmo.common.ktx

import android.content.pm.ApplicationInfo
import app.base.BaseApplication

/** Whether this is a debuggable (test environment) build of the app. */
fun isDebugEnv(): Boolean {
    // Before the application context exists, the answer is false.
    val context = BaseApplication.appContext ?: return false
    return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}

/** The same as [isDebugEnv]. */
fun isDebug(): Boolean = isDebugEnv()
