/*
 * Members-injection entry for the CosmoApplication instance, implemented by the
 * ViewModelComponentBase component.
 */
package app.di;

import com.star.cosmo.CosmoApplication;

public interface ApplicationInjector {
    void injectApplication(CosmoApplication application);
}
