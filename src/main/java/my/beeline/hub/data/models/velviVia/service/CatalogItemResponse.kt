/*
 * Gson-mapped catalog entry for a service, carrying a list of nested items. Equality, hashing and
 * text form are written out by hand over all twelve constructor properties, in declaration order.
 * Two entries are equal only when every property matches, with null matching null.
 */
package my.beeline.hub.data.models.velviVia.service

import com.google.gson.annotations.SerializedName

data class CatalogItemResponse(

    @SerializedName("id")
    val id: Long?,

    @SerializedName("mfsServiceId")
    val mfsServiceId: Long?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("weight")
    val weight: Int?,

    @SerializedName("marketCode")
    val marketCode: List<String>?,

    @SerializedName("isWebView")
    val isWebView: Boolean?,

    @SerializedName("webLink")
    val webLink: String?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("containerId")
    val containerId: Int?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("paymentWay")
    var paymentWay: String?,

    @SerializedName("nested")
    val nested: List<NestedItem>?

) {
    /**
     * Checks identity first, then type, then each property in declaration order, and returns false
     * at the first mismatch. Lists are compared element by element, so nested items rely on their
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogItemResponse) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (mfsServiceId != other.mfsServiceId) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (weight != other.weight) {
            return false
        }
        if (marketCode != other.marketCode) {
            return false
        }
        if (isWebView != other.isWebView) {
            return false
        }
        if (webLink != other.webLink) {
            return false
        }
        if (image != other.image) {
            return false
        }
        if (containerId != other.containerId) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (paymentWay != other.paymentWay) {
            return false
        }
        if (nested != other.nested) {
            return false
        }
        return true
    }

    /**
     * Combines property hashes as result = 31 * result + h, using 0 for null; for example, id = 1
     * and mfsServiceId = 2 give 1 and then 33, and each later null field multiplies the total by
     * 31. Because paymentWay is a var, reassigning it changes the hash of an entry already stored
     * in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (mfsServiceId?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (marketCode?.hashCode() ?: 0)
        result = 31 * result + (isWebView?.hashCode() ?: 0)
        result = 31 * result + (webLink?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (containerId?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (paymentWay?.hashCode() ?: 0)
        result = 31 * result + (nested?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property by name, showing null for absent ones.
     */
    override fun toString(): String {
        return "CatalogItemResponse(id=$id, mfsServiceId=$mfsServiceId, title=$title, weight=$weight, marketCode=$marketCode, isWebView=$isWebView, webLink=$webLink, image=$image, containerId=$containerId, type=$type, paymentWay=$paymentWay, nested=$nested)"
    }
}
