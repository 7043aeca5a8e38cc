/*
 * On click, builds a rank-selection attach popup anchored to the page's rankSelectView and shows
 * it. Its selections go to RankSelectListener2 with the popup, the binding and the fragment.
 */
package app.room.rank

import android.view.View
import com.lxj.xpopup.core.PopupInfo
import com.star.cosmo.room.view.RankSelectAttachPopup
import databinding.RankPageBinding

class PopupOpenClickListener(
    val host: RankFragment,
    val binding: RankPageBinding) : View.OnClickListener {

    override fun onClick(view: View) {
        val popup = RankSelectAttachPopup(host.requireContext())
        host.context
        val info = PopupInfo()
        // Focus is not requested when the popup is shown, and it is destroyed on dismiss.
        info.isRequestFocus = false
        info.atView = binding.rankSelectView
        // The popup is destroyed when dismissed, so each click builds and shows a new one.
        info.isDestroyOnDismiss = true
        popup.popupInfo = info
        popup.show() as RankSelectAttachPopup
        popup.setCallback(RankSelectListener2(popup, binding, host))
    }
}
