package app.base

import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models: a plain androidx ViewModel. The coroutine helpers launch their
 * blocks in its viewModelScope, and the base screens name it as the bound of their VM parameter.
 */
open class BaseViewModel : ViewModel()
