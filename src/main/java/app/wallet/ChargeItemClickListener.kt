package app.wallet

import wallet.ui.ChargeListAdapter
import android.view.View
import com.star.cosmo.wallet.bean.ChargeList
import com.star.cosmo.wallet.ui.WalletActivityV2
import g6.j_2
import m6.d_2

class ChargeItemClickListener(private val activity: WalletActivityV2, private val adapter: ChargeListAdapter) : d_2 {

    override fun a(baseAdapter: j_2, view: View, position: Int) {
        for (i in baseAdapter.data.withIndex()) {
            val charge = i.value as ChargeList.Charge
            charge.select = i.index == position
        }
        activity.selectedCharge = baseAdapter.getItem(position) as ChargeList.Charge
        adapter.notifyDataSetChanged()
    }

}
