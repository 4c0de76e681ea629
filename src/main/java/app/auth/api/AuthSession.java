package app.auth.api;

import Wg.Y_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface AuthSession {
    Y_2 getUserInfo();

    /**
     * Suspend call that renews the session.
     */
    Object refreshSession(SuspendLambda suspendLambda);
}
