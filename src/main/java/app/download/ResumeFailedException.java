/*
 * An IOException raised when resuming a download fails, embedding the string form of the
 * okdownload ResumeFailedCause in its message.
 */
package app.download;

import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.io.IOException;

public final class ResumeFailedException extends IOException {

    public ResumeFailedException(ResumeFailedCause cause) {
        super("Resume failed because of " + cause);
    }
}
