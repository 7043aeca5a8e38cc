/*
 * The callback lives in a field that only newInstance sets. It is called from two places: the text
 * field's after-change hook on every edit, and onResume with the current text, so switching back
 * to a tab reports its text again. A fragment that the system recreates through the empty
 * constructor has no callback and reports nothing.
 */
package app.room.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import top.hbsfes.tali.R

/** A loudspeaker tab: the text to broadcast, reported to the dialog as it is typed and when the tab is shown again. */
class TabFragment : Fragment() {

    private var onTextChanged: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.room_fragment_loud_speaker_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<EditText>(R.id.et_content).doAfterTextChanged { onTextChanged?.invoke(it?.toString().orEmpty()) }
    }

    override fun onResume() {
        super.onResume()
        onTextChanged?.invoke(requireView().requireViewById<EditText>(R.id.et_content).text.toString())
    }

    companion object {
        @JvmStatic
        fun newInstance(onTextChanged: (String) -> Unit): TabFragment =
            TabFragment().apply { this.onTextChanged = onTextChanged }
    }
}
