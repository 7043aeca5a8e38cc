/*
 * Carries one int code. The field is public and mutable, so a receiver can change it.
 */
package data;

/**
 * EventBus event about the account screens; ChangeMobileActivity closes on code 1.
 */
public final class AccountEvent {
    public int code;

    public AccountEvent(int code) {
        this.code = code;
    }
}
