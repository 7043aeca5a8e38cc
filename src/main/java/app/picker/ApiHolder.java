/*
 * Builds a RoomApi once, at construction, from the Retrofit instance that the application's Hilt
 * NetworkEntryPoint exposes.
 */
package app.picker;

import android.content.Context;

import app.network.NetworkEntryPoint;

import room.api.RoomApi;

public final class ApiHolder {


    public RoomApi api;

    public ApiHolder(Context context) {
        api = dagger.hilt.android.EntryPointAccessors.fromApplication(context, NetworkEntryPoint.class).getRetrofit().create(RoomApi.class);
    }


}
