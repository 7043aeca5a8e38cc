/*
 * Wraps a File and returns that same instance from every file() call.
 */
package compress;

import java.io.File;

/** A picture to compress, by its file. */
public final class FileSource implements ImageCompressor.Source {
    private final File file;

    public FileSource(File file) {
        this.file = file;
    }

    @Override
    public File file() {
        return file;
    }
}
