package my.beeline.selfservice.entity.number

import app.annotations2.b_2
import java.io.Serializable

/**
 * Every field is non-null and has no default, and the class is Serializable, so each referenced
 * type must be Serializable too.
 */
data class TariffConstructorData(
    @field:b_2("constructors")
    val constructors: List<Constructor>,
    @field:b_2("defaultPriceplanItem")
    val defaultPriceplanItem: DefaultPriceplanItem,
    @field:b_2("productCategories")
    val productCategories: List<ProductCategory>,
): Serializable
