package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName as FieldAlias
import my.beeline.hub.coredata.models.SuperPowerGroup

data class PricePlanItem(
    @FieldAlias("id")
    val id: String,
    @FieldAlias("ids")
    val ids: List<String>,
    @FieldAlias("productType")
    val productType: String,
    @FieldAlias("productTypeGroup")
    val productTypeGroup: String,
    @FieldAlias("userGroup")
    val userGroup: String,
    @FieldAlias("balanceCategory")
    val balanceCategory: String,
    @FieldAlias("name")
    val name: String,
    @FieldAlias("shortDescription")
    val shortDescription: String,
    @FieldAlias("middleDescription")
    val middleDescription: String,
    @FieldAlias("price")
    val price: Price,
    @FieldAlias("bundleGroups")
    val bundleGroups: List<BundleGroup>,
    @FieldAlias("accordeons")
    val accordeons: List<Accordeon>,
    @FieldAlias("balancesExchangeable")
    val balancesExchangeable: Boolean,
    @FieldAlias("categoryIds")
    val categoryIds: List<String>,
    @FieldAlias("superPowerGroup")
    val superPowerGroup: SuperPowerGroup?,
    @FieldAlias("maxSimQuantity")
    val maxSimQuantity: Int,
    @FieldAlias("minMbAfterExchange")
    val minMbAfterExchange: Int,
    @FieldAlias("minSecAfterExchange")
    val minSecAfterExchange: Int,
    @FieldAlias("minSimQuantity")
    val minSimQuantity: Int,
    @FieldAlias("priority")
    val priority: Int,
    @FieldAlias("removeAllowed")
    val removeAllowed: Boolean
)
