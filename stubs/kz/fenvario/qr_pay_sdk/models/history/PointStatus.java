package kz.fenvario.qr_pay_sdk.models.history;

/**
 * Stand-in for the QR pay SDK's point status base (the SDK is not served): the status Point
 * prints.
 */
public class PointStatus {

    private String status;

    public String getStatus() {
        return status;
    }
}
