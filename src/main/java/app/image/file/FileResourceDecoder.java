/*
 * Glide ResourceDecoder that passes a File through unchanged. handles accepts every source, and
 * decode wraps the source in a FileResource, ignoring width, height and options.
 */
package app.image.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

/**
 * Decodes a file originating from any model data from a file.
 */
public final class FileResourceDecoder implements ResourceDecoder<File, File> {

    @Override
    public final boolean handles(@NonNull File source, @NonNull Options options) throws IOException {
        // Always true, so this decoder takes every File source it is offered.
        return true;
    }

    @Override
    public final Resource<File> decode(@NonNull File source, int width, int height,
                                       @NonNull Options options) throws IOException {

        // No file I/O happens here; the source is only wrapped, so the file's contents are never
        // checked.
        return new FileResource(source);
    }
}
