/*
 * Static shortcuts to ARouter's shared instance, so callers reach the router and start a route by
 * path through one class; the private constructor keeps it from being instantiated.
 */
package router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The screens' way into ARouter: the router instance, and a postcard for a path built on it.
 */
public final class ArouterRouter {

    private ArouterRouter() {
    }

    public static ARouter getInstance() {
        return ARouter.getInstance();
    }

    /** ARouter.getInstance().build(path). */
    public static Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }
}
