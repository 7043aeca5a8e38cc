/*
 * Opens the room screen for the room id given in the launching intent and, when it finishes
 * because the user moved to another room, starts a fresh copy of itself for that room. initViews
 * puts one MainRoomFragment carrying the same room id into R.id.room_container. roomFragment reads
 * whatever sits in that container back as a RoomBaseFragment2, and onDestroy asks it where the
 * user went. Hilt's activity component and its ViewModel factory are wired here through the
 * component manager.
 */
package com.star.cosmo.room.ui.roombase

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import top.hbsfes.tali.R

/**
 * The voice room (route /module_room/RoomCommonActivity, extra "extraRoomId"): hosts the room
 * screen (MainRoomFragment). When the user left this room for another, that room opens next.
 */
@Route(path = "/module_room/RoomCommonActivity")
class RoomCommonActivity : BaseActivity<RoomCommonActivity.Binding, RoomBaseViewModel>(), GeneratedComponentManager<Any> {

    /**
     * Created on first use, so the component is built only when generatedComponent is first
     * called.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The room's view models come from the app's Hilt ViewModel factory (app.di.ViewModelFactory). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = if (application is GeneratedComponentManager<*>) {
            // Hilt's factory is used only when the application is itself a generated component
            // manager. It wraps the default factory, which stays as the fallback.
            DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
        } else {
            super.defaultViewModelProviderFactory
        }

    class Binding(private val root: View) : ViewBinding {
        override fun getRoot(): View = root
    }

    override fun createBinding(): Binding = Binding(layoutInflater.inflate(R.layout.room_activity_common, null, false))

    override fun initViews() {
        // This runs only when the container is empty. After a recreation the fragment manager
        // restores the old fragment, and adding another would stack two rooms.
        if (supportFragmentManager.findFragmentById(R.id.room_container) == null) {
            val fragment = MainRoomFragment()
            fragment.arguments = Bundle().apply {
                // A missing extra becomes room id 0.
                putInt(RoomBaseFragment2.EXTRA_ROOM_ID, intent.getIntExtra(RoomBaseFragment2.EXTRA_ROOM_ID, 0))
            }
            // commitNow attaches the fragment synchronously, so roomFragment finds it as soon as
            // initViews returns.
            supportFragmentManager.beginTransaction().replace(R.id.room_container, fragment).commitNow()
        }
    }

    val roomFragment: RoomBaseFragment2?
        get() = supportFragmentManager.findFragmentById(R.id.room_container) as? RoomBaseFragment2

    override fun onDestroy() {
        // This is read before super.onDestroy(), which passes destruction on to the fragments.
        val room = roomFragment
        // the room the user left this one for: the jump's (ExitRoomCallback2), or the room an exit
        // named (GuestExitRoomCallback, after the user card manager let the user on to it)
        val jump = room?.pendingJumpRoom?.second
            ?: (room as? RoomBaseFragment)?.exitResult?.first
                ?.takeIf { it > 0 && it != intent.getIntExtra(RoomBaseFragment2.EXTRA_ROOM_ID, 0) }?.toString()
        super.onDestroy()
        // Example: for an activity opened with room 12, an exit result naming 12 or 0 gives no
        // jump, and one naming 34 gives "34" and so target 34. A jump text that isn't a number
        // gives null and no restart.
        val target = jump?.toIntOrNull()
        // isFinishing is false when the activity is only being recreated, for example on rotation,
        // so no second room opens then.
        if (isFinishing && target != null) {
            startActivity(Intent(this, RoomCommonActivity::class.java).putExtra(RoomBaseFragment2.EXTRA_ROOM_ID, target))
        }
    }
}
