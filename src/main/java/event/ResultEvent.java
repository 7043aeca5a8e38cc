/*
 * An immutable holder of one message string, set at construction.
 */
package event;

/**
 * The outcome of a successful account request, carried by SmsViewModel.resultData.
 */
public final class ResultEvent {
    public final String msg;

    public ResultEvent(String msg) {
        this.msg = msg;
    }
}
