/*
 * Fills the about page with the installed version name prefixed by V and wires three handlers.
 * Each handler is built once in initView from the activity and then reused for every tap.
 */
package com.star.cosmo.mine.ui.settings

import android.view.View
import app.base.BaseViewModel
import app.common.async.BaseViewModelActivity
import app.mine.settings.AboutUsVersionHandler
import app.mine.settings.AboutUsWebClickHandler
import app.mine.settings.LogUploadTask
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import top.hbsfes.tali.databinding.MineAboutUsActivityBinding

/**
 * "关于我们": the app version (a long press opens the wallet page and logs the environment), the
 * wallet / recharge page and the log upload.
 */
@Route(path = "/module_mine/AboutUsActivity")
class AboutUsActivity : BaseViewModelActivity<MineAboutUsActivityBinding, BaseViewModel>() {

    @JvmField
    val logTag = "AboutUsActivity"

    override fun createBinding(): MineAboutUsActivityBinding = MineAboutUsActivityBinding.inflate(layoutInflater)

    override fun MineAboutUsActivityBinding.initView() {
        val binding = this
        // Example: an installed version name of 2.3.1 shows as V2.3.1; the name is read from the
        // package, not from a constant.
        binding.version.text = "V" + AppUtils.getAppVersionName()
        val versionPage = AboutUsVersionHandler(this@AboutUsActivity)
        // Returning true consumes the long press, so no plain click fires after it.
        binding.version.setOnLongClickListener { versionPage.invoke(); true }
        val web = AboutUsWebClickHandler(this@AboutUsActivity)
        binding.walletItem.setOnClickListener { web.invoke(it as View) }
        val logUpload = LogUploadTask(this@AboutUsActivity)
        binding.logItem.setOnClickListener { logUpload.invoke() }
    }
}
