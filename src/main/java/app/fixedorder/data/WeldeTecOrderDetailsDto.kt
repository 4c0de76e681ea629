/*
 * Holds the order details JSON that Gson fills by reflection, so any key absent from the response
 * leaves its field null. The nested enum and Visit class carry the visit state and visitor contact
 * data that the repository maps into the domain model.
 */
package app.fixedorder.data

import com.google.gson.annotations.SerializedName

/**
 * Data model для деталей заявки на фикс интернет
 * Maps JSON response from GET /orderdetails
 */
class WeldeTecOrderDetailsDto {
    @SerializedName("orderId")
    val orderId: Int? = null

    @SerializedName("orderType")
    val orderType: String? = null

    @SerializedName("orderCreatedDate")
    val orderCreatedDate: String? = null

    @SerializedName("orderCreatedTime")
    val orderCreatedTime: String? = null

    /**
     * The repository's mapping throws on any other value or on null, so a new server status needs
     * a matching branch there.
     */
    @SerializedName("orderStatusKey")
    val orderStatusKey: String? = null  // "IN_PROGRESS", "COMPLETED", "CANCELLED"

    @SerializedName("orderCondition")
    val orderCondition: OrderCondition? = null

    @SerializedName("visit")
    val visit: Visit? = null

    @SerializedName("canClose")
    val canClose: Boolean? = null

    /**
     * Gson maps the lowercase JSON strings onto these constants, and an unrecognised string leaves
     * orderCondition null.
     */
    enum class OrderCondition {

        @SerializedName("new")
        NEW,

        @SerializedName("progress")
        IN_PROGRESS,

        @SerializedName("final")
        FINAL,

        @SerializedName("closed")
        CLOSED
    }

    class Visit {
        @SerializedName("visitTime")
        val visitTime: String? = null

        @SerializedName("firstName")
        val firstName: String? = null

        @SerializedName("phone")
        val phone: String? = null
    }
}
