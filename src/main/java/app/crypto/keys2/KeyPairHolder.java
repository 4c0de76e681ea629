/*
 * Key type that holds both a private and a public key.
 */
package app.crypto.keys2;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;

public interface KeyPairHolder extends Key {
    PrivateKey getPrivateKey();

    PublicKey getPublicKey();
}
