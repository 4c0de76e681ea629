/*
 * Declares a Kotlin suspend-style lookup that yields all Geolocation entries for a string
 * argument, wrapped in ApiResult.
 */
package app.geolocation;

import app.money.ApiResult;

import java.util.List;

import kotlin.coroutines.Continuation;

import location.Geolocation;

public interface GeolocationSource {
    Object getAllLocations(String str, Continuation<? super ApiResult<List<Geolocation>>> continuation);
}
