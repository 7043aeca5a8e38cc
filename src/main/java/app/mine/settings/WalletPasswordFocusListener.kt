/*
 * Opens the soft keyboard for the wallet password field when the watched view gains focus.
 */
package app.mine.settings

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import databinding.SetWalletPasswordBinding
import com.star.cosmo.mine.ui.settings.SetWalletPasswordActivity

class WalletPasswordFocusListener(
    private val activity: SetWalletPasswordActivity,
    private val binding: SetWalletPasswordBinding,
) : View.OnFocusChangeListener {

    /**
     * Losing focus does nothing, so the keyboard is not hidden here.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val mInputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard always targets binding.editText, whichever view v gained focus.
            // SHOW_IMPLICIT asks for it without forcing it.
            mInputMethodManager.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
