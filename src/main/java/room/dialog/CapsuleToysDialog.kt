/*
 * Shows a capsule-toy draw machine in a bottom sheet. On view creation it plays a background
 * animation and reads `roomId` and `act` from the arguments. It then keeps a loading dialog up
 * while the bag count and box info load, and separately loads the coin balance, activity, score
 * and rank visibility. Each request goes through `api` keyed by `act`, runs off the main thread
 * and writes to `binding` on Main. `startDraw` checks the `drawing` flag and the coin count shown
 * in `tvCoinNum`, may play the egg animation, requests the draw and reloads everything.
 * `BoxKeyEvent` refreshes the bag count between `onCreate` and `onDestroy`.
 */
package room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.common.ui.DrawClickListener
import app.loader.ResourceLoader
import app.mine.ui.ActionClickListener
import app.mine.ui.FragmentActionClickListener
import app.options.LoadOptions
import app.room.ui.RankClickListener
import app.room.ui.RuleClickListener
import toast.ToastHelper
import coil.load
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.common.event.BoxKeyEvent
import com.star.cosmo.common.ktx.isDebug
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.common.ktx.urlToCdn
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.hbsfes.tali.R
import top.hbsfes.tali.databinding.RoomDialogCapsuleToysBinding

class CapsuleToysDialog : BottomSheetDialogFragment() {

    /**
     * Inflated in onCreateView; every loader writes to it on Main, so none may finish before the
     * view exists.
     */
    lateinit var binding: RoomDialogCapsuleToysBinding

    /**
     * Created in onCreate; while it is null each `api?.` call yields null, and the loaders fall
     * back to bag 0, coins "0" or a failure toast.
     */
    var api: BoxRepository? = null
    /**
     * Both are read from the arguments in onViewCreated, 0 when absent; `act` keys every
     * repository call, and both are handed on to the coin purchase dialog.
     */
    var roomId: Int = 0
    var act: Int = 0

    // Debug and release builds use the same asset
    val defaultBgUrl =
        (if (isDebug) "https://static.media.example/static/egg_default_bg_rs.mp4"
        else "https://static.media.example/static/egg_default_bg_rs.mp4").urlToCdn()
    /**
     * Played before a draw when the animation setting is on; `defaultBgUrl` plays when the dialog
     * opens.
     */
    val eggBgUrl =
        (if (isDebug) "https://static.media.example/static/egg_bg_rs.mp4"
        else "https://static.media.example/static/egg_bg_rs.mp4").urlToCdn()

    /**
     * Sent as the draw count argument of requestDraw; nothing in this class changes it from 0.
     */
    @JvmField
    var drawCount = 0
    /**
     * Set before the draw coroutine starts and cleared at its end; a startDraw call in between
     * only shows a toast.
     */
    var drawing = false


    /**
     * Delivered on Main, but the refresh itself is moved to IO.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoxKeyEvent(keyEvent: BoxKeyEvent) {
        CoroutineScope(Dispatchers.IO).launch { refreshCapsuleList() }
    }

    /**
     * Sums `userGoodsNum` over entries with `isBag`, counting null as 0: entries (bag, 3), (bag,
     * null), (not bag, 5) give 3. A null response shows 0.
     */
    suspend fun refreshCapsuleList() {
        val response = api?.capsuleList(act)
        withContext(Dispatchers.Main) {
            var item = 0
            response?.data?.forEach { data ->
                item += if (data.isBag) data.userGoodsNum ?: 0 else 0
            }
            binding.tvBagNum.text = item.toString()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created for the style to apply.
        setStyle(STYLE_NORMAL, R.style.room_transparent_AppBottomSheet)
        EventBus.getDefault().register(this)
        // Needs the context, so it is created here rather than in a field initializer.
        api = BoxRepository(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the bottom sheet attaches the root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.room_dialog_capsule_toys, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CoroutineScope(Dispatchers.Main).launch {
            val animView = binding.ivCenter
            val url = defaultBgUrl.urlToCdn()
            // Suspends until AnimLoadCallback resumes `cont`.
            suspendCancellableCoroutine<Unit> { cont ->
                ResourceLoader.getInstance().load(url.urlToCdn(), LoadOptions.create(), AnimLoadCallback(animView, cont))
            }
        }

        // getInt returns 0 for a missing key; `?: 0` covers missing arguments.
        roomId = arguments?.getInt("roomId") ?: 0
        act = arguments?.getInt("act") ?: 0



        // Dismissed only after both refreshCapsuleList and loadBoxInfo have returned.
        val loadingDialog = loadingDialog("加载中...")
        loadingDialog.show()


        CoroutineScope(Dispatchers.IO).launch {
            refreshCapsuleList()
            loadBoxInfo()
            withContext(Dispatchers.Main) { loadingDialog.dismiss() }
        }
        // Runs at once on Main, reading the stored setting.
        updateAnimSwitch()

        // The four loads run one after another; each switches to Main for its own UI update.
        CoroutineScope(Dispatchers.IO).launch {
            loadCapsuleState()
            activityIndex(this@CapsuleToysDialog)
            getScore(this@CapsuleToysDialog)
            getUserIsHideActivityRank(this@CapsuleToysDialog)
        }


        // btnDraw, btnBackpack and btnDialog share DrawClickListener and differ only in the
        // integer passed: 1, 10 and 100.
        binding.btnDraw.setOnClickListener(DrawClickListener(this, 1))
        binding.btnFragmentAction.setOnClickListener(FragmentActionClickListener(this, 1))
        binding.btnRule.setOnClickListener(RuleClickListener(this, 1))
        binding.btnReward.setOnClickListener(RewardClickListener(this, 0))
        binding.btnRecord.setOnClickListener(RecordClickListener(this, 0))
        binding.swRank.setOnClickListener(RankClickListener(this, 1))
        binding.swAnim.setOnClickListener(AnimSwitchClickListener(this, 0))
        binding.btnHelp.setOnClickListener(HelpClickListener(this, 0))
        binding.btnBackpack.setOnClickListener(DrawClickListener(this, 10))
        binding.btnDialog.setOnClickListener(DrawClickListener(this, 100))
        binding.btnAction.setOnClickListener(ActionClickListener(this, 1))
    }

    /**
     * Reads "enable.capsule.toys.animation" (false if unset), the same key startDraw checks before
     * animating.
     */
    fun updateAnimSwitch() {
        val iv = binding.swAnim
        val on =
            MMKV.defaultMMKV().decodeBool("enable.capsule.toys.animation", false)
        val drawable = if (on) R.mipmap.room_capsule_off_bg else R.mipmap.room_capsule_on_bg
        iv.load(drawable)
    }

    /**
     * Uses the same two drawables as the animation switch.
     */
    fun applyRankSwitchIcon(on: Boolean) {
        val iv = binding.swRank
        val drawable = if (on) R.mipmap.room_capsule_off_bg else R.mipmap.room_capsule_on_bg
        iv.load(drawable)
    }

    companion object {
        /** The seat the machine was opened for (none: 0). */
        @JvmField
        var seatIndex = 0

        /**
         * Static entry for Java callers.
         */
        @JvmStatic
        fun applyRankSwitchIcon(dialog: CapsuleToysDialog, on: Boolean) = dialog.applyRankSwitchIcon(on)

        /** The machine's activity: the points of 1, 10 and 100 draws and the draw count sent with a draw. */
        @JvmStatic
        suspend fun activityIndex(dialog: CapsuleToysDialog): Any? {
            // Fetches on the caller's dispatcher (IO when launched from onViewCreated), then runs
            // the update object on Main with the response and this dialog.
            val response = dialog.api?.activityIndex(dialog.act)
            return withContext(Dispatchers.Main) { CapsuleActivityIndexUpdate(response, dialog, null).invokeSuspend(Unit) }
        }

        /** The user's points in the machine's activity. */
        @JvmStatic
        suspend fun getScore(dialog: CapsuleToysDialog): Any? {
            // Same fetch-then-Main pattern as activityIndex.
            val response = dialog.api?.score(dialog.act)
            return withContext(Dispatchers.Main) { CapsuleScoreAction(response, dialog, null).invokeSuspend(Unit) }
        }

        /** Whether the user is hidden in the activity's ranking: the ranking switch shows it. */
        @JvmStatic
        suspend fun getUserIsHideActivityRank(dialog: CapsuleToysDialog): Any? {
            // Same pattern; the result drives the rank switch icon.
            val response = dialog.api?.isHideActivityRank(dialog.act)
            return withContext(Dispatchers.Main) { CapsuleHideRankAction(response, dialog, null).invokeSuspend(Unit) }
        }
    }

    suspend fun loadCapsuleState() {
        val response = api?.capsuleState(act)
        return withContext(Dispatchers.Main) {
            // A null at any level shows "0", which also gives startDraw a parsable value.
            binding.tvCoinNum.text = response?.data?.gold?.toString() ?: "0"
        }
    }

    suspend fun loadRewardRecord() {
        val response = api?.rewardRecord(act)
        return withContext(Dispatchers.Main) {
            // Only failure is reported; data that arrives is not shown here.
            if (response?.data == null) {
                ToastHelper.show("获取抽奖记录失败")
            }
        }
    }

    suspend fun loadBoxInfo() {
        val response = api?.boxInfo(act)
        return withContext(Dispatchers.Main) {
            if (response?.data == null) {
                ToastHelper.show("获取扭蛋信息失败")
            }
        }
    }

    /**
     * Passes act, the count, roomId and drawCount, with zeros for the other two arguments; it
     * yields null while `api` is null.
     */
    suspend fun requestDraw(draw: Int) = api?.draw(act, draw, roomId, 0, drawCount, 0)

    fun showCoinsDialog() {
        // After a purchase, the callback reloads the bag count and the coin balance.
        val dialog = CapsuleToysPurchaseCoinDialog {
            CoroutineScope(Dispatchers.IO).launch {
                refreshCapsuleList()
                loadCapsuleState()
            }
        }

        val arguments = Bundle()
        arguments.putInt("roomId", roomId)
        arguments.putInt("act", act)
        dialog.arguments = arguments
        dialog.show(parentFragmentManager, dialog.tag)
    }

    fun startDraw(draw: Int) {
        if (drawing) {
            ToastHelper.show("请稍后，正在扭蛋中")
            return
        }

        // Empty text means loadCapsuleState has not written the balance yet.
        if (binding.tvCoinNum.text.isNullOrEmpty()) {
            ToastHelper.show("正在初始化游戏")
            return
        }

        val curGold = binding.tvCoinNum.text.toString().toInt()
        // For example, a draw of 10 with 6 coins shows a toast and opens the purchase dialog after
        // 500 ms.
        if (draw > curGold) {
            ToastHelper.show("抱歉，您的幸运币数量不足")
            binding.root.postDelayed({
                showCoinsDialog()
            }, 500)
            return
        }

        drawing = true

        // With the setting on, the egg animation must finish loading before the draw request is
        // sent.
        if (MMKV.defaultMMKV().decodeBool("enable.capsule.toys.animation"))
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    val bgView = binding.ivCenter
                    val url = eggBgUrl.urlToCdn()
                    suspendCancellableCoroutine<Unit> { cont ->
                        ResourceLoader.getInstance().load(url.urlToCdn(), LoadOptions.create(), AnimLoadCallback(bgView, cont))
                    }
                }
                // The draw comes first, then the record, coins, bag and box info are reloaded;
                // `drawing` is cleared only after all of them.
                requestDraw(draw)
                loadRewardRecord()
                loadCapsuleState()
                refreshCapsuleList()
                loadBoxInfo()
                drawing = false
            } else
            CoroutineScope(Dispatchers.IO).launch {
                requestDraw(draw)
                loadRewardRecord()
                loadCapsuleState()
                refreshCapsuleList()
                loadBoxInfo()
                drawing = false
            }
    }

}
