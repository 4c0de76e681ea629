/*
 * Diffie-Hellman private key carrying ElGamal parameters and exposing value x.
 */
package app.crypto.keys2;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPrivateKey;

public interface DhPrivateKeyValue extends DHPrivateKey, DhKeyWithParameters {
    @Override
    BigInteger getX();
}
