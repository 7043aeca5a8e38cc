/*
 * A shared no-op one-argument function that returns Unit; ContactAdapter passes it to
 * AvatarPanel.bindUser, so the panel's callback does nothing.
 */
package mine.guild;

public final class EmptyContactAvatarCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final EmptyContactAvatarCallback INSTANCE = new EmptyContactAvatarCallback();

    public EmptyContactAvatarCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return kotlin.Unit.INSTANCE;
    }
}
