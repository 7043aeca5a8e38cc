/*
 * On a pull, launches RefreshListTask in the view model's scope, so the reload is tied to the view
 * model's life, not the gesture.
 */
package callback

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.HomeFragment
import app.home.RefreshListTask
import com.star.cosmo.home.ui.HomeViewModel
import kotlinx.coroutines.launch

/** Pull to refresh on the party page: reloads its banner and categories. */
class RefreshListener(val fragment: HomeFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The cast requires the fragment's viewModel to hold a HomeViewModel.
        val viewModel = fragment.viewModel.value as HomeViewModel
        viewModel.viewModelScope.launch(block = RefreshListTask(viewModel, null))
    }
}
