/*
 * Builds its two rows in code rather than from a layout file, stacked in a vertical LinearLayout.
 * The option row's tap is handled outside this class by RankItemClickListener, which receives this
 * sheet and the kind 2. Whatever happens with callback on that tap happens inside that listener.
 */
package room.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.room.rank2.RankItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import top.hbsfes.tali.R

/**
 * A one-choice sheet: its option (argument "text") reports 7 to [callback] and closes the sheet
 * (rank2.RankItemClickListener kind 2); cancel only closes it.
 */
class SelectDialog : BottomSheetDialogFragment() {

    @JvmField
    var callback: ((Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Both rows are 48 dp tall, converted to pixels with the screen density and truncated; at
        // density 2.75 that is 132 px.
        val height = (48 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val option = TextView(context)
        option.gravity = Gravity.CENTER
        // With no arguments, or no "text" entry in them, the option row shows no text.
        option.text = arguments?.getString("text")
        option.setOnClickListener(RankItemClickListener(this, 2))
        root.addView(option, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        val cancel = TextView(context)
        cancel.gravity = Gravity.CENTER
        cancel.setText(R.string.room_select_cancel)
        cancel.setOnClickListener { dismiss() }
        root.addView(cancel, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        return root
    }

    companion object {
        @JvmField
        val flag = 0
    }
}
