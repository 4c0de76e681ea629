package app.crypto.keys2;

import curve.CurvePoint;

import java.security.PublicKey;

/**
 * Public key given by curve point Q, together with its curve parameters.
 */
public interface PublicKeyWithPoint extends PublicKey, ParametrizedKey {
    CurvePoint getQ();
}
