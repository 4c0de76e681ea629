/*
 * Declares a Unit signal stream that can be observed and fired as a suspend call.
 */
package app.events.flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.SharedFlow;

public interface UnitEventSource {
    SharedFlow getFlow();
    Object emit(Continuation coroutine);
}
