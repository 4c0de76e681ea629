/*
 * Holds one price plan read from JSON by Gson. Each property is bound to the key in its
 * SerializedName annotation, so renaming a Kotlin property keeps the wire format, but editing an
 * annotation string stops that field from being read. Price, bundle groups, accordeons and the
 * super power group are parsed into their own nested types, and only the super power group is
 * declared nullable.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName
import my.beeline.hub.coredata.models.SuperPowerGroup

/**
 * Gson fills these fields without running the constructor, so a key missing from the JSON can
 * leave a non-null property null at runtime.
 */
data class PricePlanItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("ids")
    val ids: List<String>,
    @SerializedName("productType")
    val productType: String,
    @SerializedName("productTypeGroup")
    val productTypeGroup: String,
    @SerializedName("userGroup")
    val userGroup: String,
    @SerializedName("balanceCategory")
    val balanceCategory: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("shortDescription")
    val shortDescription: String,
    @SerializedName("middleDescription")
    val middleDescription: String,
    @SerializedName("price")
    val price: Price,
    @SerializedName("bundleGroups")
    val bundleGroups: List<BundleGroup>,
    @SerializedName("accordeons")
    val accordeons: List<Accordeon>,
    @SerializedName("balancesExchangeable")
    val balancesExchangeable: Boolean,
    @SerializedName("categoryIds")
    val categoryIds: List<String>,
    @SerializedName("superPowerGroup")
    val superPowerGroup: SuperPowerGroup?,
    @SerializedName("maxSimQuantity")
    val maxSimQuantity: Int,
    @SerializedName("minMbAfterExchange")
    val minMbAfterExchange: Int,
    @SerializedName("minSecAfterExchange")
    val minSecAfterExchange: Int,
    @SerializedName("minSimQuantity")
    val minSimQuantity: Int,
    @SerializedName("priority")
    val priority: Int,
    @SerializedName("removeAllowed")
    val removeAllowed: Boolean
)
