/*
 * Private key exposing value x along with its domain parameters.
 */
package app.crypto.keys2;

import java.math.BigInteger;
import java.security.PrivateKey;

public interface DomainPrivateKeyValue extends PrivateKey, KeyWithDomainParameters {
    BigInteger getX();
}
