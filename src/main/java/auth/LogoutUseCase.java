/*
 * Suspending logout whose result, delivered through the continuation, is a Resource wrapping a
 * ResponseBody.
 */
package auth;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import my.beeline.hub.data.models.custom.Resource;

public interface LogoutUseCase {
    Object logout(Continuation<?super Resource<? extends ResponseBody>> continuation);
}
