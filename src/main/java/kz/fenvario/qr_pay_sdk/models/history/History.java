package kz.fenvario.qr_pay_sdk.models.history;

import java.math.BigDecimal;

import kz.fenvario.qr_pay_sdk.models.payment.Status;

import com.google.gson.annotations.SerializedName;

/**
 * A record in operation history
 */
public class History extends Status {

    /**
     * Operation identity
     */
    private long id;
    /**
     * Not aliased, so it maps from the key named merchant; null when absent.
     */
    private Merchant merchant;
    /**
     * Execution date and time
     */
    @SerializedName("done_date")
    private String doneDate;
    /**
     * Operation creation date and time
     */
    @SerializedName("create_date")
    private String createDate;
    /**
     * Operation amount
     */
    private BigDecimal amount;

    /**
     * @return Operation amount
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * @return Operation creation date and time
     */
    public String getCreateDate() {
        return createDate;
    }

    /**
     * @return Execution date and time
     */
    public String getDoneDate() {
        return doneDate;
    }

    /**
     * @return Operation identity
     */
    public long getId() {
        return id;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    /**
     * Operation amount
     *
     * @param amount To be set
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * Operation creation date and time
     *
     * @param createDate To be set
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Execution date and time
     *
     * @param doneDate To be set
     */
    public void setDoneDate(String doneDate) {
        this.doneDate = doneDate;
    }

    /**
     * Operation identity
     *
     * @param id To be set
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @param merchant To be set
     */
    public void setMerchant(Merchant merchant) {
        this.merchant = merchant;
    }

    @Override
    public String toString() {
        // Omits the inherited statusId; dates are the raw strings as received.
        return "History{" +
                "id=" + id +
                ", Merchant='" + merchant + '\'' +
                ", doneDate='" + doneDate + '\'' +
                ", createDate='" + createDate + '\'' +
                ", amount=" + amount +
                '}';
    }
}
