/*
 * Handles one click in several different ways, picked by the integer type given at construction,
 * and casts target to the class that branch expects. Type 0 opens a charm entry's receiver home
 * page; type 1 starts a background loop that watches a picker dialog. Type 2 opens the rule page
 * for a gift box, type 3 scrolls a message list to its top, and any other value asks for the
 * record-audio permission. The caller must pair each type with a matching target, or the cast
 * throws ClassCastException.
 */
package app.room.rank3

import android.Manifest
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import router.ArouterRouter
import room.dialog.NumberPickerDialog
import com.star.cosmo.room.bean.CharmBean
import com.star.cosmo.room.bean.GiftListBean
import com.star.cosmo.room.ui.dialog.RoomSelectGiftDialog
import com.star.cosmo.room.view.bottombar.BottomBarView
import preprocess.PermissionPreProcessor
import app.permission.RuntimePermissionSplitter
import permissioncallback.PermissionResultCallback
import room.message.MessagePageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.room.callbacks.PermissionPostProcessor
import toast.ToastHelper
import webconfig.H5Routes

internal class RoomActionClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        when(type) {
            0 -> {
                val it = target as CharmBean.CharmBeanItem
                // A user id of 0 opens nothing: only a fixed toast is shown.
                if (it.receiver_user_info.user_id == 0) {
                    ToastHelper.show("神秘人")
                } else {
                    ArouterRouter.build("/module_main/PersonalHomePageActivity").withInt("extraCommon", it.receiver_user_info?.user_id ?: 0).navigation()
                }
            }
            1 -> {
                val dialog = target as NumberPickerDialog
                val REQUEST_ID = NumberPickerDialog.REQUEST_ID
                // The loop checks isAdded once a second on the IO dispatcher and ends only when
                // the dialog is no longer added, since the scope is never cancelled here.
                CoroutineScope(Dispatchers.IO).launch {
                    while (isActive && dialog.isAdded){
                        delay(1000)
                        Log.d("NumberPickerDialog", "aaa====${dialog.isAdded}")
                    }
                }
            }
            2 -> {
                val dialog = target as RoomSelectGiftDialog
                val REQUEST_CODE = RoomSelectGiftDialog.REQUEST_CODE
                val box = dialog.boxView?.tag
                // Navigation happens only when the box view's tag holds a Box; for example, id 7
                // yields blindBoxRuleUrl followed by "?id=7".
                if (box is GiftListBean.Box) {
                    ArouterRouter.build("/module_web/WebActivity").withString("url", H5Routes.blindBoxRuleUrl + "?id=${box.id}").navigation()
                }
            }
            3 -> {
                val fragment = target as MessagePageFragment
                val NONE = MessagePageFragment.NONE
                fragment.mBinding.recyclerView.smoothScrollToPosition(0)
            }
            else -> {
                val view = target as BottomBarView
                val REQUEST_CODE = BottomBarView.REQUEST_CODE
                val callback = BottomBarView.RecordCallback(view)
                // This throws if there is no top activity or it is not a FragmentActivity.
                val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity() as FragmentActivity
                val request = RuntimePermissionSplitter(activity).buildRequest(listOf(*arrayOf(Manifest.permission.RECORD_AUDIO)))
                // Both processors are set before request() is called, so they take part in this
                // request.
                request.initialPreProcessor = PermissionPreProcessor()
                request.resultPostProcessor = PermissionPostProcessor()
                // The permission result reaches the bottom bar through RecordCallback wrapped in
                // PermissionResultCallback.
                request.request(PermissionResultCallback(callback))
            }
        }
    }
}
