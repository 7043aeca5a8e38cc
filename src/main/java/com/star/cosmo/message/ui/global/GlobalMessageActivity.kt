/*
 * Wires the global message screen's back, danmu close and danmu send controls to shared
 * app.ui.common classes, each built on this activity, with the value 0 passed to the first two and
 * to the dialog. The activity's SystemMessageViewModel is exposed as the public messageViewModel
 * property.
 */
package com.star.cosmo.message.ui.global

import androidx.activity.viewModels
import app.ui.common.ClickActionListener
import app.ui.common.DanmuClickListener
import app.ui.common.DanmuInputDialog
import app.ui.common.HiltBaseActivity
import app.ui.common.MessageSendCallback
import com.star.cosmo.message.ui.interaction.SystemMessageViewModel
import messagebinding.GlobalMessageBinding

/**
 * The global message screen, opened from the home list's global message ticker: its back button
 * (app.ui.common.ClickActionListener), its danmu (world barrage) bar, closed for the round by
 * app.ui.common.DanmuClickListener, and its 发送弹幕, which opens app.ui.common.DanmuInputDialog
 * whose text goes out by app.ui.common.MessageSendCallback through the message view model (from
 * app.di's factory).
 */
class GlobalMessageActivity : HiltBaseActivity<GlobalMessageBinding, SystemMessageViewModel>() {

    val messageViewModel: SystemMessageViewModel by viewModels()

    override fun createBinding(): GlobalMessageBinding = GlobalMessageBinding.inflate(layoutInflater)

    override fun GlobalMessageBinding.initView() {
        ivBack.setOnClickListener(ClickActionListener(this@GlobalMessageActivity, 0))
        ivDanmuClose.setOnClickListener(DanmuClickListener(this@GlobalMessageActivity, 0))
        tvDanmuSend.setOnClickListener {
            // A new dialog is built on every tap. The fixed tag lets the fragment manager find the
            // shown dialog by name.
            DanmuInputDialog(0, MessageSendCallback(this@GlobalMessageActivity)).show(supportFragmentManager, DANMU_TAG)
        }
    }

    companion object {
        @JvmField
        val INIT_MARKER = 0

        /** The tag of the danmu input dialog the bar's 发送弹幕 shows. */
        const val DANMU_TAG = "DanmuInputDialog"
    }
}
