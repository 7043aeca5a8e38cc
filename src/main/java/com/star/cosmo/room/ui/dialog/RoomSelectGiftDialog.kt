/*
 * Builds the gift panel when the popup is created. It finds the box, quantity, select-all and send
 * views, sets up the gift grid and the receiver grid, then fills the gifts from the list passed in
 * or from a request. The chosen gift is whichever item has isSelect set, starting with the wish's
 * gift. An adapter observer keeps boxView's tag and visibility in step with that choice. send
 * reads the chosen gift, the quantity text and the selected receivers when tapped.
 */
package com.star.cosmo.room.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.RelationshipAndGiftClickListener
import app.gift.RoomConfig
import app.room.rank3.RoomActionClickListener
import app.room.rank3.RoomClickListener
import app.room.seat.WishGiftAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.room.bean.GiftListBean
import com.star.cosmo.room.bean.GiftSeatBean
import com.star.cosmo.room.bean.RoomInfoBean
import com.star.cosmo.room.bean.SeatBean
import com.star.cosmo.room.bean.Wish
import kotlinx.coroutines.launch
import org.json.JSONObject
import room.dialog.ApiClient
import room.dialog.GiftIndexCoroutine
import room.dialog.GiftRewardCoroutine
import toast.ToastHelper
import top.hbsfes.tali.R

/**
 * The room's gift panel: the gifts (v1/gift/index, or those given) with the wish's gift chosen,
 * the receivers (the given user or the room's owner chosen, then the other seated users but the
 * sender's own seat; a tap each, or select-all), the quantity (rank3.RoomClickListener's popup) and
 * the send (v1/gift/reward), after which the backend tells the room of the gift. A blind box gift's
 * rules page opens from boxView (rank3.RoomActionClickListener).
 */
class RoomSelectGiftDialog(
    context: Context,
    private val gifts: GiftListBean?,
    private val roomInfo: RoomInfoBean,
    private val toUser: SeatBean?,
    private val seat: SeatBean?,
    private val wish: Wish?
) : BottomPopupView(context) {

    /** The receivers listed, each with its selected flag. */
    @JvmField
    var adapter: BaseQuickAdapter<GiftSeatBean, BaseViewHolder>? = null

    /** Whether the last select-all tap selected every receiver. */
    @JvmField
    var allSelected = false

    /** The blind box row; its tag holds the GiftListBean.Box of the chosen gift, whose rules page it opens. */
    @JvmField
    var boxView: View? = null

    /** The quantity to send, set from the quantity popup. */
    @JvmField
    var numView: TextView? = null

    /** The quantity button the quantity popup attaches to. */
    @JvmField
    var numButton: View? = null

    private val giftAdapter = WishGiftAdapter(ArrayList<Any>())
    private val api = ApiClient(context)

    override fun getImplLayoutId(): Int = R.layout.room_dialog_select_gift

    override fun onCreate() {
        super.onCreate()
        val view = popupImplView
        boxView = view.findViewById(R.id.tv_box)
        numView = view.findViewById(R.id.tv_num)
        numButton = view.findViewById(R.id.ll_num)
        // The number passed with this dialog picks which action each shared listener class runs.
        boxView!!.setOnClickListener(RoomActionClickListener(this, 2))
        numButton!!.setOnClickListener(RoomClickListener(this, 2))
        // requireViewById throws if the layout lacks the id, unlike the findViewById lookups
        // above, which would just leave a field null.
        view.requireViewById<View>(R.id.tv_all).setOnClickListener(RelationshipAndGiftClickListener(this, 4))
        view.requireViewById<View>(R.id.tv_send).setOnClickListener { send() }
        // the chosen gift's blind box, if any, behind the box row
        giftAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Runs on whole-list changes such as setList, which showGifts calls.
            override fun onChanged() {
                val box = chosenGift()?.box
                boxView?.tag = box
                // A gift without a box hides the row and leaves its tag null.
                boxView?.visibility = if (box == null) GONE else VISIBLE
            }
        })
        view.requireViewById<RecyclerView>(R.id.rv_gift).let {
            // Three gifts to a row.
            it.layoutManager = GridLayoutManager(context, 3)
            it.adapter = giftAdapter
        }
        // Receivers are worked out once, from the room session's seats at creation, so later seat
        // changes do not appear in this list.
        val receivers = ReceiverAdapter(receivers())
        adapter = receivers
        view.requireViewById<RecyclerView>(R.id.rv_seat).let {
            it.layoutManager = GridLayoutManager(context, 3)
            it.adapter = receivers
        }
        // When gifts are passed in they are shown at once and no request is made.
        if (gifts != null) {
            showGifts(gifts)
            return
        }
        lifecycleScope.launch {
            // A null result from executeRequest is handled below as a failure.
            @Suppress("UNCHECKED_CAST")
            val result = executeRequest { GiftIndexCoroutine(api, JSONObject()).await() as BaseResponse<Any?>? }
            // Only code 200 shows the list. Any other code, or no result at all, shows msg as a
            // toast instead.
            @Suppress("UNCHECKED_CAST")
            if (result?.code == 200) showGifts(result.data as List<GiftListBean.GiftListBeanItem>) else ToastHelper.show(result?.msg)
        }
    }

    private fun showGifts(list: List<GiftListBean.GiftListBeanItem>) {
        // Marks the wish's gift as chosen and clears every other item: with wish gift_id 7, only
        // the item whose gift_id is 7 is selected. With no wish, only an item whose gift is null
        // matches, because null equals null.
        list.forEach { it.isSelect = it.gift?.gift_id == wish?.gift_id }
        giftAdapter.setList(list)
    }

    /**
     * The first item with isSelect set wins. The result is null when no item is marked or that
     * item's gift is null. Every adapter item is cast to GiftListBeanItem.
     */
    private fun chosenGift(): GiftListBean.Gift? =
        giftAdapter.data.map { it as GiftListBean.GiftListBeanItem }.firstOrNull { it.isSelect }?.gift

    /** The given user or the owner first, chosen; then the other seated users, but the sender. */
    private fun receivers(): MutableList<GiftSeatBean> {
        // With no toUser the owner comes first: owner_id 501 becomes userId "501" at index 0, with
        // the owner's name and avatar, and the fifth argument marks it selected.
        val first = GiftSeatBean(toUser?.userId ?: roomInfo.owner_id.toString(), toUser?.index ?: 0,
            toUser?.userName ?: roomInfo.owner_nickname, toUser?.userAvatar ?: roomInfo.owner_avatar, true)
        val session = RoomConfig.holder.getSession()
        // The host seat is listed first among the others. Empty seats, the first receiver's seat
        // and the sender's own seat are dropped. For example, with A given, B and C seated and the
        // sender D seated, the list is A, B, C. mapTo keeps the first receiver at index 0.
        return (listOf(session.hostSeat) + session.seatList)
            .filter { !it.userId.isNullOrEmpty() && it.userId != first.userId && it.userId != seat?.userId }
            .mapTo(mutableListOf(first)) { GiftSeatBean(it.userId, it.index, it.userName, it.userAvatar) }
    }

    /** Sends the chosen gift to the chosen receivers; the backend's refusal is shown, a sent gift closes the panel. */
    private fun send() {
        // With no gift chosen, the tap does nothing.
        val gift = chosenGift() ?: return
        // num is parsed from numView's text when tapped. to_user_ids joins the selected receivers'
        // ids with commas, as in "501,732", and a null id becomes an empty entry.
        val params = JSONObject()
            .put("room_id", roomInfo.room_id)
            .put("gift_id", gift.gift_id)
            .put("num", numView!!.text.toString().toInt())
            .put("to_user_ids", adapter!!.data.filter { it.isSelected }.joinToString(",") { it.userId.orEmpty() })
        lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            val result = executeRequest { GiftRewardCoroutine(api, params).await() as BaseResponse<Any?>? }
            // On success the panel closes without a toast; otherwise the server's message is shown
            // and the panel stays open.
            if (result?.code == 200) dismiss() else ToastHelper.show(result?.msg)
        }
    }

    /** A receiver's row: its name, highlighted while chosen; a tap chooses it or takes it back. */
    private class ReceiverAdapter(list: MutableList<GiftSeatBean>) :
        BaseQuickAdapter<GiftSeatBean, BaseViewHolder>(R.layout.room_item_wish, list) {
        override fun convert(holder: BaseViewHolder, item: GiftSeatBean) {
            holder.setText(R.id.tv_name, item.nickname)
            // iv_select_bg shows only while the item is selected.
            holder.setGone(R.id.iv_select_bg, !item.isSelected)
            holder.itemView.setOnClickListener {
                // Flips the bound item's flag and redraws only that row, so allSelected is not
                // changed by single taps.
                item.isSelected = !item.isSelected
                notifyItemChanged(holder.layoutPosition)
            }
        }
    }

    companion object {
        const val DEFAULT_SPAN = 0
        const val REQUEST_CODE = 0
    }
}
