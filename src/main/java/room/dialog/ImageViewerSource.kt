/*
 * Builds a centred column in code: a title, a grid of the won gifts fed to BoxObtainAdapter, and a
 * close text. The Redemption comes in through the constructor and is read only when the view is
 * built.
 */
package room.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.seat.BoxObtainAdapter
import com.star.cosmo.room.bean.Redemption
import top.hbsfes.tali.R

/**
 * What opening treasure-hunt boxes won (GameSingingDialog): each gift with its picture, name and
 * count ("x3"), and a button that closes it.
 */
class ImageViewerSource(val redemption: Redemption) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        root.setPadding(32, 32, 32, 32)
        val title = TextView(context)
        title.id = R.id.tv_redemption_title
        title.setText(R.string.room_game_singing_won)
        root.addView(title)
        // the won gifts as the box result rows (picture, name, "x3")
        val list = RecyclerView(context)
        list.id = R.id.ll_redemption_gifts
        // Three columns, so seven gifts, for example, fill rows of 3, 3 and 1.
        list.layoutManager = GridLayoutManager(context, 3)
        // The gift list is copied into a new ArrayList<Any>, so the adapter holds its own list
        // rather than the redemption's.
        list.adapter = BoxObtainAdapter(ArrayList<Any>(redemption.gift_list))
        root.addView(list)
        val close = TextView(context)
        close.id = R.id.tv_redemption_close
        close.setText(R.string.room_web_close)
        close.setPadding(16, 16, 16, 16)
        // Only this button, or the dialog's own cancel behaviour, closes the result; nothing is
        // reported back to the opener.
        close.setOnClickListener { dismiss() }
        root.addView(close)
        return root
    }
}
