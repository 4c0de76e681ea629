/*
 * Holds one order entry read from JSON by Gson, where each property carries its @SerializedName
 * key. equals, hashCode and toString cover all eight fields, including the three private ones that
 * code outside the class cannot read.
 */
package app.syritro

import com.google.gson.annotations.SerializedName

/**
 * No constructor takes values, so a plain instance holds 0 and nulls. Other values arrive only
 * when the fields are set reflectively, as Gson does when it parses JSON with these keys.
 */
class ImsOrder {
    @SerializedName("orderId")
    val orderId: Int = 0

    @SerializedName("createdAt")
    val createdAt: String? = null

    @SerializedName("updatedAt")
    private val updatedAt: String? = null

    @SerializedName("status")
    val status: String? = null

    @SerializedName("statusDate")
    private val statusDate: String? = null

    @SerializedName("statusTimeLine")
    private val statusTimeLine: String? = null

    @SerializedName("topicId")
    val topicId: Int = 0

    @SerializedName("topicDescription")
    val topicDescription: String? = null

    /**
     * Mixes the fields in the same order that equals checks them. A null adds 0, and 31*result
     * wraps around silently in Int arithmetic, which still gives a usable hash.
     */
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (statusDate?.hashCode() ?: 0)
        result = 31 * result + (statusTimeLine?.hashCode() ?: 0)
        result = 31 * result + topicId.hashCode()
        result = 31 * result + (topicDescription?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImsOrder) return false

        if (orderId != other.orderId) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (status != other.status) return false
        if (statusDate != other.statusDate) return false
        if (statusTimeLine != other.statusTimeLine) return false
        if (topicId != other.topicId) return false
        if (topicDescription != other.topicDescription) return false

        return true
    }

    override fun toString(): String {
        return "SyriTroIms(" +
                "orderId=$orderId, " +
                "createdAt=$createdAt, " +
                "updatedAt=$updatedAt, " +
                "status=$status, " +
                "statusDate=$statusDate, " +
                "statusTimeLine=$statusTimeLine, " +
                "topicId=$topicId, " +
                "topicDescription=$topicDescription" +
                ")"
    }
}
