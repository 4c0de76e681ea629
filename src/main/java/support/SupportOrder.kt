package support

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Order record whose fields are all nullable and default to null. Each field's alias names the key
 * it maps from.
 */
class SupportOrder {
    @FieldAlias("orderId")
    var orderId: String? = null

    @FieldAlias("startDate")
    var startDate: String? = null

    @FieldAlias("closeDate")
    var closeDate: String? = null

    @FieldAlias("created")
    var created: String? = null

    @FieldAlias("status")
    var status: String? = null

    @FieldAlias("statusKey")
    var statusKey: String? = null

    @FieldAlias("topic")
    var topic: String? = null

    @FieldAlias("topicKey")
    var topicKey: String? = null

    @FieldAlias("category")
    var category: String? = null

    @FieldAlias("categoryKey")
    var categoryKey: String? = null

    /**
     * Kept as a String like the other fields, so it defaults to null when absent.
     */
    @FieldAlias("fttbLogin")
    var fttbLogin: String? = null
}
