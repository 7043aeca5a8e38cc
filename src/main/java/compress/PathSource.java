/*
 * Builds a new File from the stored path on every file() call, without checking that the file
 * exists.
 */
package compress;

import java.io.File;

/** A picture to compress, by its path. */
public final class PathSource implements ImageCompressor.Source {
    private final String path;

    public PathSource(String path) {
        this.path = path;
    }

    @Override
    public File file() {
        return new File(path);
    }
}
