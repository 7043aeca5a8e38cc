/*
 * On click, shows a rank-selection attach popup below the page's rankSelectView and routes its
 * choice to RankSelectListener with the popup, the binding and the owning LoveRankFragment.
 */
package app.room.rank

import android.view.View
import com.lxj.xpopup.core.PopupInfo
import com.star.cosmo.room.view.RankSelectAttachPopup
import databinding.RankPageBinding

class RankAttachPopupClick(
    val owner: LoveRankFragment,
    val binding: RankPageBinding) : View.OnClickListener {

    override fun onClick(view: View) {
        val popup = RankSelectAttachPopup(owner.requireContext())
        owner.context
        val info = PopupInfo()
        info.isRequestFocus = false
        info.atView = binding.rankSelectView
        info.isDestroyOnDismiss = true
        popup.popupInfo = info
        popup.show() as RankSelectAttachPopup
        popup.setCallback(RankSelectListener(popup, binding, owner))
    }
}
