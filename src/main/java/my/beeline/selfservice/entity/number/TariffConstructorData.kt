/*
 * Groups the tariff constructor payload into a constructor list, a default price plan item and
 * product categories, each read by Gson from its key.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this object succeeds only if Constructor, DefaultPriceplanItem and
 * ProductCategory are serializable too.
 */
data class TariffConstructorData(
    @field:SerializedName("constructors")
    val constructors: List<Constructor>,
    @field:SerializedName("defaultPriceplanItem")
    val defaultPriceplanItem: DefaultPriceplanItem,
    @field:SerializedName("productCategories")
    val productCategories: List<ProductCategory>,
): Serializable
