/*
 * Private key that yields private and public copies plus a second private key.
 */
package app.crypto.keys2;

import java.security.PrivateKey;
import java.security.PublicKey;

public interface PrivateKeyPairHolder extends PrivateKey {
    PrivateKey getPrivateCopy();

    PublicKey getPublicCopy();

    PrivateKey getSecondPrivateKey();
}
