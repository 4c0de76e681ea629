package kz.fenvario.qr_pay_sdk.models.auth;

/**
 * Stand-in for the QR pay SDK's account base (the SDK is not served): the partner a request is
 * made for.
 */
public class BaseAccount {

    private String partner;

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }
}
