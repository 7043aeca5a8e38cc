/*
 * A mutable event whose no-argument constructor fills in TYPE_VERIFIED; the other constructor
 * takes any type.
 */
package event;

/**
 * Posted on the EventBus when the SMS identity check has passed. The verification screens close on
 * type 2, which is what a passed check carries.
 */
public final class AuthEvent {
    public static final int TYPE_VERIFIED = 2;

    public int type;

    public AuthEvent() {
        this(TYPE_VERIFIED);
    }

    public AuthEvent(int type) {
        this.type = type;
    }
}
