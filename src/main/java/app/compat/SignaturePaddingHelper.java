/*
 * Sets the allowed signature padding schemes on a keystore key spec builder in one call.
 */
package app.compat;

import android.security.keystore.KeyGenParameterSpec;

public final class SignaturePaddingHelper {
    public static void applySignaturePaddings(KeyGenParameterSpec.Builder builder, String[] paddings) {
        builder.setSignaturePaddings(paddings);
    }
}
