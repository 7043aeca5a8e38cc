/*
 * The IM app ids by environment.
 */
package com.star.cosmo.common.bean

/** The IM app ids for the test and the live environment. */
data class Im(val dev: ImApp, val online: ImApp) {

    data class ImApp(val appid: Int)
}
