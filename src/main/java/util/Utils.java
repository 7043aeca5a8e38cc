package util;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Small helpers of the screens: the ARouter postcard of a path.
 */
public final class Utils {
    private Utils() {
    }

    public static Postcard postcard(String path) {
        return ARouter.getInstance().build(path);
    }
}
