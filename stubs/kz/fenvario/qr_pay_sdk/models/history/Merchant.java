package kz.fenvario.qr_pay_sdk.models.history;

/**
 * Stand-in for the QR pay SDK's merchant of a history record (the SDK is not served).
 */
public class Merchant {

    private long id;
    private String name;

    @Override
    public String toString() {
        return "Merchant{id=" + id + ", name='" + name + "'}";
    }
}
