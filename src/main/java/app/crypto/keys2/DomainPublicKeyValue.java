/*
 * Public key exposing value y along with its domain parameters.
 */
package app.crypto.keys2;

import java.math.BigInteger;
import java.security.PublicKey;

public interface DomainPublicKeyValue extends PublicKey, KeyWithDomainParameters {
    BigInteger getY();
}
