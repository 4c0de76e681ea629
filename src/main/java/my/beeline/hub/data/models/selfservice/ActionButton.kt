/*
 * Button description parsed from JSON by Gson and parcelable for passing between Android
 * components; every field is nullable, and style and position stay raw strings.
 */
package my.beeline.hub.data.models.selfservice

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ActionButton(
	@field:SerializedName("name")
	val name: String?,
	@field:SerializedName("url")
	val url: String?,
	@field:SerializedName("disabled")
	val disabled: Boolean?,
	@field:SerializedName("buttonStyle")
	val buttonStyle: String?,
	@field:SerializedName("buttonPosition")
	val buttonPosition: String?
) : Parcelable
