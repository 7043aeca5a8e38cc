/*
 * Looks up the ApiService once, at construction, through Hilt's application-level entry point, and
 * keeps it in a final field.
 */
package app.decoration.ui;

import android.content.Context;

import app.di.ApiEntryPoint;
import dagger.hilt.android.EntryPointAccessors;

import repository.ApiService;

public final class ApiServiceHolder {
    public final ApiService apiService;

    public ApiServiceHolder(Context context) {
        Object api = EntryPointAccessors.fromApplication(context, ApiEntryPoint.class).component().api(ApiService.class);
        this.apiService = (ApiService) api;
    }
}
