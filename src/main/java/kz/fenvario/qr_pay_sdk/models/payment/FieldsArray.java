package kz.fenvario.qr_pay_sdk.models.payment;

import com.google.gson.annotations.SerializedName;

/**
 * A merchant name together with the list of fields it asks for.
 */
public class FieldsArray {

    /**
     * Field list
     */
    private Field[] fields;
    /**
     * Merchant name
     */
    @SerializedName("merchant_name")
    private String serviceName;
    
    /**
     * @return Field list
     */
    public Field[] getFields() {
        // Returns the stored array itself; null when fields were absent.
        return fields;
    }
    /**
     * @return Merchant name
     */
    public String getServiceName() {
        return serviceName;
    }
    /**
     * Field list
     *
     * @param fields To be set
     */
    public void setFields(Field[] fields) {
        this.fields = fields;
    }
    /**
     * Merchant name
     *
     * @param serviceName To be set
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
