package com.star.cosmo.message.ui.global

import androidx.activity.viewModels
import app.ui.common.DanmuClickListener
import app.ui.common.HiltBaseActivity
import com.star.cosmo.message.ui.interaction.SystemMessageViewModel
import messagebinding.GlobalMessageBinding

/**
 * The global message screen: its danmu (world barrage) bar, closed for the round by
 * app.ui.common.DanmuClickListener, and the danmu sending of app.ui.common.MessageSendCallback
 * through the message view model (from app.di's factory).
 */
class GlobalMessageActivity : HiltBaseActivity<GlobalMessageBinding, SystemMessageViewModel>() {

    val messageViewModel: SystemMessageViewModel by viewModels()

    override fun createBinding(): GlobalMessageBinding = GlobalMessageBinding.inflate(layoutInflater)

    override fun GlobalMessageBinding.initView() {
        ivDanmuClose.setOnClickListener(DanmuClickListener(this@GlobalMessageActivity, 0))
    }

    companion object {
        @JvmField
        val INIT_MARKER = 0
    }
}
