/*
 * A plain DialogFragment whose only state is a nullable callback; it stays null until a caller
 * assigns it.
 */
package room.dialog

import androidx.fragment.app.DialogFragment
import com.star.cosmo.room.bean.CpConfBean

/**
 * The picker of a CP relation config: a tapped config goes to [onConfSelected] and the dialog
 * closes (app.decoration.ui.FragmentListListener.onItemClick). Only the members the code calls.
 */
class CpConfDialog : DialogFragment() {
    var onConfSelected: ((CpConfBean.CpConfBeanItem) -> Unit)? = null
}
