package mf

import android.view.View
import app.mine.settings.SendCodeCoroutine
import com.star.cosmo.mine.ui.settings.SetWalletPasswordActivity
import kotlinx.coroutines.launch

/**
 * Click listener of the wallet-password screen; kind 3 is "获取验证码": shows the loading dialog and
 * sends the code to the user's phone.
 */
class WalletClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 3) {
            val activity = target as SetWalletPasswordActivity
            val viewModel = activity.viewModel
            activity.getLoadingDialog().show()
            // The block is built and invoked at once with the launched coroutine's own scope, so
            // it runs inside viewModel.scope.
            viewModel.scope.launch { SendCodeCoroutine(viewModel, null)(this) }
        }
    }
}
