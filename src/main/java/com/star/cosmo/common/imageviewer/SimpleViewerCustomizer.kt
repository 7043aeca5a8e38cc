/*
 * Keeps the image viewer builder of the current opening only while its activity lives. A destroy
 * observer clears the reference, so the builder is not held past the screen.
 */
package com.star.cosmo.common.imageviewer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.github.iielse.imageviewer.ImageViewerBuilder

/**
 * Shared set-up of the app's image viewer openings: the viewer belongs to the screen that opens it,
 * so nothing of it is kept past that screen.
 */
class SimpleViewerCustomizer {
    private var builder: ImageViewerBuilder? = null

    fun customize(activity: FragmentActivity, builder: ImageViewerBuilder) {
        this.builder = builder
        // Every call adds another observer; each one clears whatever builder is held when its
        // activity is destroyed.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                this@SimpleViewerCustomizer.builder = null
            }
        })
    }

    /**
     * Another name for customize.
     */
    fun setup(activity: FragmentActivity, builder: ImageViewerBuilder) = customize(activity, builder)
}
