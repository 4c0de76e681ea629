package app.model

import com.google.gson.annotations.SerializedName as FieldAlias

data class BlockTracksResponse(

	@FieldAlias("first")
	var first: Boolean? = null,

	@FieldAlias("last")
	var last: Boolean? = null,

	@FieldAlias("pages")
	var pages: Int? = null,

	@FieldAlias("page")
	var page: Int? = null,

	@FieldAlias("size")
	var size: Int? = null,

	@FieldAlias("count")
	var count: Int? = null,

	@FieldAlias("elements")
	var elements: Int? = null,

	@FieldAlias("content")
	val content: List<TrackResponse?>? = null
)
