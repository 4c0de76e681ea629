package app.crypto.keys2;

import spec.CurveParameters;

/**
 * Key whose curve parameters are read through getParameters.
 */
public interface ParametrizedKey {
    CurveParameters getParameters();
}
