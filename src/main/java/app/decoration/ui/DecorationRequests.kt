package app.decoration.ui

import app.mine.api.breakItem
import app.mine.api.buyGoods
import app.mine.api.getBoxConfigsByCategory
import app.mine.api.getGiftBag
import app.mine.api.getGoodsIndex
import app.mine.api.getItemBag
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.Empty
import com.star.cosmo.common.bean.GoodsItem
import com.star.cosmo.mine.bean.BoxItemBean
import com.star.cosmo.mine.bean.ComposesBean
import com.star.cosmo.mine.bean.ConfigsByCategoryBean
import com.star.cosmo.mine.bean.DecomposesBean
import com.star.cosmo.mine.bean.DecorationItem
import com.star.cosmo.mine.bean.GiftListBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/*
 * The request blocks of the decoration screens: each emits the one answer of its UserApi call into
 * the flow the repository's request() makes. The ones whose body was written as a function
 * (itemBagRequest, itemBreakRequest, loadUserBackpack, useGoods, stopGoods, itemMerge, raffle) run
 * that function.
 */

/** The decoration screens' repository: ApiHolderBase, which the ViewModel factory builds. */
typealias DecorationRepository = ApiHolderBase

/** One page of the store's goods of a type; status 1 asks for the goods on sale. */
class FetchDecorationsRequest(
    private val goodsType: Int,
    private val status: Int,
    private val page: Int,
    private val repository: DecorationRepository
) : suspend (FlowCollector<BaseResponse<List<DecorationItem>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<List<DecorationItem>>>) {
        val params = JSONObject()
        params.put("goods_type", goodsType)
        params.put("status", status)
        params.put("page", page)
        params.put("page_size", 20)
        collector.emit(repository.api.getGoodsIndex(repository.body(params)))
    }
}

/** Buys one copy of goods for diamonds. */
class BuyGoodsRequest(private val goodsId: Int, private val repository: DecorationRepository) :
    suspend (FlowCollector<BaseResponse<Empty>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<Empty>>) {
        val params = JSONObject()
        params.put("goods_id", goodsId)
        collector.emit(repository.api.buyGoods(repository.body(params)))
    }
}

/** One page of a user's backpack goods of a type (loadUserBackpack). */
class BackpackRequestCoroutine(
    private val userId: Int,
    private val type: Int,
    private val page: Int,
    private val repository: DecorationRepository
) : suspend (FlowCollector<BaseResponse<List<GoodsItem>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<List<GoodsItem>>>) =
        collector.emitAll(loadUserBackpack(userId, type, page, repository))
}

/** Wears goods of the backpack (useGoods). */
class UseGoodsRequest(private val goodsId: Int, private val repository: DecorationRepository) :
    suspend (FlowCollector<BaseResponse<Empty>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<Empty>>) =
        collector.emitAll(useGoods(goodsId, repository))
}

/** Takes worn goods off (stopGoods). */
fun DecorationRepository.stopGoodsRequest(goodsId: Int): Flow<BaseResponse<*>> = stopGoods(goodsId, this)

/** Opens boxes: box id, number, consume scene (raffle). */
fun DecorationRepository.raffleRequest(boxId: Int, number: Int, scene: Int): Flow<BaseResponse<*>> =
    raffle(boxId, number, scene, this)

/** The box configurations of a category. */
class ConfigByCategoryRequest(private val category: Int, private val repository: DecorationRepository) :
    suspend (FlowCollector<BaseResponse<ConfigsByCategoryBean>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<ConfigsByCategoryBean>>) {
        val params = JSONObject()
        params.put("category", category)
        collector.emit(repository.api.getBoxConfigsByCategory(repository.body(params)))
    }
}

/** A page of the user's gift bag (20 gifts a page). */
class BagRequest(private val page: Int, private val repository: DecorationRepository) : suspend (FlowCollector<BaseResponse<GiftListBean>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<GiftListBean>>) {
        // A body with a field: the backend tells this call (gift list in an object) from the room's bag call (no body).
        collector.emit(repository.api.getGiftBag(repository.body(JSONObject().put("page", page).put("page_size", 20))))
    }
}

/** The item bag of an item type (itemBagRequest). */
class ItemBagRequestCoroutine(private val itemType: Int, private val repository: DecorationRepository) :
    suspend (FlowCollector<BaseResponse<BoxItemBean>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<BoxItemBean>>) = collector.untyped().itemBagRequest(itemType, repository)
}

/** Breaks number items into gifts (itemBreakRequest). */
class ItemBreakRequestCoroutine(
    private val itemId: Int,
    private val number: Int,
    private val repository: DecorationRepository
) : suspend (FlowCollector<BaseResponse<DecomposesBean>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<DecomposesBean>>) =
        collector.untyped().itemBreakRequest(itemId, number, repository)
}

/** Merges items into number of what they make (itemMerge). */
class ItemMergeRequestCoroutine(
    private val itemId: Int,
    private val number: Int,
    private val repository: DecorationRepository
) : suspend (FlowCollector<BaseResponse<ComposesBean>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<ComposesBean>>) =
        collector.emitAll(itemMerge(itemId, number, repository))
}

/** Emits the answers of a request written as a flow of untyped answers. */
@Suppress("UNCHECKED_CAST")
private suspend fun <T> FlowCollector<BaseResponse<T>>.emitAll(flow: Flow<BaseResponse<*>>) {
    flow.collect { emit(it as BaseResponse<T>) }
}

@Suppress("UNCHECKED_CAST")
private fun <T> FlowCollector<BaseResponse<T>>.untyped(): FlowCollector<BaseResponse<*>> =
    this as FlowCollector<BaseResponse<*>>
