package app.geolocation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspending-style method: the result is either a value or a suspension marker.
 */
public interface GeolocationSource {
    Object getAllLocations(String str, ContinuationImpl continuation);
}
