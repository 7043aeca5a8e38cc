/*
 * Shows a bottom sheet for a wish-and-box activity. It fetches the activity's info, state, record
 * and history from ApiClient on IO coroutines, then hands each response to a helper on the main
 * thread to fill the views. Button taps go to listener objects, each given this dialog and a
 * number. The dialog is registered with EventBus from onCreate to onDestroy, and a BoxKeyEvent
 * refreshes the state. Opening boxes is guarded by the boxOpening flag and takes an animated or a
 * plain path, chosen by a flag stored in MMKV.
 */
package room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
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
import databinding.RoomDialogGameBoxBinding
import toast.ToastHelper
import app.loader.ResourceLoader
import app.options.LoadOptions
import mf.FirstChargeClickListener
import mf.MemberRoleClickListener
import listener.WishMakeClickListener
import listener.WishRuleClickListener
import app.guild.requests.GuildRequestClickListener
import handler.HistoryClickListener
import viewer.DelayedRunnable

class WishDialog : BottomSheetDialogFragment() {
    lateinit var binding: RoomDialogGameBoxBinding
    /**
     * Created in onCreate and null before that; every call goes through ?., so a missing client
     * yields a null response instead of a request.
     */
    var wishRepository: ApiClient? = null
    var roomId: Int = 0
    /**
     * Read from the "act" argument in onViewCreated. It is the key sent with every repository
     * call.
     */
    var actType: Int = 0
    /**
     * Sent to openBox. Nothing in this class assigns it beyond its initial 0.
     */
    var amount: Int = 0
    /**
     * Both video addresses switch between a debug and a release file by isDebug(), evaluated once
     * when the dialog is constructed.
     */
    val startVideoUrl = if (isDebug()) {
        "https://media.cdn-host.example/static/room_start_make_wish.mp4"
    } else {
        "https://media.cdn-host.example/static/room_start_make_wish_release.mp4"
    }
    val normalVideoUrl = if (isDebug()) {
        "https://media.cdn-host.example/static/room_wish_normal.mp4"
    } else {
        "https://media.cdn-host.example/static/room_wish_normal_release.mp4"
    }
    /**
     * Set by tryOpenBox before an open is launched, so that a second tap meanwhile is turned away
     * by the first guard there.
     */
    var boxOpening = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.room_transparent_AppBottomSheet)
        // Pairs with the unregister in onDestroy; without it, onBoxKeyEvent would never be called.
        EventBus.getDefault().register(this)
        wishRepository = ApiClient(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<RoomDialogGameBoxBinding>(inflater, R.layout.room_dialog_game_box, container, false)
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
        // Load the idle animation into the center view and wait for the callback
        CoroutineScope(Dispatchers.Main).launch {
            val imageView = binding.ivCenter
            val url = normalVideoUrl.urlToCdn()
            suspendCancellableCoroutine<Unit> { cont ->
                ResourceLoader.getInstance().load(url.urlToCdn(), LoadOptions.create(), AnimLoadCallback(imageView, cont))
            }
        }

        // A missing bundle or key gives 0.
        roomId = arguments?.getInt("roomId") ?: 0
        actType = arguments?.getInt("act") ?: 0

        // Shown before the IO load starts and dismissed on the main thread only after all four
        // loads return.
        val loadingDialog = loadingDialog("加载中...")
        loadingDialog.show()

        // The loads run in sequence; each one switches to the main thread to apply its response
        // before the next request starts.
        CoroutineScope(Dispatchers.IO).launch {
            loadWishInfo()
            refreshWishState()
            loadWishRecord()
            loadWishHistory()
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
            }
        }

        updateAnimSwitch()
        CoroutineScope(Dispatchers.IO).launch {
            loadWishHistory()
        }

        binding.ivMakeWish.load(R.mipmap.room_make_wish_icon)
        // Each listener receives this dialog plus an integer; what the integer selects lives in
        // the listener classes.
        binding.firstChargeButton.setOnClickListener(FirstChargeClickListener(this, 2))
        binding.ruleButton.setOnClickListener(WishRuleClickListener(this, 2))
        binding.closeButton.setOnClickListener(WishCloseClickListener(this, 2))
        binding.commitButton.setOnClickListener(WishCommitClickListener(this, 2))
        binding.actionButton.setOnClickListener(DialogClickListener3(this, 1))
        binding.swRank.setOnClickListener(RankSwitchClickListener(this, 2))
        binding.swAnim.setOnClickListener(AnimSwitchClickListener(this, 2))
        binding.openBoxButton.setOnClickListener(BoxOpenClickListener(this, 2))
        binding.requestButton.setOnClickListener(GuildRequestClickListener(this, 3))
        binding.historyButton.setOnClickListener(HistoryClickListener(this, 2))
        binding.memberRoleButton.setOnClickListener(MemberRoleClickListener(this, 4))
        binding.ivMakeWish.setOnClickListener(WishMakeClickListener(this, 3))
    }

    /**
     * Reads the stored flag, defaulting to false, and loads the matching switch image into swAnim.
     */
    fun updateAnimSwitch() {
        if (MMKV.defaultMMKV().decodeBool("enable.game.box.animation", false)) {
            binding.swAnim.load(R.mipmap.room_game_off_bg)
        } else {
            binding.swAnim.load(R.mipmap.room_game_on_bg)
        }
    }

    /**
     * Delivered on the main thread, so the refresh is moved to an IO coroutine before the network
     * call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoxKeyEvent(event: BoxKeyEvent) {
        CoroutineScope(Dispatchers.IO).launch {
            refreshWishState()
        }
    }

    /**
     * Fetches on the calling dispatcher, then applies the response on Main; loadWishInfo,
     * refreshWishState, loadWishRecord and loadWishHistory all follow this same pattern.
     */
    suspend fun loadWishInfo() {
        val response = wishRepository?.getWishInfo(actType)
        withContext(Dispatchers.Main) {
            ApplyWishInfoCoroutine(
                response,
                this@WishDialog
            ).run()
        }
    }

    suspend fun refreshWishState() {
        val response = wishRepository?.getWishState(actType)
        withContext(Dispatchers.Main) {
            WishScoreUpdate(
                response,
                this@WishDialog, null
            ).invokeSuspend(Unit)
        }
    }

    suspend fun loadWishRecord() {
        val response = wishRepository?.getWishRecord(actType)
        withContext(Dispatchers.Main) {
            WishHideRankAction(response, this@WishDialog, null).invokeSuspend(Unit)
        }
    }

    suspend fun loadWishHistory() {
        val response = wishRepository?.getWishHistory(actType)
        withContext(Dispatchers.Main) {
            ApplyWishHistoryCoroutine(
                response,
                this@WishDialog
            ).run()
        }
    }

    /** Whether the user is hidden in the billboard, as the rank switch last showed it. */
    var rankHidden = false

    /**
     * Keeps the flag so that hideActivityRank can send its opposite; true shows the off image,
     * false the on image.
     */
    fun updateRankSwitch(showListMyRank: Boolean) {
        rankHidden = showListMyRank
        if (showListMyRank) {
            binding.swRank.load(R.mipmap.room_game_off_bg)
        } else {
            binding.swRank.load(R.mipmap.room_game_on_bg)
        }
    }

    /**
     * Passes the activity, the requested count, the room, amount and two fixed zeros to openBox
     * and returns its raw result.
     */
    suspend fun requestBoxOpen(total: Int): Any? {
        return wishRepository?.openBox(
            actType,
            total,
            roomId,
            0,
            amount,
            0
        )
    }

    /**
     * The guards run in order: open already in progress, key count not yet loaded, then too few
     * keys; the first that matches shows a toast and returns.
     */
    fun tryOpenBox(total: Int) {
        if (boxOpening) {
            ToastHelper.show("请稍后，正在获取宝盒")
            return
        }
        if (binding.keyCount.text.isNullOrEmpty()) {
            ToastHelper.show("正在初始化游戏")
            return
        }
        // The key count is parsed from the text on screen. Example: keyCount shows "3" and total
        // is 5, so 5 > 3 shows a toast and posts DelayedRunnable after 500 ms.
        if (total > binding.keyCount.text.toString().toInt()) {
            ToastHelper.show("宝箱钥匙不足")
            binding.root.postDelayed(DelayedRunnable(this, 3), 500)
            return
        }
        boxOpening = true
        // Animation enabled picks OpenBoxWithAnimCoroutine, otherwise OpenBoxCoroutine; both
        // receive this dialog and total and run on IO.
        if (MMKV.defaultMMKV().decodeBool("enable.game.box.animation")) {
            CoroutineScope(Dispatchers.IO).launch {
                OpenBoxWithAnimCoroutine(
                    this@WishDialog,
                    total
                ).run()
            }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                OpenBoxCoroutine(
                    this@WishDialog,
                    total
                ).run()
            }
        }
    }

    /** Opens the key shop (the activity's lucky coins, which open the boxes); the keys reload after a purchase. */
    fun showKeyShop() {
        // The lambda passed in reloads the history on IO, which is how the keys refresh after a
        // purchase.
        val dialog = CapsuleToysPurchaseCoinDialog {
            CoroutineScope(Dispatchers.IO).launch { loadWishHistory() }
        }
        // The shop receives both room and activity, while showMakeWish passes only the activity.
        dialog.arguments = Bundle().apply {
            putInt("roomId", roomId)
            putInt("act", actType)
        }
        dialog.show(parentFragmentManager, dialog.tag)
    }

    /** Opens the make-a-wish sheet of this activity over the room. */
    fun showMakeWish() {
        val dialog = MakeWishDialog()
        dialog.arguments = Bundle().apply { putInt("act", actType) }
        dialog.show(parentFragmentManager, dialog.tag)
    }

    /** Shows the boxes' prizes over the room. */
    fun showReward(prizes: List<com.star.cosmo.room.bean.Prize.Item>) {
        val dialog = WishRewardDialog(prizes)
        dialog.show(parentFragmentManager, dialog.tag)
    }

    /** Reloads the keys, the points, the billboard switch and the boxes' state (the refresh button). */
    suspend fun reload() {
        // Same four loads in the same order as onViewCreated, but without the loading dialog;
        // callers must be inside a coroutine.
        loadWishInfo()
        refreshWishState()
        loadWishRecord()
        loadWishHistory()
    }

    companion object {
        @JvmField
        val CLASS_INIT = 0

        @JvmStatic
        fun updateRankSwitch(dialog: WishDialog, hidden: Boolean) = dialog.updateRankSwitch(hidden)

        /** The user's points in the activity (tvPoint). */
        @JvmStatic
        suspend fun getScore(dialog: WishDialog): Any? {
            // Results reach the views through refreshWishState; the value returned is only Unit.
            dialog.refreshWishState()
            return Unit
        }

        /** Whether the user is hidden in the activity's billboard: the rank switch shows it. */
        @JvmStatic
        suspend fun getUserIsHideActivityRank(dialog: WishDialog): Any? {
            dialog.loadWishRecord()
            return Unit
        }

        /** Turns hiding in the activity's billboard over; the rank switch shows the answer. */
        @JvmStatic
        suspend fun hideActivityRank(dialog: WishDialog): Any? {
            // The request asks for the opposite of the state last shown, so each call flips it.
            // Example: rankHidden false sends true.
            val hidden = dialog.rankHidden
            val response = dialog.wishRepository?.hideWishRank(dialog.actType, !hidden)
            // The response goes through the same WishHideRankAction as loadWishRecord, which
            // updates the switch and rankHidden.
            return withContext(Dispatchers.Main) {
                WishHideRankAction(response, dialog, null).invokeSuspend(Unit)
            }
        }
    }
}
