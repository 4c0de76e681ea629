package kz.fenvario.qr_pay_sdk.models.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Operation information
 */
public class Operation extends Status {

    /**
     * Operation identity
     */
    @SerializedName("operation_id")
    private long operationId;
    
    /**
     * @return Operation identity
     */
    public long getOperationId() {
        // Zero when operation_id was absent.
        return operationId;
    }
    /**
     * Operation identity
     *
     * @param operationId To be set
     */
    public void setOperationId(long operationId) {
        this.operationId = operationId;
    }
}
