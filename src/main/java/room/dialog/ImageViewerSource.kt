package room.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import coil.load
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
        val list = LinearLayout(context)
        list.id = R.id.ll_redemption_gifts
        list.orientation = LinearLayout.VERTICAL
        for (gift in redemption.gift_list) {
            val row = LinearLayout(context)
            row.orientation = LinearLayout.HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            val image = ImageView(context)
            image.load(gift.gift_img)
            row.addView(image, LinearLayout.LayoutParams(96, 96))
            val name = TextView(context)
            name.text = gift.gift_name + " x" + gift.num
            row.addView(name)
            list.addView(row)
        }
        root.addView(list)
        val close = TextView(context)
        close.id = R.id.tv_redemption_close
        close.setText(R.string.room_web_close)
        close.setPadding(16, 16, 16, 16)
        close.setOnClickListener { dismiss() }
        root.addView(close)
        return root
    }
}
