package my.beeline.selfservice.entity.number

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Each field maps to the JSON key given in its SerializedName annotation, and every field except serviceIds
 * is a String.
 */
data class DefaultPriceplanItem(
	@SerializedName("details") val details: String,
	@SerializedName("productId") val productId: String,
	@SerializedName("serviceIds") val serviceIds: List<String>,
	@SerializedName("price") val price: String,
	@SerializedName("featureText") val featureText: String
) : Serializable
