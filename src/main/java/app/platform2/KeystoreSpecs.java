/*
 * Returns an unbuilt keystore key spec builder for an alias; callers add parameters and call
 * build().
 */
package app.platform2;

import android.security.keystore.KeyGenParameterSpec;

public final class KeystoreSpecs {
    // Purpose 3 allows both encryption and decryption.
    public static final KeyGenParameterSpec.Builder keyGenBuilder(String keystoreAlias) {
        return new KeyGenParameterSpec.Builder(keystoreAlias, 3);
    }
}
