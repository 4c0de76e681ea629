package kz.fenvario.qr_pay_sdk.models.error;

/**
 * Stand-in for the QR pay SDK's server error (the SDK is not served): one element of an error
 * body's list.
 */
public class Error {

    private String message;

    public String getMessage() {
        return message;
    }
}
