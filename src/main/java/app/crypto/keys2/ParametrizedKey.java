/*
 * Type for keys that return elliptic curve parameters.
 */
package app.crypto.keys2;

import org.bouncycastle.jce.spec.ECParameterSpec;

public interface ParametrizedKey {
    ECParameterSpec getParameters();
}
