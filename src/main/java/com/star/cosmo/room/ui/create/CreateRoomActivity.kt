/*
 * Implements Hilt's GeneratedComponentManager itself. The activity component is made on first
 * request, and the default ViewModel factory is wrapped by Hilt's activity factory, so view models
 * asked for in this activity's store get their injected dependencies. onCreate only sets the
 * layout and gives the pager its adapter.
 */
package com.star.cosmo.room.ui.create

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.room.seat.SeatPagerAdapter
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import top.hbsfes.tali.R

/** Hosts the create-room pages (SeatPagerAdapter: the form, then the wish gifts); their view model comes from the app's Hilt ViewModel factory. */
class CreateRoomActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * Lazy, so the component is built on the first generatedComponent call and then reused for the
     * rest of the activity's life.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory builds the view models it knows and hands any others to the platform's
     * default factory passed in here.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because requireViewById throws when create_pager is
        // absent.
        setContentView(R.layout.room_activity_create_room)
        // page 0 the room's name, category and background, page 1 its wish gifts
        requireViewById<ViewPager2>(R.id.create_pager).adapter = SeatPagerAdapter(this)
    }
}
