/*
 * Two accessors on the application's dependency graph: the shared Retrofit and CommonApiService;
 * COSManager creates its own service from the Retrofit.
 */
package app.network;

import repository.CommonApiService;

import retrofit2.Retrofit;

/**
 * Hilt entry point of the application component for code that is not injected: it reads the
 * shared Retrofit (to create an API service) or the common API service through
 * EntryPointAccessors.fromApplication.
 */
public interface NetworkEntryPoint {
    Retrofit getRetrofit();

    CommonApiService getCommonApiService();
}
