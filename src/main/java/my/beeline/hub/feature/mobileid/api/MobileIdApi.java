/*
 * Declares the Mobile ID network calls. Session creation returns an RxJava Single of KeycloakToken
 * and config loading returns a Completable. The status, OTP and request calls are suspend-style
 * methods that take a Continuation and return Object.
 */
package my.beeline.hub.feature.mobileid.api;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.coroutines.Continuation;

public interface MobileIdApi {
    Object checkStatus(String first, String second, Continuation continuation);

    Single<KeycloakToken> createSession(String first, String second);

    Object requestOtp(String first, String second, Continuation continuation);

    Object resendOtp(String first, String second, Continuation<? super KeycloakToken> continuation);

    Completable loadConfig(String value);

    Object submitRequest(Continuation continuation);

    Object verifyOtp(String first, String second, Continuation continuation);

    Object sendRequest(String value, Continuation continuation);
}
