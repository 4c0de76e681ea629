package app.geolocation;

import java.util.List;

import app.money.ApiResult;
import kotlin.coroutines.Continuation;
import location.Geolocation;

/**
 * Suspending-style method: the result is either a value or a suspension marker.
 */
public interface GeolocationSource {
    Object getAllLocations(String str, Continuation<? super ApiResult<List<Geolocation>>> continuation);
}
