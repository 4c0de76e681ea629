package my.beeline.hub.feature.mobileid.api;

import config.MobileIdConfig;

import kotlin.coroutines.Continuation;

import session.Session;

import usertype.UserTypeRequest;

/**
 * Methods that take a Continuation are suspending calls; the rest complete synchronously.
 */
public interface MobileIdApi {
    Object checkStatus(String first, String second, Continuation continuation);

    Session createSession(String first, String second);

    Object requestOtp(String first, String second, Continuation continuation);

    Object resendOtp(String first, String second, Continuation continuation);

    MobileIdConfig loadConfig(String value);

    Object submitRequest(UserTypeRequest userTypeRequest);

    Object verifyOtp(String first, String second, Continuation continuation);

    Object sendRequest(String value, UserTypeRequest userTypeRequest);
}
