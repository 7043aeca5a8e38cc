/*
 * Shows one gift's details in a dialog, filled in two steps. The ownership flag, the count and the
 * stamp flag come at once from the arguments that newInstance sets. The picture, name and price
 * come later, from page 1 of the gift bag, by picking the gift whose id matches.
 */
package com.star.cosmo.mine.ui.decoration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.decoration.ui.ApiServiceHolder
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.common.ktx.loadImage
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import top.hbsfes.tali.R
import windows.WindowUtils

/**
 * A gift of the backpack's gift tab (GiftBagFragment opens it on a tap): the gift's picture, name
 * and price (read from the gift bag by its id), how many the user owns when it is one's own, and
 * the stamp mark for stamp gifts.
 */
class GiftDescDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The title feature has to be requested before the content is set, which is why this runs
        // here rather than in onViewCreated.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let { WindowUtils.setBackground(0, it) }
        return inflater.inflate(R.layout.mine_dialog_gift_desc, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val id = args.getInt(ID)
        // A tap on the root or on the close icon both dismiss the dialog.
        view.requireViewById<View>(R.id.fl_root).setOnClickListener { dismiss() }
        view.requireViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        val count = view.requireViewById<TextView>(R.id.tv_num)
        // For count 3 the label reads "x3", but it is shown only when IS_OWN is true; a missing
        // argument reads as 0 or false.
        count.text = "x" + args.getInt(COUNT)
        count.visibility = if (args.getBoolean(IS_OWN)) View.VISIBLE else View.GONE
        view.requireViewById<View>(R.id.tv_stamp).visibility = if (args.getBoolean(IS_STAMP)) View.VISIBLE else View.GONE
        val api = ApiServiceHolder(requireContext()).apiService
        // lifecycleScope belongs to the fragment, so the request is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            val body = "{\"page\":1}".toRequestBody("application/json; charset=utf-8".toMediaType())
            // When the request returns nothing or no gift on page 1 has this id, the coroutine
            // just ends and the picture, name and price keep their layout contents.
            val gift = executeRequest { api.giftBag(body) }?.data?.gift?.firstOrNull { it.id == id } ?: return@launch
            view.requireViewById<ImageView>(R.id.iv_img).loadImage(gift.gift_img)
            // An empty gift_name falls back to name: gift_name "" with name "Rose" shows "Rose".
            view.requireViewById<TextView>(R.id.tv_name).text = gift.gift_name.ifEmpty { gift.name }
            view.requireViewById<TextView>(R.id.tv_price).text = gift.gift_price.toString()
        }
    }

    /**
     * Uses a fixed tag, so the manager can look the dialog up by it.
     */
    fun show(manager: FragmentManager) = show(manager, "GiftDescDialogFragment")

    companion object {
        private const val ID = "id"
        private const val IS_OWN = "isOwn"
        private const val COUNT = "count"
        private const val IS_STAMP = "isStamp"

        // This is the only place the arguments are set; onViewCreated's requireArguments throws
        // for an instance built any other way.
        fun newInstance(id: Int, isOwn: Boolean, count: Int, isStamp: Boolean) = GiftDescDialogFragment().apply {
            arguments = bundleOf(ID to id, IS_OWN to isOwn, COUNT to count, IS_STAMP to isStamp)
        }
    }
}
