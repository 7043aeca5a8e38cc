/*
 * An IOException for an HTTP response code the download code does not handle, with the code and
 * the current byte offset in the message.
 */
package app.download;

import java.io.IOException;

public final class UnhandledResponseCodeException extends IOException {

    public UnhandledResponseCodeException(int responseCode, long offset) {
        super("Response code can't handled on internal " + responseCode
                + " with current offset " + offset);
    }
}
