/*
 * Builds a new CommonViewModel from the two stored dependencies on each create call and rejects
 * every other requested class.
 */
package factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.common.async.ApiViewModel;
import app.common.async.MainViewModel2;

import com.star.cosmo.common.ui.CommonViewModel;

/**
 * Makes the application-wide CommonViewModel (CommonApplication.commonViewModel) from the common
 * repository and the local one; the application component builds it and injects it into the
 * application.
 */
public final class CommonViewModelFactory implements ViewModelProvider.Factory {
    public final ApiViewModel repository;
    public final MainViewModel2 localRepository;

    public CommonViewModelFactory(ApiViewModel repository, MainViewModel2 localRepository) {
        this.repository = repository;
        this.localRepository = localRepository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true for CommonViewModel and for its supertypes, so a request for
        // ViewModel itself also gets a CommonViewModel. Any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(CommonViewModel.class)) {
            return (T) new CommonViewModel(repository, localRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
