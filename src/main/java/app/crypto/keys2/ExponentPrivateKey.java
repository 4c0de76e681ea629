/*
 * Private key exposing value d alongside elliptic curve parameters.
 */
package app.crypto.keys2;

import java.math.BigInteger;
import java.security.PrivateKey;

public interface ExponentPrivateKey extends PrivateKey, ParametrizedKey {
    BigInteger getD();
}
