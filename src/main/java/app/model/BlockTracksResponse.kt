/*
 * Gson fills this paged track result; the paging fields are var and can be reassigned after
 * parsing, while content stays read-only and may hold null entries.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class BlockTracksResponse(

	@SerializedName("first")
	var first: Boolean? = null,

	@SerializedName("last")
	var last: Boolean? = null,

	@SerializedName("pages")
	var pages: Int? = null,

	@SerializedName("page")
	var page: Int? = null,

	@SerializedName("size")
	var size: Int? = null,

	@SerializedName("count")
	var count: Int? = null,

	@SerializedName("elements")
	var elements: Int? = null,

	@SerializedName("content")
	val content: List<TrackResponse?>? = null
)
