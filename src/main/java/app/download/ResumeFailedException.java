package app.download;

import downloadcause.ResumeFailureReason;

import java.io.IOException;

public final class ResumeFailedException extends IOException {

    /**
     * The message carries the resume failure reason via its string form.
     */
    public ResumeFailedException(ResumeFailureReason cause) {
        super("Resume failed because of " + cause);
    }
}
