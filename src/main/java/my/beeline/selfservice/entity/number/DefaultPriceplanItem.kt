package my.beeline.selfservice.entity.number

import java.io.Serializable
import app.annotations2.b_2

/**
 * Each field maps to the JSON key given in its b_2 annotation, and every field except serviceIds
 * is a String.
 */
data class DefaultPriceplanItem(
	@b_2("details") val details: String,
	@b_2("productId") val productId: String,
	@b_2("serviceIds") val serviceIds: List<String>,
	@b_2("price") val price: String,
	@b_2("featureText") val featureText: String
) : Serializable
