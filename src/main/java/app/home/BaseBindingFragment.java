package app.home;

import androidx.viewbinding.ViewBinding;

/**
 * Base of the party page: a home page whose binding is typed only as a ViewBinding.
 */
public abstract class BaseBindingFragment extends BaseFragment<ViewBinding> {
}
