/*
 * The work runs in the dialog's lifecycle scope, so it stops when the dialog does. The current
 * state is read first and its opposite sent, and only a 200 answer with data changes the icon.
 */
package app.room.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import room.dialog.CapsuleToysDialog
import toast.ToastHelper

/**
 * A game dialog's ranking switch: type 1 hides the user in the capsule-toy machine's ranking, or
 * shows them again, and the switch shows the new state.
 */
class RankClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (type != 1) {
            return
        }
        val dialog = target as CapsuleToysDialog
        val api = dialog.api ?: return
        dialog.lifecycleScope.launch {
            // A missing answer or field counts as not hidden, so the click then asks to hide.
            val hidden = api.isHideActivityRank(dialog.act)?.data?.is_hide ?: false
            val response = api.hideActivityRank(dialog.act, !hidden)
            val data = response?.data
            if (response?.code == 200 && data != null) {
                dialog.applyRankSwitchIcon(data.is_hide)
            } else {
                ToastHelper.show(response?.msg)
            }
        }
    }
}
