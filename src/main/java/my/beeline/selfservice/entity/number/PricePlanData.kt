package my.beeline.selfservice.entity.number

import app.annotations2.b_2

data class PricePlanData(
	@b_2("products") val products: List<PricePlanItem>
) {
	/**
	 * Returns the first product whose id matches, or null if none matches.
	 */
	fun getProductById(id: String?): PricePlanItem? {
		return products.filter { it.id == id }.getOrNull(0)
	}
}
