/*
 * A Gson-mapped support order record whose fields match JSON keys through SerializedName. Every
 * field is a nullable string that stays null when its key is absent, and dates remain unparsed
 * text.
 */
package support

import com.google.gson.annotations.SerializedName

class SupportOrder {
    @SerializedName("orderId")
    var orderId: String? = null

    @SerializedName("startDate")
    var startDate: String? = null

    @SerializedName("closeDate")
    var closeDate: String? = null

    @SerializedName("created")
    var created: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("statusKey")
    var statusKey: String? = null

    @SerializedName("topic")
    var topic: String? = null

    @SerializedName("topicKey")
    var topicKey: String? = null

    @SerializedName("category")
    var category: String? = null

    @SerializedName("categoryKey")
    var categoryKey: String? = null

    @SerializedName("fttbLogin")
    var fttbLogin: String? = null
}
