package kz.fenvario.qr_pay_sdk.models.cashier_activate;

import com.google.gson.annotations.SerializedName;

/**
 * QR-code
 */
public class QRCode {

    /**
     * QR-code
     */
    @SerializedName("qr_code")
    private String QRCode;
    /**
     * @return QR-code
     */
    public String getQRCode() {
        // Null when the qr_code key is absent from the data.
        return QRCode;
    }

    /**
     * QR-code
     *
     * @param QRCode To be set
     */
    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

}
