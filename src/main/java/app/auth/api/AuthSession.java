package app.auth.api;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface AuthSession {
    Flow getUserInfo();

    /**
     * Suspend call that renews the session.
     */
    Object refreshSession(SuspendLambda suspendLambda);
}
