package kz.fenvario.qr_pay_sdk.models.payment;

import java.util.Map;

/**
 * Stand-in for the QR pay SDK's checked fields (the SDK is not served): field id to value, as the
 * payment sends them back.
 */
public class FieldsMap {

    private Map<String, Object> fields;

    public Map<String, Object> getFields() {
        return fields;
    }
}
