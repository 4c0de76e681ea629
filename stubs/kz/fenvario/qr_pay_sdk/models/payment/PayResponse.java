package kz.fenvario.qr_pay_sdk.models.payment;

/**
 * Stand-in for the QR pay SDK's payment answer (the SDK is not served): the operation made.
 */
public class PayResponse {

    private Operation operation;

    public Operation getOperation() {
        return operation;
    }
}
