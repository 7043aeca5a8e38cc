/*
 * Shows a room's admins and its other users in two lists, each user a candidate to be made or
 * unmade admin. initData starts ManagerListCoroutine with the room id from the intent, which fills
 * the view model's admins and members. The observers from initObserver then push each list into
 * its adapter. Both adapters share one ManagerMemberListener bound to this activity, and the
 * member list's load-more state ends each time members changes.
 */
package com.star.cosmo.room.ui.manager

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ktx.ViewModelLauncher
import app.room.manager.HiltRoomActivity
import app.room.manager.ManagerActionCallback
import app.room.manager.ManagerListCoroutine
import app.room.manager.ManagerMemberListener
import app.room.seat.ManagerListAdapter
import top.hbsfes.tali.R

/** 管理员设置 (extra "extraRoomId"): the room's admins and the users in it, made or unmade admin. */
class ManagerSettingActivity : HiltRoomActivity<ManagerSettingActivity.Binding, ManagerSettingViewModel>() {

    class Binding(private val root: View) : ViewBinding {
        val rvAdmin: RecyclerView = root.requireViewById(R.id.rv_admin)
        val rvMember: RecyclerView = root.requireViewById(R.id.rv_member)
        override fun getRoot(): View = root
    }

    /**
     * Created from this activity's ViewModelProvider on first use, so the same instance survives
     * configuration changes and is the one getViewModel hands out.
     */
    private val model by lazy { ViewModelProvider(this)[ManagerSettingViewModel::class.java] }

    fun getViewModel(): ManagerSettingViewModel = model

    /**
     * A missing extra gives room 0.
     */
    fun getRoomId(): Int = intent.getIntExtra(EXTRA_ROOM_ID, 0)

    override fun createBinding(): Binding = Binding(layoutInflater.inflate(R.layout.room_activity_manager_setting, null, false))

    override fun initViews(binding: Binding) {
        val listener = ManagerMemberListener(this)
        // Both lists use the same listener; only the flag differs, true for the admin list and
        // false for the member list.
        binding.rvAdmin.adapter = ManagerListAdapter(true, listener)
        binding.rvMember.adapter = ManagerListAdapter(false, listener).apply {
            // pulling past the last user reloads both lists
            loadMoreModule.setOnLoadMoreListener(ManagerActionCallback(this@ManagerSettingActivity, 0))
        }
        binding.root.requireViewById<View>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initObserver() {
        // The cast relies on initViews having put a ManagerListAdapter on each list before the
        // observers fire.
        model.admins.observe(this) { (binding.rvAdmin.adapter as ManagerListAdapter).setList(it) }
        model.members.observe(this) {
            (binding.rvMember.adapter as ManagerListAdapter).apply {
                setList(it)
                // Ends the load-more state a pull started, after the new list is in, so a later
                // pull can trigger again.
                loadMoreModule.loadMoreComplete()
            }
        }
    }

    override fun initData() {
        // Starts the first load; later reloads come from the member list's load-more callback.
        ViewModelLauncher.launch(model, ManagerListCoroutine(model, getRoomId(), null))
    }

    companion object {
        const val EXTRA_ROOM_ID = "extraRoomId"

        @JvmField
        val CLASS_INIT = 0
    }
}
