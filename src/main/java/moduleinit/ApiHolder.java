package moduleinit;

import android.content.Context;

import api.ApiService;

import base.BaseViewModel;

import app.picker.NetworkEntryPoint;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Obtains the network entry point from the context and builds the API service once at
 * construction.
 */
public final class ApiHolder extends BaseViewModel {
    public final ApiService api;

    public ApiHolder(Context context) {
        NetworkEntryPoint ep = dagger.hilt.android.EntryPointAccessors.fromApplication(context, NetworkEntryPoint.class);
        ApiService apiService = ep.serviceFactory().b(ApiService.class);
        this.api = apiService;
    }
}
