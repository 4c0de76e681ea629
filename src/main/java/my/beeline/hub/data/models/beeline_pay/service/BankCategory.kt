/*
 * Gson maps an id and name from JSON; missing keys leave null.
 */
package my.beeline.hub.data.models.beeline_pay.service

import com.google.gson.annotations.SerializedName

data class BankCategory(
	@SerializedName("id")
	val id: Int? = null,
	@SerializedName("name")
	val name: String? = null
)
