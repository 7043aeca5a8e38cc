/*
 * Builds the settings screen from SettingsBinding and connects each row to a route or an action
 * handler. It also shows the size of the cached files under the cache row, once, when the view is
 * set up. Answers come back through the shared CommonViewModel, whose versionLiveData and
 * stringLiveData are observed for this activity's lifecycle. A version answer becomes either a
 * dialog or a toast, and a string becomes a toast. Row handlers are one-argument functions, which
 * onClick turns into click listeners that pass in the tapped view.
 */
package com.star.cosmo.mine.ui.settings

import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.CommonApplication
import app.common.async.BaseViewModelActivity
import app.databinding.SettingsBinding
import app.mine.settings.AboutUsNavigateHandler
import app.mine.settings.AdolescentModelClickHandler
import app.mine.settings.PrivacySettingsNavigationAction
import app.mine.settings.SecureClickHandler
import app.mine.settings.SettingsCacheClearAction
import app.mine.settings.SettingsClickAction
import app.mine.settings.SettingsLogoutClickHandler
import app.mine.settings.WebNavigationAction2
import app.mine.settings.WebNavigationAction3
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.star.cosmo.common.ui.CommonViewModel
import mf.CommonDialog
import toast.ToastHelper
import webconfig.H5Routes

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
        // initView is an extension on the binding, so `this` is the binding here, and the activity
        // must be named as this@SettingsActivity for navigation and for building the handlers.
        val binding = this
        binding.generalItem.setOnClickListener {
            // ARouter resolves the path to the general settings activity and starts it from this
            // activity.
            ARouter.getInstance().build("/module_mine/GeneralSettingActivity").navigation(this@SettingsActivity)
        }
        // Each handler is built with this activity and gets the tapped view through onClick.
        binding.secureItem.onClick(SecureClickHandler(this@SettingsActivity))
        binding.privacyItem.onClick(PrivacySettingsNavigationAction(this@SettingsActivity))
        binding.adolescentItem.onClick(AdolescentModelClickHandler(this@SettingsActivity))
        binding.systemInventoryItem.onClick(WebNavigationAction2(this@SettingsActivity))
        binding.dataSharingItem.onClick(WebNavigationAction3(this@SettingsActivity))
        binding.agreementItem.setOnClickListener {
            // The web page gets the user agreement's address in its "url" extra.
            ARouter.getInstance().build("/module_web/WebActivity")
                .withString("url", H5Routes.userAgreementUrl).navigation(this@SettingsActivity)
        }
        // Read only once, here, so the subtitle shows the cache as it was when the screen opened,
        // and this line does not refresh it after a clear.
        binding.cacheItem.setSubTitle1(cacheSize())
        binding.cacheItem.onClick(SettingsCacheClearAction(this@SettingsActivity))
        binding.versionItem.onClick(SettingsClickAction(this@SettingsActivity))
        binding.aboutItem.onClick(AboutUsNavigateHandler(this@SettingsActivity))
        binding.logout.onClick(SettingsLogoutClickHandler(this@SettingsActivity))
    }

    /**
     * The version check's answer: a release newer than the app is shown with its details, the same
     * or a blank one says the app is up to date, a server message is a toast.
     */
    override fun observeData() {
        // The first access creates the view model in this activity's store, using the
        // application's CommonViewModel factory.
        val viewModel = viewModelLazy.value
        viewModel.versionLiveData.observe(this) { version ->
            if (version.versionCode > AppUtils.getAppVersionCode()) {
                // Reached only when the reply's versionCode is higher than the app's: 13 against
                // 12 shows this dialog, while 12 or 11 goes to the toast. The message is the
                // title, then "V" and versionName, then the content, each on its own line.
                CommonDialog.newInstance("${version.title}\nV${version.versionName}\n${version.content}", null, null, null)
                    .show(supportFragmentManager, "version")
            } else {
                ToastHelper.show("已是最新版本")
            }
        }
        // Any string the view model posts is shown as a toast, unchanged.
        viewModel.stringLiveData.observe(this) { ToastHelper.show(it) }
    }

    /** Size of the cache folder, as "N.NMB". */
    private fun cacheSize(): String {
        // Walks the cache folder and every subfolder and adds up the byte lengths of regular files
        // only, so an empty folder gives 0.
        val bytes = cacheDir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
        // Bytes become megabytes by dividing by 1024 twice: 3,670,016 bytes is 3.5, shown as
        // "3.5MB". With no locale given, the default locale decides the decimal mark.
        return String.format("%.1fMB", bytes / 1024.0 / 1024.0)
    }

    /**
     * Turns a handler typed Function1<*, *> into a click listener. The handler is cast to take a
     * View, and whatever it returns is thrown away.
     */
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
