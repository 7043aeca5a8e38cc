/*
 * Passes avatar-frame animation events from whoever posts them to the lists that observe them,
 * through one shared LiveData. Each observer is tied to a lifecycle owner, so it hears events only
 * while that owner is active and is removed when it is destroyed.
 */
package com.star.cosmo.common.view.svga

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** What the avatar frame animations (SVGA) report: one of them started or finished. */
object SvgaEvents {
    data class Event(val userId: Int, val playing: Boolean)
}

/**
 * The avatar frame animations' state for the lists that show them: a list registers while its
 * screen lives and hears each change, to refresh its visible avatars.
 */
object SvgaViewerRegistry {
    /**
     * LiveData keeps only the latest value: several quick posts may reach observers as just the
     * last one, and a newly registered observer at once receives the last event.
     */
    private val events = MutableLiveData<SvgaEvents.Event>()

    @JvmStatic
    fun register(owner: LifecycleOwner, observer: Observer<SvgaEvents.Event>) = events.observe(owner, observer)

    @JvmStatic
    fun unregister(observer: Observer<SvgaEvents.Event>) = events.removeObserver(observer)

    @JvmStatic
    fun post(event: SvgaEvents.Event) = events.postValue(event)
}
