/*
 * Exposes user info as a Flow and a suspending refreshSession that completes with Unit.
 */
package app.auth.api;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AuthSession {
    Flow getUserInfo();

    Object refreshSession(Continuation<? super Unit> continuation);
}
