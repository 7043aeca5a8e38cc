/*
 * Abstract base for the singleton component, which also serves Retrofit services through
 * ApiEntryPoint. component() returns an ApiComponent whose api() asks AppComponent's Retrofit to
 * create the requested service interface.
 */
package app.di;

public abstract class ViewModelComponentBase implements ApplicationInjector, app.network.NetworkEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent, ApiEntryPoint {

  /** The app's Retrofit services, made over AppComponent's Retrofit. */
  @Override
  public ApiEntryPoint.ApiComponent component() {
    return new ApiEntryPoint.ApiComponent() {
      @Override
      public <T> T api(Class<T> service) {
        // Requires the concrete component to be an AppComponent. Retrofit.create runs again on
        // each api() call, with no caching here.
        return ((AppComponent) ViewModelComponentBase.this).getRetrofit().create(service);
      }
    };
  }
}
