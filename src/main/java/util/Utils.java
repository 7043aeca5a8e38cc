/*
 * Two static helpers: an ARouter postcard built from a route path, and a StringBuilder preloaded
 * with alternating labels and values.
 */
package util;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Small helpers of the screens: the ARouter postcard of a path; a log line of labels and values.
 */
public final class Utils {
    private Utils() {
    }

    public static Postcard postcard(String path) {
        return ARouter.getInstance().build(path);
    }

    /** label1 value1 label2 value2 label3, in a builder the caller goes on appending to. */
    public static StringBuilder labeled(String label1, String value1, String label2, String value2, String label3) {
        // The parts are joined with no separators, and a null argument appends the text "null".
        return new StringBuilder().append(label1).append(value1).append(label2).append(value2).append(label3);
    }
}
