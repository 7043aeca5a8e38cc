/*
 * Sets the allowed digests on a keystore key spec builder in one call.
 */
package app.compat;

import android.security.keystore.KeyGenParameterSpec;

public final class DigestHelper {
    public static void applyDigests(KeyGenParameterSpec.Builder builder, String[] digests) {
        builder.setDigests(digests);
    }
}
