/*
 * Serves two callbacks for an owner typed as Any?: a child click in a goods list and an invoke
 * call. A click on buyPanel shows the fragment's loading dialog, then launches a coroutine on its
 * DecorationViewModel that stops the goods when the tapped item is active and uses it otherwise,
 * each with a callback bound to the fragment. invoke casts owner and listener to other types and
 * calls h() then F(g).
 */
package listeners

import android.view.View
import async.launch as launchCoroutine
import com.chad.library.adapter.base.BaseQuickAdapter
import com.star.cosmo.common.bean.GoodsItem
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import app.decoration.ui.DecorationGoodsFragment
import app.decoration.ui.EquipCallback
import app.decoration.ui.StopGoodsCoroutine
import app.decoration.ui.UnequipCallback
import app.decoration.ui.UseGoodsCoroutine
import top.hbsfes.tali.R

class GoodsBuyClickListener(@JvmField val owner: Any?) : w9.u_2.a_2, com.chad.library.adapter.base.listener.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (owner as DecorationGoodsFragment).apply {
            // owner must be a DecorationGoodsFragment here; any other type throws
            // ClassCastException before the row is read.
            val item = adapter.data[position] as GoodsItem
            when (view.id) {
                R.id.buyPanel -> {
                    // The active flag comes from the adapter's row while the goods id comes from
                    // the fragment's goodsList at the same position, so both lists must stay
                    // index-aligned.
                    if (item.isActived) {
                        val goods = goodsList[position]
                        loadingDialog.toggleVisibility(true)
                        val viewModel: DecorationViewModel = this.viewModel.value
                        viewModel.launchCoroutine(
                            StopGoodsCoroutine(
                                viewModel, goods.goodsId, UnequipCallback(this), null
                            )
                        )
                    } else {
                        val goods = goodsList[position]
                        loadingDialog.toggleVisibility(true)
                        val viewModel: DecorationViewModel = this.viewModel.value
                        viewModel.launchCoroutine(
                            UseGoodsCoroutine(
                                viewModel, goods.goodsId, EquipCallback(this), null
                            )
                        )
                    }
                }

            }
        }
    }

    override fun invoke(listener: Any?) {
        (owner as w7.m2_2).apply {
            // Here owner must be a w7.m2_2, so a given instance can serve only one of the two
            // callbacks without throwing.
            val eventListener = listener as w7.o2_2.b_2
            eventListener.h()
            eventListener.F(g)
        }
    }
}
