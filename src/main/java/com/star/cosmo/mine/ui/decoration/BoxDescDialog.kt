package com.star.cosmo.mine.ui.decoration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.decoration.ui.ApiServiceHolder
import app.decoration.ui.balance
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.common.ktx.loadImage
import com.star.cosmo.mine.bean.ConfigsByCategoryBean
import top.hbsfes.tali.R
import windows.WindowUtils

/**
 * The box dialog of the backpack's gift tab (GiftBagFragment opens it from a box config): the box's
 * picture and name, "price x quantity", the user's diamonds (BalanceCoroutine's balance(), again on
 * each resume) with the way to the wallet, and the purchase, handed to onPurchaseListener with the
 * box id, the quantity and the config. The same dialog as BoxDescDialogFragment, under the name the
 * Kotlin callers use.
 */
class BoxDescDialog : DialogFragment() {
    lateinit var boxConfig: ConfigsByCategoryBean.BoxConfig
    var onPurchaseListener: ((Int, Int, ConfigsByCategoryBean.BoxConfig) -> Any?)? = null
    var helper: ApiServiceHolder? = null
    var quantity = 1
    lateinit var tvDiamond: TextView
    private lateinit var tvPrice: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let { WindowUtils.setBackground(0, it) }
        return inflater.inflate(R.layout.mine_dialog_box_desc, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helper = ApiServiceHolder(requireContext())
        tvDiamond = view.requireViewById(R.id.tv_diamond)
        tvPrice = view.requireViewById(R.id.tv_price)
        view.requireViewById<View>(R.id.fl_root).setOnClickListener { dismiss() }
        view.requireViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        view.requireViewById<ImageView>(R.id.iv_gift).loadImage(boxConfig.background)
        view.requireViewById<TextView>(R.id.tv_gift).text = boxConfig.name
        view.requireViewById<View>(R.id.iv_purchase).setOnClickListener {
            onPurchaseListener?.invoke(boxConfig.id, quantity, boxConfig)
            dismiss()
        }
        val toWallet = View.OnClickListener {
            ARouter.getInstance().build("/module_wallet/WalletActivityV2").navigation(requireActivity())
        }
        tvDiamond.setOnClickListener(toWallet)
        view.requireViewById<View>(R.id.tv_diamond_2).setOnClickListener(toWallet)
        updatePriceText()
    }

    override fun onResume() {
        super.onResume()
        balance()
    }

    /** "price x quantity", e.g. "100 x 3". */
    fun updatePriceText() {
        tvPrice.text = "${boxConfig.price} x $quantity"
    }

    fun show(manager: FragmentManager) = show(manager, "BoxDescDialog")

    companion object {
        @JvmStatic
        fun newInstance(config: ConfigsByCategoryBean.BoxConfig) = BoxDescDialog().apply { boxConfig = config }
    }
}
