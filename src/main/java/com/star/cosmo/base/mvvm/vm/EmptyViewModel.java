package com.star.cosmo.base.mvvm.vm;

import app.base.BaseViewModel;

/**
 * ViewModel of the screens that keep no state of their own.
 */
public final class EmptyViewModel extends BaseViewModel {
}
