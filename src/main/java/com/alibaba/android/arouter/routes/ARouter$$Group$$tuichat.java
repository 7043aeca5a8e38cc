/*
 * Filled on first navigation under "/tuichat/". loadGroup copies the one matching ROUTES row,
 * keyed by this exact name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route group "tuichat" of the app's route index (ARouter$$Root$$app).
 */
public class ARouter$$Group$$tuichat implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        ARouter$$Root$$app.loadGroup("tuichat", atlas);
    }
}
