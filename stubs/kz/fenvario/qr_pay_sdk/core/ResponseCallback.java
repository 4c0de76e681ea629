package kz.fenvario.qr_pay_sdk.core;

import java.util.List;

import kz.fenvario.qr_pay_sdk.models.error.Error;
import okhttp3.Headers;

/**
 * Stand-in for the QR pay SDK's result callback (the SDK is not served), as HttpHandler calls it:
 * a success with the response headers and body, a server error list with the HTTP code, or an
 * exception.
 */
public interface ResponseCallback<T> {

    void onSuccess(Headers headers, T body);

    void onFailure(List<Error> errors, int code);

    void onException(Exception e);
}
