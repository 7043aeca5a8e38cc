package app.common.async;

import api.CommonApi;

import kotlin.jvm.internal.Intrinsics;

import model.BaseModel;

public final class ApiViewModel  extends BaseModel {
    public CommonApi api;

    /**
     * Throws if api was not set before use.
     */
    public final CommonApi getApi() {
        CommonApi api = this.api;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mApi");
            throw null;
        }

        return api;
    }
}
