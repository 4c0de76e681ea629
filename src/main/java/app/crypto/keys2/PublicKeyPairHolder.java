/*
 * Public key type that returns a first and a second public key.
 */
package app.crypto.keys2;

import java.security.PublicKey;

public interface PublicKeyPairHolder extends PublicKey {
    PublicKey getPublicFirst();

    PublicKey getPublicSecond();
}
