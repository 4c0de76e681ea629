/*
 * Coroutine continuation for LocationRepository.getAllLocations. When the coroutine resumes, it
 * stores the result, flags the label, and calls back into the repository method with itself, so
 * that method can continue from its saved state.
 */
package app.geolocation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.geolocation.data.GeolocationRepositoryImpl", f = "GeolocationRepository.kt", l = {33}, m = "getAllLocations")
public final class GetAllLocationsContinuation extends ContinuationImpl {
  public Object result;
  // Index of the suspension point to resume at. Resuming sets its sign bit.
  public int label;
  public final LocationRepository repository;

  public GetAllLocationsContinuation(LocationRepository o, ContinuationImpl continuation) {
    super(continuation);
    this.repository = o;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks the call as a resumption.
    this.label |= Integer.MIN_VALUE;
    // The method's return value is passed straight back to the coroutine machinery. The string
    // argument is null here.
    return this.repository.getAllLocations(null, this);
  }
}
