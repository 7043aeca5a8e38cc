package com.star.cosmo.mine.ui.settings

import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.CommonApplication
import app.common.async.BaseViewModelActivity
import app.databinding.SettingsBinding
import app.mine.settings.AboutUsNavigateHandler
import app.mine.settings.AdolescentModelClickHandler
import app.mine.settings.MineClickListener
import app.mine.settings.PrivacySettingsNavigationAction
import app.mine.settings.SecureClickHandler
import app.mine.settings.SettingsCacheClearAction
import app.mine.settings.SettingsClickAction
import app.mine.settings.SettingsLogoutClickHandler
import app.mine.settings.WebNavigationAction2
import app.mine.settings.WebNavigationAction3
import app.ui.common.SettingsClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.star.cosmo.common.ui.CommonViewModel

/**
 * "设置": the rows open the settings screens and web pages; clear cache, check version and log out
 * run here.
 */
@Route(path = "/module_mine/SettingsActivity")
class SettingsActivity : BaseViewModelActivity<SettingsBinding, CommonViewModel>() {

    /** The app-wide CommonViewModel's factory, kept in this screen's store. */
    @JvmField
    val viewModelLazy = ViewModelLazy(CommonViewModel::class, { viewModelStore },
        { CommonApplication.AppAccessor.getInstance().getCommonViewModelFactory() })

    override fun createBinding(): SettingsBinding = SettingsBinding.inflate(layoutInflater)

    override fun SettingsBinding.initView() {
        val binding = this
        binding.generalItem.setOnClickListener(MineClickListener(this, 0))
        binding.secureItem.onClick(SecureClickHandler(this))
        binding.privacyItem.onClick(PrivacySettingsNavigationAction(this))
        binding.adolescentItem.onClick(AdolescentModelClickHandler(this))
        binding.systemInventoryItem.onClick(WebNavigationAction2(this))
        binding.dataSharingItem.onClick(WebNavigationAction3(this))
        binding.agreementItem.setOnClickListener(SettingsClickListener(this, 1))
        binding.cacheItem.setSubTitle1(cacheSize())
        binding.cacheItem.onClick(SettingsCacheClearAction(this))
        binding.versionItem.onClick(SettingsClickAction(this))
        binding.aboutItem.onClick(AboutUsNavigateHandler(this))
        binding.logout.onClick(SettingsLogoutClickHandler(this))
    }

    /** Size of the cache folder, as "N.NMB". */
    private fun cacheSize(): String {
        val bytes = cacheDir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
        return String.format("%.1fMB", bytes / 1024.0 / 1024.0)
    }

    private fun View.onClick(action: Function1<*, *>) {
        @Suppress("UNCHECKED_CAST")
        val handler = action as Function1<View, Any?>
        setOnClickListener { handler.invoke(it) }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0

        @JvmField
        val INIT_MARKER = 0
    }
}
