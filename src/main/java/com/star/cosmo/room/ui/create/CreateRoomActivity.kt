package com.star.cosmo.room.ui.create

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.room.create.CreateRoomFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import top.hbsfes.tali.R

/** Hosts the create-room form; its view model comes from the app's Hilt ViewModel factory. */
class CreateRoomActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.room_activity_create_room)
        if (supportFragmentManager.findFragmentById(R.id.create_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.create_container, CreateRoomFragment.newInstance()).commitNow()
        }
    }
}
