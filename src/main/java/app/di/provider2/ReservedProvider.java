package app.di.provider2;

import app.di30.FeatureMarker;

/**
 * Implements FeatureMarker with an empty body, adding no members or behaviour.
 */
public final class ReservedProvider implements FeatureMarker {
}
