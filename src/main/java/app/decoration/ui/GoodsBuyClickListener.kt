/*
 * Reacts to child clicks of the backpack list, for buyPanel only. It shows the fragment's loading
 * dialog, then launches in the view model's scope either the stop or the use request for that
 * goods id. A callback bound to the fragment goes with the request.
 */
package app.decoration.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.star.cosmo.common.bean.GoodsItem
import com.star.cosmo.common.ktx.toggleVisibility
import kotlinx.coroutines.launch
import top.hbsfes.tali.R

/**
 * The use / stop button of a decoration in the backpack (DecorationGoodsFragment): an item in use
 * is stopped (v1/goods/stop, UnequipCallback), another is put to use (v1/goods/use, EquipCallback);
 * the loading view shows meanwhile. The decoration branch of listeners.GoodsBuyClickListener, whose
 * other branch is a video player's listener.
 */
class GoodsBuyClickListener(private val fragment: DecorationGoodsFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter's item decides the branch through isActived, while the fragment's list
        // supplies the goods id.
        val item = adapter.data[position] as GoodsItem
        if (view.id != R.id.buyPanel) {
            return
        }
        // goodsList is the adapter's own list, so the position indexes both.
        val goods = fragment.goodsList[position]
        // Shown on the click's main thread before the request is launched.
        fragment.getLoadingDialog().toggleVisibility(true)
        val viewModel = fragment.viewModel.value
        // viewModelScope ties the request to the view model, so it is cancelled if the view model
        // is cleared first.
        viewModel.viewModelScope.launch {
            if (item.isActived) {
                viewModel.stopGoodsCoroutine(goods.goodsId, UnequipCallback(fragment))
            } else {
                viewModel.UseGoodsCoroutine(goods.goodsId, EquipCallback(fragment))
            }
        }
    }
}
