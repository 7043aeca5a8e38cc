/*
 * A bottom sheet whose three loads run on an IO coroutine and move to the main thread only to
 * touch views: the activity with its wish gifts, which gifts are lit along with the points, and
 * the recent wishes. The activity's rule list is shared state. refreshWishData compares the first
 * three rules with the lit gifts, so it dims everything until activityIndex has filled that list.
 * Buttons hand off to listener classes, and the public fields let those classes and the coroutine
 * helpers reach the sheet's state.
 */
package room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.room.bean.ActivityIndex
import databinding.RoomDialogMakeWishBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mf.MemberRoleClickListener
import toast.ToastHelper
import top.hbsfes.tali.R

/**
 * The make-a-wish sheet of a wish activity (argument "act"): its three wish gifts (the activity's
 * first three rules), lit once the user has sent each in a room; with all three lit the user makes
 * a wish and gets its prize. Also the user's points (bought through InfoDialog) and the latest wishes.
 */
class MakeWishDialog : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RoomDialogMakeWishBinding
    /**
     * Created in onCreate. While it is null, every ?. request call yields a null response, which
     * the handlers treat as failure.
     */
    var api: ApiClient? = null

    /**
     * Read from the "act" argument in onViewCreated, before any load starts; it is 0 when the
     * argument is missing.
     */
    @JvmField
    var activityId = 0

    /**
     * Null until activityIndex succeeds; refreshWishData then sees no rules.
     */
    @JvmField
    var activityIndex: ActivityIndex? = null

    /**
     * True only with exactly three rules that are all lit; recomputed on each successful
     * refreshWishData.
     */
    @JvmField
    var allWishGiftsLit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created for it to apply.
        setStyle(STYLE_NORMAL, R.style.room_transparent_AppBottomSheet)
        api = ApiClient(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RoomDialogMakeWishBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityId = arguments?.getInt("act") ?: 0
        binding.makeWishButton.setOnClickListener(DialogClickListener3(this, 0))
        binding.buyButton.setOnClickListener(MemberRoleClickListener(this, 3))
        // Tied to the view's lifecycle, so the loads are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            MakeWishInitDataCoroutine(this@MakeWishDialog).run()
        }
    }

    /**
     * The order matters: view i shows, and is lit for, rule i of the activity.
     */
    private fun giftViews() = listOf(binding.tvGift1, binding.tvGift2, binding.tvGift3)

    /** The activity with its wish gifts. */
    suspend fun loadFirst() {
        activityIndex(this)
    }

    /** Which wish gifts are lit, and the points. */
    suspend fun loadSecond() = refreshWishData()

    /** The latest wishes. */
    suspend fun loadThird() = refreshWishRecords()

    /** Reloads which wish gifts are lit (allWishGiftsLit) and the user's points. */
    suspend fun refreshWishData() {
        // The request runs on the caller's dispatcher; only the handling of its answer moves to
        // the main thread.
        val response = api?.getWishHistory(activityId)
        withContext(Dispatchers.Main) {
            val data = response?.data
            if (response?.code != 200 || data == null) {
                ToastHelper.show(response?.msg)
                return@withContext
            }
            // take(3) keeps at most three rules; with fewer, the extra gift views stay dimmed.
            val rules = activityIndex?.rule_list.orEmpty().take(3)
            giftViews().forEachIndexed { i, view ->
                view.alpha = if (i < rules.size && rules[i].id in data.lit_gifts) 1f else 0.4f
            }
            // Example: rules 4, 7 and 9 with lit_gifts {4, 9} give alphas 1, 0.4 and 1 and leave
            // the flag false. With fewer than three rules the flag is always false.
            allWishGiftsLit = rules.size == 3 && rules.all { it.id in data.lit_gifts }
            binding.tvPoint.text = data.point.toString()
        }
    }

    /** Reloads the latest wishes and prizes. */
    suspend fun refreshWishRecords() {
        val response = api?.getWishPrizes(activityId)
        withContext(Dispatchers.Main) {
            val data = response?.data
            if (response?.code != 200 || data == null) {
                ToastHelper.show(response?.msg)
                return@withContext
            }
            // Shows at most five records, one per line, each ending in the gift name and count;
            // two of a gift named Rose end in "Rosex2".
            binding.tvRecords.text = data.list.take(5).joinToString("\n") { "${it.nickname} 获得 ${it.gift_name}x${it.num}" }
        }
    }

    /** Makes the wish: its prize, or the refusal's message. */
    suspend fun makeWish() {
        val response = api?.makeWish(activityId)
        withContext(Dispatchers.Main) {
            val prize = response?.data
            if (response?.code == 200 && prize != null) {
                // Success needs both code 200 and a prize; a 200 without data falls through to the
                // message toast.
                ToastHelper.show("许愿成功，获得${prize.gift_name}x${prize.num}")
            } else {
                ToastHelper.show(response?.msg)
            }
        }
    }

    /** InfoDialog's answer once points were bought: the points and gifts reload. */
    class InfoListener(private val dialog: MakeWishDialog) : () -> Unit {
        override fun invoke() {
            // Launched on the fragment's lifecycleScope with the IO dispatcher, so the callback
            // returns at once.
            dialog.lifecycleScope.launch(Dispatchers.IO) {
                // with(dialog) makes the sheet the receiver that MakeWishInnerCoroutine is called
                // on.
                with(dialog) { MakeWishInnerCoroutine().await() }
            }
        }
    }

    companion object {
        @JvmField
        val CLASS_INIT = 0

        /** Loads the activity (its wish gifts and point goods) and names the three wish gifts. */
        @JvmStatic
        suspend fun activityIndex(dialog: MakeWishDialog): Any? {
            // The request runs on the caller's dispatcher; only the result handling moves to the
            // main thread.
            val response = dialog.api?.getWishInfo(dialog.activityId)
            return withContext(Dispatchers.Main) {
                val data = response?.data
                // On failure, activityIndex keeps its earlier value and the gift names are left as
                // they were.
                if (response?.code == 200 && data != null) {
                    dialog.activityIndex = data
                    val rules = data.rule_list.take(3)
                    // getOrNull blanks the views past the last rule instead of failing on a
                    // missing index.
                    dialog.giftViews().forEachIndexed { i, view -> view.text = rules.getOrNull(i)?.name ?: "" }
                } else {
                    ToastHelper.show(response?.msg)
                }
                // The block yields Unit, which withContext returns as this function's Any? result.
                Unit
            }
        }
    }
}
