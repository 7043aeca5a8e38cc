package app.decoration.ui;

import androidx.viewbinding.ViewBinding;

import app.base.BaseViewModel;

/**
 * Base of the store's goods pages (GoodsListFragment): a Hilt fragment (HiltFragment) with a view
 * binding, so that the Hilt view-model factory builds its DecorationViewModel.
 */
public abstract class BaseBindingFragment extends HiltFragment<ViewBinding, BaseViewModel> {
}
