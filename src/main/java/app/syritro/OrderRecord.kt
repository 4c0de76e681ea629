/*
 * Holds one order row parsed by Gson from the keys given in @SerializedName, with equals and
 * hashCode by value over all seven fields. The companion builds a copy that differs only in
 * createdDate. The source record stays unchanged, since every property is a val.
 */
package app.syritro

import com.google.gson.annotations.SerializedName

class OrderRecord(
    @SerializedName("idNumber")
    val idNumber: Int,
    @SerializedName("caseType")
    val caseType: String?,
    @SerializedName("caseType3")
    val caseType3: String?,
    @SerializedName("createdDate")
    val createdDate: String?,
    @SerializedName("condition")
    val condition: String?,
    @SerializedName("topicId")
    val topicId: Int?,
    @SerializedName("type")
    val type: FixOrderState,
) {
    /**
     * topicId is a nullable Int, so a missing topic adds 0, the same as a topicId of 0. equals
     * still tells those two cases apart.
     */
    override fun hashCode(): Int {
        var result = idNumber.hashCode()
        result = 31 * result + (caseType?.hashCode() ?: 0)
        result = 31 * result + (caseType3?.hashCode() ?: 0)
        result = 31 * result + (createdDate?.hashCode() ?: 0)
        result = 31 * result + (condition?.hashCode() ?: 0)
        result = 31 * result + (topicId?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderRecord) return false

        if (idNumber != other.idNumber) return false
        if (caseType != other.caseType) return false
        if (caseType3 != other.caseType3) return false
        if (createdDate != other.createdDate) return false
        if (condition != other.condition) return false
        if (topicId != other.topicId) return false
        if (type != other.type) return false

        return true
    }

    override fun toString(): String {
        return "SyriTroOrder(" +
                "idNumber=$idNumber, " +
                "caseType=$caseType, " +
                "caseType3=$caseType3, " +
                "createdDate=$createdDate, " +
                "condition=$condition, " +
                "topicId=$topicId, " +
                "type=$type" +
                ")"
    }

    companion object {
        @JvmStatic
        fun withCreatedDate(record: OrderRecord, createdDate: String?): OrderRecord {
            // Every other field is passed straight from record, so the copy refers to the same
            // values.
            return OrderRecord(
                idNumber = record.idNumber,
                caseType = record.caseType,
                caseType3 = record.caseType3,
                createdDate = createdDate,
                condition = record.condition,
                topicId = record.topicId,
                type = record.type
            )
        }
    }
}
