/*
 * Moshi-adapted catalog payload whose lists may all be null, with lookups that treat a missing
 * list as no match. Constructors are found by id, offers by product id, offers by category and
 * connection state, and categories by id.
 */
package my.beeline.hub.data.models.bls

import com.squareup.moshi.JsonClass
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.dashboard.AppNotification

@JsonClass(generateAdapter = true)
data class PricePlanCatalog(
    val notifications: List<AppNotification>?,
    val productCategories: List<ProductCategory>?,
    val offers: List<OfferData>?,
    val constructors: List<PricePlanConstructor>?
) {
    /**
     * Compares ids ignoring case, so "ABC" finds "abc"; returns null when the list is null or
     * nothing matches.
     */
    fun getConstructorById(constructorName: String?): PricePlanConstructor? {
        return constructors?.firstOrNull { constructor ->
            constructor.id.equals(constructorName, true)
        }
    }

    /**
     * Case-sensitive match; a null productId matches the first offer whose product or product id
     * is null.
     */
    fun getPricePlanById(productId: String?): OfferData? {
        return offers?.firstOrNull { product ->
            product.product?.id.equals(productId)
        }
    }

    /**
     * Keeps only offers whose product is in the category with isConnected exactly false; a null
     * isConnected is excluded.
     */
    fun getVelveRiaWithoutMyPricePlan(categoryId: String): List<OfferData> {
        return offers?.filter { product ->
            if (product.product == null) return@filter false
            else product.product?.categoryIds?.contains(categoryId) == true &&
                    product.product?.isConnected == false
        } ?: listOf()
    }

    fun hasPricePlanCategory(categoryId: String): Boolean {
        return productCategories?.any { category -> category.id == categoryId } ?: false
    }
}
