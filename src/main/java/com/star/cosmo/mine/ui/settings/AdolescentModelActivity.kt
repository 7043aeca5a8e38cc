/*
 * Reads the teen-mode state from the default MMKV store under KEY_ADOLESCENT and shows it in two
 * texts. The texts are refreshed when a result with request code 34 comes back. Back navigation
 * checks the same key, so the screen cannot be left while a non-empty value is stored.
 * commonViewModel is built lazily from the application's factory and this activity's store.
 */
package com.star.cosmo.mine.ui.settings

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import app.CommonApplication
import app.base.BaseViewModel
import app.mine.settings.AdolescentVerifyNavigator
import app.mine.settings.InjectableActivity
import toast.ToastHelper
import app.mine.settings.OpenIdLongClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.star.cosmo.common.ui.CommonViewModel
import app.mine.settings.MultiActionClickListener
import com.tencent.mmkv.MMKV
import top.hbsfes.tali.databinding.MineAdolescentModelActivityBinding

/**
 * "青少年模式": shows whether teen mode is on and opens the password screen that turns it on or
 * off. While it is on, back is refused.
 */
@Route(path = "/module_mine/AdolescentModelActivity")
class AdolescentModelActivity :
    InjectableActivity<MineAdolescentModelActivityBinding, BaseViewModel>() {

    /**
     * ViewModelLazy creates the CommonViewModel on first access and keeps it in this activity's
     * ViewModelStore.
     */
    @JvmField
    val commonViewModel: Lazy<CommonViewModel> = ViewModelLazy(CommonViewModel::class, { viewModelStore },
        { CommonApplication.AppAccessor.getInstance().getCommonViewModelFactory() })

    /** The WeChat authorisation prompt, once shown. */
    lateinit var commonDialog: DialogFragment

    override fun createBinding(): MineAdolescentModelActivityBinding =
        MineAdolescentModelActivityBinding.inflate(layoutInflater)

    override fun MineAdolescentModelActivityBinding.initView() {
        val binding = this
        binding.toolbar.setNavigationOnClickListener(MultiActionClickListener(this@AdolescentModelActivity, 0))
        val navigator = AdolescentVerifyNavigator(this@AdolescentModelActivity)
        binding.open.setOnClickListener { navigator.invoke(it as View) }
        binding.state.setOnLongClickListener(OpenIdLongClickListener(this@AdolescentModelActivity))
        showState()
    }

    /** Teen mode is on while a password is stored. */
    fun isAdolescentMode(): Boolean =
        !MMKV.defaultMMKV()?.decodeString(KEY_ADOLESCENT, "").isNullOrEmpty()

    private fun showState() {
        val on = isAdolescentMode()
        // Both texts follow the same flag, so the status label and the button's action always
        // agree.
        mBinding.state.text = if (on) "青少年模式已开启" else "青少年模式未开启"
        mBinding.open.text = if (on) "关闭青少年模式" else "开启青少年模式"
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 34 refreshes the view, whatever its resultCode. The state is read again
        // from storage, not from the returned Intent.
        if (requestCode == 34) {
            showState()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The check runs on every back press, so once the key is cleared back works again without
        // reopening this screen.
        if (isAdolescentMode()) {
            ToastHelper.show("开启青少年模式下将无法使用本产品，如需继续使用App，请关闭青少年模式。")
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0

        /**
         * AdolescentVerifyActivity reads the same key to choose between setting and verifying the
         * password, so both screens must keep this name.
         */
        const val KEY_ADOLESCENT = "enable_adolescent"
    }
}
