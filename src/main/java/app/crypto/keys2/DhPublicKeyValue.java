/*
 * Diffie-Hellman public key carrying ElGamal parameters and exposing value y.
 */
package app.crypto.keys2;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPublicKey;

public interface DhPublicKeyValue extends DHPublicKey, DhKeyWithParameters {
    @Override
    BigInteger getY();
}
