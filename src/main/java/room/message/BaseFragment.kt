package room.message

import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.base.BaseViewModel

/** Base of the room's chat panel: the app's base fragment over any view binding. */
abstract class BaseFragment : BaseFragment<ViewBinding, BaseViewModel>()
