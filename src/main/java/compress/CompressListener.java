/*
 * ImageCompressor calls onStart once per source, then either onSuccess with the result file or
 * onError.
 */
package compress;

import java.io.File;

/** Told how the compression of one source went: the compressed (or untouched) file, or an error. */
public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError();
}
