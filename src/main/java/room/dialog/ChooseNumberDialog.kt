/*
 * Builds its content in code rather than from a layout: a vertical column holding one option. The
 * option's click goes to a BottomSheetClickListener given the sheet and kind 1. The callback is
 * nullable, so a sheet made without one still shows.
 */
package room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import top.hbsfes.tali.R

/**
 * A number picker sheet: its option (5, BottomSheetClickListener) goes to [onSelected] and closes
 * the sheet.
 */
class ChooseNumberDialog(@JvmField val onSelected: ((Int) -> Unit)?) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext())
        root.orientation = LinearLayout.VERTICAL
        val five = TextView(requireContext())
        five.id = R.id.tv_choose_number_five
        five.text = "5"
        // Padding is in raw pixels, so the option's touch area changes with screen density.
        five.setPadding(48, 36, 48, 36)
        five.setOnClickListener(BottomSheetClickListener(this, 1))
        root.addView(five)
        return root
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
