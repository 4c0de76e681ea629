/*
 * Gson model of an action bar button; each non-null field maps to the JSON key of the same name.
 */
package my.beeline.hub.data.models.beeline_pay.actionbar

import com.google.gson.annotations.SerializedName

data class ButtonInfo(
	@SerializedName("id")
	val id: String,
	@SerializedName("title")
	val title: String,
	@SerializedName("imageUrl")
	val imageUrl: String,
	@SerializedName("deeplink")
	val deeplink: String,
)
