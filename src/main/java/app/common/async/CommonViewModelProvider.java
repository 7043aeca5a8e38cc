/*
 * Factory function that BindChannelDialog hands to LazyKt.lazy. When invoked, it takes the
 * view-model factory from the CommonApplication singleton. It then returns the CommonViewModel
 * held in the dialog's own ViewModelStore, so repeated calls for one dialog return the same
 * instance.
 */
package app.common.async;

import androidx.lifecycle.ViewModelProvider;

import app.CommonApplication;

import com.star.cosmo.common.ui.CommonViewModel;

import factory.CommonViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommonViewModelProvider extends Lambda<Object>
        implements Function0<Object> {

    public CommonViewModelProvider(BindChannelDialog dialog) {
        super(0);
        this.fragment = dialog;
    }

    @Override
    public final Object invoke() {

        CommonApplication application = CommonApplication.instance;
        CommonViewModelFactory factory = application.getCommonViewModelFactory();

        return (new ViewModelProvider(this.fragment, factory)).get(CommonViewModel.class);

    }

    public final BindChannelDialog fragment;
}
