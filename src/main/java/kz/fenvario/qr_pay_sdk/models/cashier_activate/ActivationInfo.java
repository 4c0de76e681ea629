package kz.fenvario.qr_pay_sdk.models.cashier_activate;

import com.google.gson.annotations.SerializedName;

/**
 * Cashier information about an activation
 */
public class ActivationInfo {

    /**
     * Cashier identity
     */
    @SerializedName("cash_desk_id")
    private long cashDeskId;
    /**
     * a point ID, device of which was activated
     */
    @SerializedName("point_id")
    private long pointId;

    /**
     * @return Cashier identity
     */
    public long getCashDeskId() {
        return cashDeskId;
    }

    /**
     * @return a point ID, device of which was activated
     */
    public long getPointId() {
        return pointId;
    }

    /**
     * Cashier identity
     *
     * @param cashDeskId To be set
     */
    public void setCashDeskId(long cashDeskId) {
        this.cashDeskId = cashDeskId;
    }

    /**
     * a point ID, device of which was activated
     *
     * @param pointId To be set
     */
    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    @Override
    public String toString() {
        // Field names here are the Java names, not the aliased JSON keys.
        return "ActivationInfo{" +
                "cashDeskId=" + cashDeskId +
                ", pointId=" + pointId +
                '}';
    }
}
