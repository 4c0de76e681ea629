package my.beeline.hub.data.models.selfservice

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.annotations2.b_2

/**
 * Fields are nullable; a missing disabled flag arrives as null, not false, so callers choose the
 * default themselves.
 */
@Parcelize
data class ActionButton(
	@field:b_2("name")
	val name: String?,
	@field:b_2("url")
	val url: String?,
	@field:b_2("disabled")
	val disabled: Boolean?,
	@field:b_2("buttonStyle")
	val buttonStyle: String?,
	@field:b_2("buttonPosition")
	val buttonPosition: String?
) : Parcelable
