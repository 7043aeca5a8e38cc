package app.di;

/**
 * Entry point to the app's Retrofit services from places Hilt does not inject (the box dialog's
 * ApiServiceHolder looks it up with EntryPointAccessors.fromApplication); the application's
 * component (AppComponent, through ViewModelComponentBase) implements it.
 */
public interface ApiEntryPoint {
    /** Makes the services. */
    ApiComponent component();

    /** Makes one Retrofit service of the app, over the app's Retrofit (base URL, headers). */
    interface ApiComponent {
        <T> T api(Class<T> service);
    }
}
