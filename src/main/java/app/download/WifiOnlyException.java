package app.download;

import java.io.IOException;

/**
 * Only allows downloading this task on the wifi network type.
 */
public final class WifiOnlyException extends IOException {

    /**
     * Thrown when a download is restricted to wifi networks.
     */
    public WifiOnlyException() {
        super("Only allows downloading this task on the wifi network type!");
    }
}
