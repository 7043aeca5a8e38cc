/*
 * Decides for each file path whether the picture should be compressed.
 */
package filter;

import android.text.TextUtils;

import compress.CompressFilter;

/** Compresses every picture but GIFs (which would lose their animation). */
public final class DefaultCompressFilter implements CompressFilter {
    @Override
    public boolean shouldCompress(String path) {
        // Null or empty paths are not compressed, and the extension test ignores case, so "A.GIF"
        // is skipped too.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
