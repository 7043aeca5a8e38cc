/*
 * Creates a keystore KeyGenParameterSpec builder for the given key alias and purpose bit flags.
 */
package app.compat;

import android.security.keystore.KeyGenParameterSpec;

public final class KeySpecBuilderFactory {
    public static KeyGenParameterSpec.Builder createBuilder(String alias, int purposes) {
        return new KeyGenParameterSpec.Builder(alias, purposes);
    }
}
