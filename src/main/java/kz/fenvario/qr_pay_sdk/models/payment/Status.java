/*
 * Base model with a numeric status id, read from "status_id", which Operation and History inherit.
 */
package kz.fenvario.qr_pay_sdk.models.payment;

import com.google.gson.annotations.SerializedName;

public class Status {


    /**
     * Known status id values to compare statusId against; the setter does not limit it to these
     * values.
     */
    public static final long NEW = 1;
    public static final long CONFIRMED = 2;
    public static final long PROCESSED = 3;
    public static final long CANCELED = 4;
    public static final long REFUND = 5;
    public static final long DELETED = 6;

    /**
     * Status identity
     */
    @SerializedName("status_id")
    private long statusId;

    /**
     * @return Status identity
     */
    public long getStatusId() {
        return statusId;
    }


    /**
     * Status identity
     *
     * @param statusId To be set
     */
    public void setStatusId(long statusId) {
        this.statusId = statusId;
    }
}
