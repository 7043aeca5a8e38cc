/*
 * Inflates the buy dialog's layout, fills its number and price texts from the arguments once the
 * view is created, and forwards a buy tap to listener.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import top.hbsfes.tali.R

/**
 * Confirms the purchase of a goods item: its arguments are "goodsId", "goodsIconUrl" (for a pretty
 * number, the number), "goodsPrice" and "goodsName" (for a pretty number, the days); the buy button
 * runs [listener].
 */
class BuyDialogFragment : DialogFragment() {

    /**
     * Exposed to Java as a plain field; a tap does nothing while it is null.
     */
    @JvmField
    var listener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.business_dialog_buy, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws when the fragment was made without arguments; an absent key
        // passes null into the string format.
        val args = requireArguments()
        view.findViewById<TextView>(R.id.tvNumber)!!.text =
            getString(R.string.business_pretty_number, args.getString("goodsIconUrl"))
        view.findViewById<TextView>(R.id.tvPrice)!!.text =
            getString(R.string.business_price_days, args.getString("goodsPrice"), args.getString("goodsName"))
        view.findViewById<View>(R.id.tvBuy)!!.setOnClickListener { listener?.invoke() }
    }
}
