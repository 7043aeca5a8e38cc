/*
 * On click, opens a rank-selection attach popup anchored to the contribution page's
 * rankSelectView. Its choices are passed to RankSelectListener3 along with the popup, the binding
 * and the fragment.
 */
package app.room.rank

import android.view.View
import com.lxj.xpopup.core.PopupInfo
import com.star.cosmo.room.view.RankSelectAttachPopup
import databinding.ContributionRankBinding

class PopupOpenClickListenerThird(
    val host: ContributionRankFragment,
    val binding: ContributionRankBinding) : View.OnClickListener {

    override fun onClick(view: View) {
        val popup = RankSelectAttachPopup(host.requireContext())
        host.context
        val info = PopupInfo()
        info.isRequestFocus = false
        info.atView = binding.rankSelectView
        info.isDestroyOnDismiss = true
        popup.popupInfo = info
        popup.show() as RankSelectAttachPopup
        popup.setCallback(RankSelectListener3(popup, binding, host))
    }
}
