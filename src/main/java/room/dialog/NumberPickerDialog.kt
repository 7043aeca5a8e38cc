/*
 * The view comes from the generated binding, which onCreateView sets before onViewCreated attaches
 * the two listeners. Each shared listener class gets the fragment itself plus a kind number that
 * selects its branch, so both must reach this fragment's binding.
 */
package room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.room.rank3.RoomActionClickListener
import app.room.rank3.RoomClickListener
import room.databinding.RoomDialogNumberPickerBinding

/**
 * A count picker: the count (from 1) beside a minus button (rank3.RoomClickListener 1: never
 * below 1); a tap on the count logs while the dialog is shown
 * (rank3.RoomActionClickListener 1).
 */
class NumberPickerDialog : DialogFragment() {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RoomDialogNumberPickerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the DialogFragment adds the returned root itself.
        binding = RoomDialogNumberPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.minusView.setOnClickListener(RoomClickListener(this, 1))
        binding.countView.setOnClickListener(RoomActionClickListener(this, 1))
    }

    companion object {
        const val REQUEST_ID = 0
    }
}
