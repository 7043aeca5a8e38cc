/*
 * Allows compression for any non-empty path except those ending in .gif, compared
 * case-insensitively.
 */
package app.renvarex;

import android.text.TextUtils;

import compress.CompressFilter;

public final class GifExcludingFilter implements CompressFilter {
    @Override
    public final boolean shouldCompress(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
