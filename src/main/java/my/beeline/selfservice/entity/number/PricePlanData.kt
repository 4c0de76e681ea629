/*
 * Holds the parsed PricePlanItem products and finds one by id.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class PricePlanData(
	@SerializedName("products") val products: List<PricePlanItem>
) {
	/**
	 * Scans the whole list and returns the first product with an equal id, or null if none
	 * matches.
	 */
	fun getProductById(id: String?): PricePlanItem? {
		return products.filter { it.id == id }.getOrNull(0)
	}
}
