package com.star.cosmo.common.ktx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The text the loading dialogs show unless the caller names one. */
const val DEFAULT_LOADING_MESSAGE = "加载中..."

/** A loading dialog for the activity, made on its first show. */
@JvmOverloads
fun loadingDialog(activity: FragmentActivity, message: String = DEFAULT_LOADING_MESSAGE): LoadingWeakReference =
    LoadingWeakReference(activity, message)

/** A loading dialog over the fragment's activity (the context current at the first show). */
@JvmOverloads
fun loadingDialog(fragment: Fragment, message: String = DEFAULT_LOADING_MESSAGE): LoadingWeakReference =
    LoadingWeakReference(fragment.requireContext(), message)

@JvmName("activityLoadingDialog")
fun FragmentActivity.loadingDialog(message: String = DEFAULT_LOADING_MESSAGE): LoadingWeakReference =
    loadingDialog(this, message)

@JvmName("fragmentLoadingDialog")
fun Fragment.loadingDialog(message: String = DEFAULT_LOADING_MESSAGE): LoadingWeakReference =
    loadingDialog(this, message)

/** Shows the dialog when visible is true, dismisses it otherwise. */
fun toggleVisibility(loading: LoadingWeakReference?, visible: Boolean) {
    if (visible) loading?.show() else loading?.dismiss()
}

@JvmName("toggleLoadingVisibility")
fun LoadingWeakReference?.toggleVisibility(visible: Boolean) = toggleVisibility(this, visible)
