package kz.fenvario.qr_pay_sdk.models.history;

import com.google.gson.annotations.SerializedName;

/**
 * A customer point of the user
 */
public class Point extends PointStatus{

    /**
     * Point identity
     */
    private long id;
    /**
     * Owner identity
     */
    @SerializedName("merchant_id")
    private long merchantId;
    /**
     * Point name
     */
    private String name;
    /**
     * Point address
     */
    private String address;
    /**
     * Point creation date
     */
    @SerializedName("create_time")
    private String createTime;
    /**
     * Knp code
     */
    @SerializedName("knp_id")
    private Integer knpId;


    /**
     * Get address
     */
    public String getAddress() {
        return address;
    }

    /**
     * Get createTime
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * Get id
     */
    public long getId() {
        return id;
    }

    /**
     * Get knpId
     */
    public Integer getKnpId() {
        return knpId;
    }

    /**
     * Get merchantId
     */
    public long getMerchantId() {
        return merchantId;
    }

    /**
     * Get name
     */
    public String getName() {
        return name;
    }

    /**
     * Set address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Set createTime
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Set id
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Set knpId
     */
    public void setKnpId(Integer knpId) {
        this.knpId = knpId;
    }

    /**
     * Set merchantId
     */
    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Set name
     */
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Includes the inherited status, unlike the other fields which are declared here.
        return "Point{" +
                "id=" + id +
                ", merchantId=" + merchantId +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", createTime='" + createTime + '\'' +
                ", status='" + getStatus() + '\'' +
                ", knpId=" + knpId +
                '}';
    }
}
