/*
 * Builders for a screen's LoadingWeakReference and a show-or-hide switch, in forms that both
 * Kotlin and Java can call.
 */
package com.star.cosmo.common.ktx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

private const val DEFAULT_MESSAGE = "加载中..."

/** The loading dialog of an activity (built on first show). */
@JvmOverloads
fun loadingDialog(activity: FragmentActivity, message: String = DEFAULT_MESSAGE): LoadingWeakReference =
    LoadingWeakReference(activity, message)

/** The loading dialog of a fragment, over its activity. */
@JvmOverloads
fun loadingDialog(fragment: Fragment, message: String = DEFAULT_MESSAGE): LoadingWeakReference =
    LoadingWeakReference(fragment, message)

/**
 * This extension compiles to the same JVM signature as the top-level loadingDialog above, so it
 * needs another JVM name; the same holds for toggle below.
 */
@JvmName("loadingDialogOf")
fun FragmentActivity.loadingDialog(message: String = DEFAULT_MESSAGE): LoadingWeakReference =
    loadingDialog(this, message)

@JvmName("loadingDialogOf")
fun Fragment.loadingDialog(message: String = DEFAULT_MESSAGE): LoadingWeakReference =
    loadingDialog(this, message)

/** Shows or hides the loading dialog. */
fun toggleVisibility(loading: LoadingWeakReference?, show: Boolean) {
    // A null reference does nothing. Each loadingDialog call makes a new object, so show and
    // dismiss must go through the same one.
    if (show) loading?.show() else loading?.dismiss()
}

@JvmName("toggle")
fun LoadingWeakReference?.toggleVisibility(show: Boolean) = toggleVisibility(this, show)
