/*
 * Gson reads a paged JSON track list into these nullable properties; content declares non-null
 * TrackResponse elements, and absent keys leave each property at its null default.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CompilationTracksResponse(

	@SerializedName("content")
	val content: List<TrackResponse>? = null,

	@SerializedName("count")
	val count: Int? = null,

	@SerializedName("elements")
	val elements: Int? = null,

	@SerializedName("first")
	val first: Boolean? = null,

	@SerializedName("last")
	val last: Boolean? = null,

	@SerializedName("page")
	val page: Int? = null,

	@SerializedName("pages")
	val pages: Int? = null,

	@SerializedName("size")
	val size: Int? = null
)
