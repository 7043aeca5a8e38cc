/*
 * Picks its prompt from the stored teen-mode value and passes every edit of the password field to
 * AdolescentVerifyListener. Each call also says whether the code has reached CODE_LENGTH. What
 * happens with a complete code is up to the listener.
 */
package com.star.cosmo.mine.ui.settings

import android.text.Editable
import android.text.TextWatcher
import app.base.BaseViewModel
import app.common.async.BaseViewModelActivity
import app.mine.settings.AdolescentVerifyListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.mmkv.MMKV
import top.hbsfes.tali.databinding.MineAdolescentVerifyActivityBinding

/**
 * The 4-digit teen-mode password: set it to turn teen mode on, or, when one is stored (verify
 * mode), enter it to turn teen mode off.
 */
@Route(path = "/module_mine/AdolescentVerifyActivity")
class AdolescentVerifyActivity : BaseViewModelActivity<MineAdolescentVerifyActivityBinding, BaseViewModel>() {

    override fun createBinding(): MineAdolescentVerifyActivityBinding =
        MineAdolescentVerifyActivityBinding.inflate(layoutInflater)

    override fun MineAdolescentVerifyActivityBinding.initView() {
        val binding = this
        binding.toolbar.setNavigationOnClickListener { this@AdolescentVerifyActivity.onBackPressed() }
        // The mode is read once, when the view is built, so a change of the stored key while this
        // screen is open does not change the prompt.
        binding.tips.text = if (isVerifyMode()) "请输入密码以关闭青少年模式" else "请设置4位数字密码"
        val listener = AdolescentVerifyListener(this@AdolescentVerifyActivity)
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as an empty code. Example: typing 1, 12, 123 and 1234
                // sends false three times and true on the fourth digit; deleting a digit sends
                // false again.
                val code = s?.toString() ?: ""
                listener.onCodeChange(code, code.length == CODE_LENGTH)
            }
        })
    }

    /** Verify mode: teen mode is on, so the entered code must match the stored one. */
    fun isVerifyMode(): Boolean =
        !MMKV.defaultMMKV()?.decodeString(AdolescentModelActivity.KEY_ADOLESCENT, "").isNullOrEmpty()

    companion object {
        const val CODE_LENGTH = 4
    }
}
