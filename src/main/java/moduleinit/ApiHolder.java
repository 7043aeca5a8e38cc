/*
 * View model that builds an ApiService when constructed. It uses the Retrofit instance exposed by
 * the Hilt NetworkEntryPoint on the application component, so each ApiHolder gets its own service
 * proxy.
 */
package moduleinit;

import android.content.Context;

import api.ApiService;

import app.base.BaseViewModel;

import app.network.NetworkEntryPoint;

import dagger.hilt.android.EntryPointAccessors;

public final class ApiHolder extends BaseViewModel {
    public final ApiService api;

    public ApiHolder(Context context) {
        // fromApplication works from any context because Hilt resolves the application through it.
        NetworkEntryPoint ep = EntryPointAccessors.fromApplication(context, NetworkEntryPoint.class);
        ApiService apiService = ep.getRetrofit().create(ApiService.class);
        this.api = apiService;
    }
}
