package app.model

import com.google.gson.annotations.SerializedName as FieldAlias

data class CompilationTracksResponse(

	@FieldAlias("content")
	val content: List<TrackResponse>? = null,

	@FieldAlias("count")
	val count: Int? = null,

	@FieldAlias("elements")
	val elements: Int? = null,

	@FieldAlias("first")
	val first: Boolean? = null,

	@FieldAlias("last")
	val last: Boolean? = null,

	@FieldAlias("page")
	val page: Int? = null,

	@FieldAlias("pages")
	val pages: Int? = null,

	@FieldAlias("size")
	val size: Int? = null
)
