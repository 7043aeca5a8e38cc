/*
 * Fragment version of the activity base: a lazily built loading holder, shared by getLoadingDialog
 * and getLoadingView.
 */
package app.common.async

import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.base.BaseViewModel
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.loadingDialog

abstract class BaseViewModelFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB, VM>() {

    private val loadingDialogLazy = lazy {
        loadingDialog(this)
    }

    fun getLoadingDialog(): LoadingWeakReference = loadingDialogLazy.value

    /** The same holder under the name some screens call. */
    fun getLoadingView(): LoadingWeakReference = getLoadingDialog()

    override fun onDestroyView() {
        super.onDestroyView()
        // The release is tied to the view's lifecycle rather than the fragment's, and reading the
        // lazy here creates a holder if none was requested.
        getLoadingDialog().onDestroy()
    }

}
