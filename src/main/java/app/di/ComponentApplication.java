/*
 * Builds the app-wide dependency component and injects the application with it at startup.
 * generatedComponent hands out the component held by componentManager, whose supplier assembles an
 * AppComponent from the listed module instances. onCreate uses that component to inject this
 * object once, before the parent onCreate runs.
 */
package app.di;

import com.star.cosmo.CosmoApplication;

public abstract class ComponentApplication extends app.CommonApplication implements dagger.hilt.internal.GeneratedComponentManager<Object>  {

  // Set once the application has been injected.
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public final app.di.AppComponent get() {
          return new app.di.AppComponent(
      new network.NetworkModule(),
      new network.NetworkModule(),
      new image.ImageLoader(),
      new analytics.AnalyticsModule(),
      new network.NetworkModule(),
      new network.NetworkModule(),
      new network.NetworkModule(),
      new data.LocationHelper(),
      new storage.StorageHelper(),
      new database.DatabaseModule(),
      new push.PushModule(),
      new app.util.EntryModule(),
      new app.renvarex.CosConstants(),
      new database.DatabaseModule());
        }
      });


  @Override
  public final void onCreate() {
    // The flag is set before injecting, so a repeated onCreate call skips injection; the cast
    // requires the runtime class to be CosmoApplication or a subclass, or it throws
    // ClassCastException.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).injectApplication(((CosmoApplication) this));
    }

    // Called after injection so injected fields are already set when the parent's onCreate runs.
    super.onCreate();
  }
}
