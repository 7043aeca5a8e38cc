/*
 * Inflates mine_dialog_buy_confirm and fills it once in onViewCreated from three string arguments.
 * The dialog only shows and closes; the purchase itself is left to whatever the caller sets as
 * onBuyListener before showing it.
 */
package purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.widget.ConfirmDialog
import com.star.cosmo.common.ktx.loadImage
import top.hbsfes.tali.R

/**
 * The decoration store's purchase confirmation (购买确认框): the goods' picture, name and price from
 * the arguments goodsIconUrl, goodsName, goodsPrice; buying runs onBuyListener, cancelling closes.
 */
class BuyConfirmDialog : ConfirmDialog() {
    /**
     * Null means the buy button only closes the dialog.
     */
    var onBuyListener: ConfirmListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mine_dialog_buy_confirm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments an empty Bundle is used, so each getString below yields null instead
        // of throwing.
        val args = arguments ?: Bundle()
        view.findViewById<ImageView>(R.id.iv_goods)!!.loadImage(args.getString("goodsIconUrl"))
        view.findViewById<TextView>(R.id.tv_goods_name)!!.text = args.getString("goodsName")
        view.findViewById<TextView>(R.id.tv_goods_price)!!.text = args.getString("goodsPrice") + "钻石"
        view.findViewById<View>(R.id.tv_cancel)!!.setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_buy)!!.setOnClickListener {
            // Dismissed before the listener runs, so the listener can open another dialog or start
            // a request without this one still on screen.
            dismiss()
            onBuyListener?.confirm()
        }
    }
}
