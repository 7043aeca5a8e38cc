/*
 * Inflates room_dialog_wish_reward and fills one text view with one line per distinct gift name,
 * adding up the numbers of repeated prizes.
 */
package room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.star.cosmo.room.bean.Prize
import top.hbsfes.tali.R

/** The prizes of the wish boxes just opened; taps on the card stay on it, the button closes it. */
class WishRewardDialog(val prizes: List<Prize.Item> = emptyList()) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.room_dialog_wish_reward, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the same gift counted once with its number
        val counts = LinkedHashMap<String, Int>()
        // LinkedHashMap keeps the order in which each name first appears; prizes [rose 1, star 2,
        // rose 3] give rose 4, then star 2.
        for (prize in prizes) {
            counts[prize.gift_name] = (counts[prize.gift_name] ?: 0) + prize.num
        }
        // Each line is the name, "x" and the count with no spaces, such as "rosex4"; an empty
        // prize list leaves the text empty.
        view.requireViewById<TextView>(R.id.tv_prizes).text = counts.entries.joinToString("\n") { "${it.key}x${it.value}" }
        view.setOnClickListener(NoOpClickListener())
        view.requireViewById<View>(R.id.btn_ok).setOnClickListener { dismiss() }
    }

    companion object {
        @JvmField
        val REQUIRED_COUNT = 0
    }
}
