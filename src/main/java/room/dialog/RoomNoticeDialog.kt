/*
 * The binding is kept in a nullable field set in onCreateView. onViewCreated fills both rows and
 * hands each to a shared listener together with this fragment and a kind number. selectOption is
 * the entry point for a choice.
 */
package room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.common.InputConfirmClickListener
import app.ui.common.SettingsClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import roombinding.BannerClickListener

/**
 * A sheet of two options ([firstText], [secondText]); the one tapped (InputConfirmClickListener 1,
 * SettingsClickListener 2) goes to [onSelected] and closes the sheet.
 */
class RoomNoticeDialog(
    private val firstText: String,
    private val secondText: String,
    private val onSelected: ((String) -> Unit)?
) : BottomSheetDialogFragment() {

    @JvmField
    var binding: BannerClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BannerClickListener.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding was never set, the rows stay unbound and untappable.
        val binding = binding ?: return
        binding.firstOption.text = firstText
        binding.secondOption.text = secondText
        binding.firstOption.setOnClickListener(InputConfirmClickListener(this, 1))
        binding.secondOption.setOnClickListener(SettingsClickListener(this, 2))
    }

    fun selectOption(option: String) {
        // A null onSelected still dismisses, so selectOption("A") then only closes the sheet.
        onSelected?.invoke(option)
        dismiss()
    }

    companion object {
        const val INIT_MARKER = 0
    }
}
