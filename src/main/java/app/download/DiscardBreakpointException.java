/*
 * An IOException signalling that a partial download cannot be resumed and must restart from the
 * first byte.
 */
package app.download;

import java.io.IOException;

public final class DiscardBreakpointException extends IOException {

    public DiscardBreakpointException() {
        super("Discard breakpoint because of on this special case, "
                + "we have to download from beginning");
    }
}
