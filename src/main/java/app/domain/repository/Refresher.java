/*
 * One suspending refresh call, whose completion value is typed only as Object.
 */
package app.domain.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface Refresher {
    Object refresh(ContinuationImpl continuation);
}
