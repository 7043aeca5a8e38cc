/*
 * Starts the config request when data loads, then waits for either of two LiveData answers. Both
 * answers lead to goOn, which picks the login or main route from the stored session, posts the
 * login event for main, navigates and closes this screen.
 */
package com.star.cosmo.splash.ui

import android.util.Log
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.common.event.LoginEvent
import com.star.cosmo.splash.databinding.ActivitySplashBinding
import config.AppConfig
import org.greenrobot.eventbus.EventBus
import userdata.UserSession

/**
 * The launch screen: loads the app config (the third-party settings the IM login needs) from the
 * server, keeps it in [AppConfig], then goes on to the login screen when no user is stored, else to
 * the main screen, signing the stored user in to IM and the voice room.
 */
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding, SplashViewModel>() {

    val viewModel: SplashViewModel by viewModels()

    override fun createBinding(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)

    override fun initObservers() {
        viewModel.thirdPartyConfig.observe(this) { config ->
            AppConfig.thirdPartyConfig = config
            goOn()
        }
        // The config is needed only by the IM login, so a failure is shown and the app goes on.
        viewModel.message.observe(this) { message ->
            Log.w(TAG, "third-party config not loaded: $message")
            binding.message.text = message
            goOn()
        }
    }

    /**
     * This only starts the request; the answer arrives through the observers set in initObservers.
     */
    override fun initData() {
        viewModel.loadThirdPartyConfig()
    }

    private fun goOn() {
        // finish() below makes isFinishing true, so any later call returns here and only one next
        // screen opens.
        if (isFinishing) {
            return
        }
        val path = if (UserSession.instance.getLoginUserInfo() == null) LOGIN_PATH else MAIN_PATH
        if (path == MAIN_PATH) {
            // a stored session signs in to IM and the voice room as a sign-in on the login screen does
            EventBus.getDefault().post(LoginEvent())
        }
        Log.d(TAG, "next screen: $path")
        ARouter.getInstance().build(path).navigation(this)
        // Closed so Back from the next screen does not come back to the launch screen.
        finish()
    }

    companion object {
        const val TAG = "SplashActivity"
        /**
         * Route paths that ARouter resolves; goOn compares with MAIN_PATH to decide whether to
         * post LoginEvent.
         */
        const val LOGIN_PATH = "/module_account/LoginActivity"
        const val MAIN_PATH = "/module_main/MainActivity"
    }
}
