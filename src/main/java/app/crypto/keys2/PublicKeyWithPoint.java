/*
 * Elliptic curve public key exposing its point Q and curve parameters.
 */
package app.crypto.keys2;

import org.bouncycastle.math.ec.ECPoint;

import java.security.PublicKey;

public interface PublicKeyWithPoint extends PublicKey, ParametrizedKey {
    ECPoint getQ();
}
