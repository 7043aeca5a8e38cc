/*
 * Shows a full-screen dialog where the user enters a coin count and buys it from the goods of the
 * game activity named by the "act" argument. onCreate sets the style and builds the ApiClient.
 * onViewCreated starts two coroutines, one loading the activity into mGameActBean and one loading
 * the coin balance, then wires the buttons. The confirm button passes a positive count to
 * purchaseCoin, which needs mGameActBean already set, by the gameAct setter or by the activity
 * request. onResult is called with an empty string whenever the fragment is destroyed, whatever
 * the purchase did.
 */
package room.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.room.bean.GameActBean

import toast.ToastHelper
import app.view.adjustBySystem
import room.databinding.RoomCapsuleToysPurchaseCoinBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import top.hbsfes.tali.R
import androidx.lifecycle.lifecycleScope

/**
 * 房间内购买币
 */
class CapsuleToysPurchaseCoinDialog(private val onResult: ((String)->Unit)?) : DialogFragment() {

    /**
     * Set in onCreateView; every listener and both coroutines write to the views through it, so it
     * must not be read before the view exists.
     */
    lateinit var binding: RoomCapsuleToysPurchaseCoinBinding
    /**
     * Built in onCreate; each request goes through ?. so a null client means no request and a null
     * answer.
     */
    var apiClient: ApiClient? = null
    /**
     * Taken from the "act" argument; with no arguments it stays 0 and that 0 is sent to
     * getGameActivity.
     */
    var act: Int = 0
    /**
     * Reading it before either the activity request or the gameAct setter has filled it throws
     * UninitializedPropertyAccessException, which purchaseCoin would hit.
     */
    private lateinit var mGameActBean: GameActBean

    /** The game activity the shop sells coins for (GameActivityCoroutine shows its goods). */
    var gameAct: GameActBean
        get() = mGameActBean
        set(value) {
            mGameActBean = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // setStyle only takes effect when called before the dialog is built, which is why it sits
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.full_screen_room_emoji_BottomSheetStyle)
        apiClient = ApiClient(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the DialogFragment places the returned root in its own
        // window.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.room_capsule_toys_purchase_coin,
                container,
                false
            )

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fires on every destroy, whether or not anything was bought, so callers learn only that
        // the dialog closed.
        onResult?.invoke("")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        act = arguments?.getInt("act") ?: 0
        arguments?.getInt("price")
        // Runs on lifecycleScope, so it is cancelled with the fragment; if the answer has no data
        // the earlier value of mGameActBean stays.
        this.lifecycleScope.launch {
            apiClient?.getGameActivity(act)?.data?.let { mGameActBean = it }
        }

        val loading = loadingDialog("加载中...")
        loading.show()
        // Fetches the balance on the IO dispatcher and switches to Main for the view and the
        // loading dialog; a null answer shows the text "null".
        CoroutineScope(Dispatchers.IO).launch {

            val coinBean = apiClient?.getUserCoin()
            withContext(Dispatchers.Main) {
                binding.coinBalance.text =  coinBean?.data?.cloud_coin.toString()
                loading.dismiss()
            }
        }

        with(binding) {
            coinBalance.setOnClickListener {
                dismiss()
            }
            recharge.setOnClickListener {
                ToastHelper.show("充值")
            }
            // Both close buttons get the same 30 dp adjustment, because only one of them is
            // visible at a time.
            adjustBySystem(app.util.DimensionUtils.dpToPx(30.0f), shopClose)
            adjustBySystem(app.util.DimensionUtils.dpToPx(30.0f), shopClose2)
            shopClose.setOnClickListener {
                dismiss()
            }
            shopClose2.setOnClickListener {
                dismiss()
            }
            num.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // An empty field counts as 0 and clears both labels; typing 5 gives "x5" and a
                    // give text of "赠送 x5 个 幸运币".
                    var input = if (s.isNullOrEmpty()) 0 else s.toString().toInt()
                    val numberStr = if (input == 0) "" else "x" + input.toString()
                    numimg.text = numberStr
                    var giveVal = "赠送 " + numberStr + " 个 幸运币"
                    give.text = giveVal
                }
            })

            confirmBtn.setOnClickListener {
                this@CapsuleToysPurchaseCoinDialog.lifecycleScope.launch {
                    // toIntOrNull turns empty or non-numeric text into 0, which the check below
                    // rejects with a toast before any request.
                    val count = binding.num.text.toString().toIntOrNull() ?: 0
                    if (count <= 0) {
                        ToastHelper.show("请输入购买数量")
                        return@launch
                    }
                    purchaseCoin(count)
                }
            }
            rightAdd.setOnClickListener {
                // Non-numeric text counts as 0, so the first tap writes 1; setText then fires the
                // text watcher, which refreshes numimg and give.
                val current = binding.num.text.toString().toIntOrNull() ?: 0
                binding.num.setText((current + 1).toString())
            }
            rightSub.setOnClickListener {
            }
            // Runs on every layout pass. With a root view of 2400 px and a dialog root of 1600 px
            // the difference is 800, over 500, so shopClose2 replaces shopClose while the keyboard
            // is up.
            root.viewTreeObserver.addOnGlobalLayoutListener {
                val heightDiff = root.rootView.height - root.height
                if (heightDiff > 500) { // 判断为键盘弹出
                    binding.shopClose2.visibility = View.VISIBLE
                    binding.shopClose.visibility = View.GONE
                } else {
                    binding.shopClose2.visibility = View.GONE
                    binding.shopClose.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Called from lifecycleScope, so buyGoods suspends without blocking. On code 200 it shows the
     * server message and takes the new balance from data, writing "0" when data is empty. Any
     * other code, or a null answer when apiClient is null, shows the fixed failure toast.
     */
    internal suspend fun purchaseCoin(count: Int) {

        val goodsBean = apiClient?.buyGoods(
            mGameActBean.goods_list.id,
            count
        )
        withContext(Dispatchers.Main) {
            if (goodsBean?.code == 200) {
                ToastHelper.show(goodsBean.msg)
                binding.coinBalance.text = goodsBean.data.takeIf {
                    it.isNotEmpty()
                } ?: "0"

            } else {
                ToastHelper.show("点数不足")
            }
        }
    }

    companion object {
        /** The flag the app.noble click listeners read when they take this dialog. */
        const val DEFAULT_VALUE = 0
    }
}
