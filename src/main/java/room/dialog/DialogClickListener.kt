/*
 * Routes a click to one action picked by type, casting the owner to the dialog that type expects.
 * Type 1 opens or closes the mic from a RoomActionSheet, type 0 opens the rule web page from
 * GameSingingDialog, and any other value dismisses a SheetDialog.
 */
package room.dialog

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.permission.RuntimePermissionSplitter
import app.room.callbacks.PermissionPostProcessor
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialogs.SheetDialog
import permissioncallback.PermissionResultCallback
import preprocess.PermissionPreProcessor
import webconfig.H5Routes

/**
 * 房间内多个弹窗共用的点击监听，[type] 决定执行哪一个操作
 */
class DialogClickListener(val owner: BottomSheetDialogFragment, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            1 -> {
                val sheet = owner as RoomActionSheet
                val binding = sheet.binding

                // Only the exact label "开麦" starts a RECORD_AUDIO permission request, whose result
                // goes through MicPermissionCallback wrapped in PermissionResultCallback; any
                // other label closes the mic.
                if (binding.p.text == "开麦") {
                    val callback = MicPermissionCallback(sheet)
                    // The top activity must be a FragmentActivity, otherwise this cast throws.
                    val ctx = com.blankj.utilcode.util.ActivityUtils.getTopActivity() as FragmentActivity
                    val builder = RuntimePermissionSplitter(ctx)
                        .buildRequest(listOf(*arrayOf(Manifest.permission.RECORD_AUDIO)))
                    builder.initialPreProcessor = PermissionPreProcessor()
                    builder.resultPostProcessor = PermissionPostProcessor()
                    builder.request(PermissionResultCallback(callback))
                } else {
                    // "闭麦": the mic is open, the tap closes it
                    sheet.onSelected?.invoke("close_mic")
                    sheet.dismiss()
                }
            }

            0 -> {
                val dialog = owner as GameSingingDialog
                // Example: empty or missing bonus configs give "&switch=0", and one or more give
                // "&switch=1".
                val switch = if (dialog.bonusConfig?.configs.isNullOrEmpty()) "&switch=0" else "&switch=1"
                RoomWebDialog(H5Routes.tonalityRuleUrl + "?room_number=${dialog.roomId}" + switch).run {
                    show(dialog.parentFragmentManager, tag)
                }
            }

            else -> {
                val sheet = owner as SheetDialog
                sheet.dismiss()
            }
        }
    }
}
