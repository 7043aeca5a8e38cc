/*
 * Glide Resource around a File, produced by FileResourceDecoder. get returns the wrapped file, and
 * recycle releases nothing.
 */
package app.image.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import java.io.File;

/** A resource wrapping an already loaded file. */
public final class FileResource implements Resource<File>  {
    public final File file;

    public FileResource(File file) {
        // A null file fails here, at construction, rather than when the file is used later.
        this.file = Preconditions.checkNotNull(file);
    }

    @Override
    public final Class<File> getResourceClass() {
        return (Class<File>) file.getClass();
    }

    @NonNull
    @Override
    public final File get() {
        return file;
    }

    @Override
    public final int getSize() {
        // A fixed size of 1 counts every file as a single unit, whatever its length on disk.
        return 1;
    }

    @Override
    public final void recycle() {
        // Do nothing.
    }
}
