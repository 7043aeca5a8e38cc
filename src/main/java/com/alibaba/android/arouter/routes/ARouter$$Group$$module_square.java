/*
 * ARouter fills this group on first navigation under "/module_square/". loadGroup copies only the
 * ROUTES rows with that first path segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route group "module_square" of the app's route index (ARouter$$Root$$app).
 */
public class ARouter$$Group$$module_square implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        ARouter$$Root$$app.loadGroup("module_square", atlas);
    }
}
