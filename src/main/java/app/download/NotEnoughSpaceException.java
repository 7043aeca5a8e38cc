/*
 * An IOException reporting that free storage is smaller than a download needs, with the free
 * figure printed before the required one.
 */
package app.download;

import java.io.IOException;

public final class NotEnoughSpaceException extends IOException {

    public NotEnoughSpaceException(long requireSpace, long freeSpace) {
        super("There is Free space less than Require space: " + freeSpace + " < " + requireSpace);
    }
}
