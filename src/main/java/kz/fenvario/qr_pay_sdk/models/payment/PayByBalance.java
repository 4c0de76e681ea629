/*
 * Request model for paying from the account balance. It holds a QR code string and a map of field
 * values keyed by field id, and inherits its account data, such as the partner, from BaseAccount.
 */
package kz.fenvario.qr_pay_sdk.models.payment;

import java.util.Map;

import kz.fenvario.qr_pay_sdk.models.auth.BaseAccount;

import com.google.gson.annotations.SerializedName;

/**
 * Payment from the account balance
 */
public class PayByBalance extends BaseAccount{

    /**
     * Key - id, Fields values
     */
    private Map<String, Object> fields;
    /**
     * QR-code
     */
    @SerializedName("qr_code")
    private String qrCode;


    /**
     * Get fields
     */
    public Map<String, Object> getFields() {
        return fields;
    }

    /**
     * Get qrCode
     */
    public String getQrCode() {
        return qrCode;
    }

    /**
     * Set fields
     */
    public void setFields(Map<String, Object> fields) {
        this.fields = fields;
    }

    /**
     * Set qrCode
     */
    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    @Override
    public String toString() {
        // Adds the partner inherited from BaseAccount alongside this class's own fields.
        return "PayByBalance{" +
                "fields=" + fields +
                ", qrCode='" + qrCode + '\'' +
                ",partner='" +super.getPartner()+ '\'' +
                '}';
    }
}
