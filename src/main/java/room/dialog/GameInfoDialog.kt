/*
 * Builds its view in code: a padded vertical column with a title and one text row per prize
 * config. It reports its closing through the callback given to the constructor.
 */
package room.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.room.bean.BonusConfig
import top.hbsfes.tali.R

/**
 * The treasure hunt's bonus pool (opened by the sheet's box, DialogActionListener 2): each board's
 * prize and the draws at which it is given; [onClosed] runs when it closes.
 */
class GameInfoDialog(val gameInfo: BonusConfig?, private val onClosed: () -> Unit) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(32, 32, 32, 32)
        val title = TextView(context)
        title.id = R.id.tv_game_info_title
        title.setText(R.string.room_game_singing_info)
        root.addView(title)
        val list = LinearLayout(context)
        list.id = R.id.ll_game_info_list
        list.orientation = LinearLayout.VERTICAL
        // A null gameInfo or a null configs list gives no rows, so only the title shows.
        for (config in gameInfo?.configs.orEmpty()) {
            val row = TextView(context)
            row.text = config.gift_name + " (" + config.line + ")"
            row.setPadding(0, 16, 0, 16)
            list.addView(row)
        }
        root.addView(list)
        return root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // onDismiss runs whichever way the sheet closes (swipe, outside tap or dismiss), so
        // onClosed follows every close, after the base class has finished.
        super.onDismiss(dialog)
        onClosed()
    }
}
