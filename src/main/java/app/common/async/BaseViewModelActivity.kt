/*
 * Base activity for screens built on a view binding and a view model, adding a lazily built
 * loading holder, a transparent status bar and cleanup when the activity is destroyed.
 * getLoadingDialog and getLoadingView return the same holder, created on the first call to either.
 * onDestroy runs the base class first, then clears input-method-manager fields that still point at
 * views in this window, and only then releases the loading holder.
 */
package app.common.async

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import app.base.BaseApplication
import app.base.BaseViewModel
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.loadingDialog
import state.StackHolder

abstract class BaseViewModelActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB, VM>() {

    /**
     * Built on first access only, so screens that never show loading never create it.
     */
    private val loadingDialogLazy = lazy {
        loadingDialog(this)
    }

    fun getLoadingDialog(): LoadingWeakReference = loadingDialogLazy.value

    /** The same holder under the name some screens call. */
    fun getLoadingView(): LoadingWeakReference = getLoadingDialog()

    override fun onDestroy() {
        super.onDestroy()
        val context = BaseApplication.appContext
        val imm = BaseApplication.AppHolder.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Drop the input method manager's references to views of this window so the activity can be collected
        for (lStr in listOf("mLastSrvView", "mCurRootView", "mServedView", "mNextServedView")) {
            try {
                // A name the platform's InputMethodManager lacks throws here; the empty catch
                // skips that name and the loop tries the rest.
                val lField = InputMethodManager::class.java.getDeclaredField(lStr)
                lField?.let {
                    if (!it.isAccessible) {
                        it.isAccessible = true
                    }
                    val lOb = it.get(imm)
                    // Only views rooted in this activity's window are cleared, so references held
                    // for other windows stay.
                    if (lOb is View && lOb.rootView == window.decorView.rootView) {
                        lField.set(imm, null)
                    }
                }
            } catch (ignored: Throwable) {
            }
        }
        // Reading the lazy here creates a holder just to release it if none was requested before.
        getLoadingDialog().onDestroy()
    }

    override fun onResume() {
        super.onResume()
        Log.d("ActivityLifecycle", "ActivityStack: ${StackHolder.getStack()}")
    }

    override fun configureWindow() {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // OR keeps any flags already set; LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content
            // lay out behind the transparent status bar.
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            statusBarColor = Color.TRANSPARENT
            configureStatusBarTextColor()
        }
    }

    private fun Window.configureStatusBarTextColor() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep light
        // status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

}
