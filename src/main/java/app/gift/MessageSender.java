package app.gift;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The room's chat input for the dialogs of a room screen: send(name, ...) puts "@name " into the
 * input of the room screen that is open (the user card's @-mention).
 */
public final class MessageSender {
    /** Set by the open room screen: takes the text to put into its chat input. */
    public static Function1<? super String, Unit> input;

    private MessageSender() {
    }

    /** Mentions a user in the chat input; sendNow sends the text at once, whisper is not used. */
    public static void send(String userName, boolean sendNow, boolean whisper) {
        Function1<? super String, Unit> target = input;
        if (target != null) {
            target.invoke("@" + userName + " ");
        }
    }
}
