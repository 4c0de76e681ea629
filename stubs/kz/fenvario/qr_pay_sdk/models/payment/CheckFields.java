package kz.fenvario.qr_pay_sdk.models.payment;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for the QR pay SDK's fields check request (the SDK is not served): the QR code and the
 * values of its fields.
 */
public class CheckFields {

    private Map<String, Object> fields;
    @SerializedName("qr_code")
    private String qrCode;

    public Map<String, Object> getFields() {
        return fields;
    }

    public void setFields(Map<String, Object> fields) {
        this.fields = fields;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
