/*
 * Routes a navi value by its prefix: web addresses go to the web screen, route paths to ARouter,
 * and anything else is ignored.
 */
package com.star.cosmo.common.ktx

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens what a banner or notice's navi value names: a web address in the web screen, a route path
 * ("/module_x/Screen") by the router; anything else opens nothing.
 */
fun byNavi(navi: String?, activity: Activity) {
    // Surrounding spaces are trimmed and null becomes empty, so null or blank matches no branch.
    val target = navi?.trim().orEmpty()
    when {
        target.startsWith("http://") || target.startsWith("https://") ->
            ARouter.getInstance().build("/module_web/WebActivity").withString("url", target).navigation(activity)
        target.startsWith("/") -> ARouter.getInstance().build(target).navigation(activity)
    }
}
