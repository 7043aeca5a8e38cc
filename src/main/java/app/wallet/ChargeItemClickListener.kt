/*
 * Handles a tap on a charge row: it marks the tapped item as the only selected charge, stores it
 * on the wallet activity as the selected charge, and redraws the whole list so every row shows its
 * new state.
 */
package app.wallet

import wallet.ui.ChargeListAdapter
import android.view.View
import com.star.cosmo.wallet.bean.ChargeList
import com.star.cosmo.wallet.ui.WalletActivityV2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ChargeItemClickListener(private val activity: WalletActivityV2, private val adapter: ChargeListAdapter) : OnItemClickListener {

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        for (i in baseAdapter.data.withIndex()) {
            val charge = i.value as ChargeList.Charge
            // Every other item is cleared, so at most one charge stays selected.
            charge.select = i.index == position
        }
        activity.selectedCharge = baseAdapter.getItem(position) as ChargeList.Charge
        adapter.notifyDataSetChanged()
    }

}
