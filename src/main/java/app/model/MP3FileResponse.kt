package app.model

import com.google.gson.annotations.SerializedName as FieldAlias

data class MP3FileResponse(

	@FieldAlias("demo")
	val demo: Boolean? = null,

	@FieldAlias("message")
	val message: String? = null,

	@FieldAlias("skips")
	val skips: Int? = null,

	@FieldAlias("mp3")
	val mp3Url: String? = null,

	@FieldAlias("ad")
	var trackAd: TrackAdResponse? = null) {

	override fun toString(): String {
		return "MP3FileResponse(demo=$demo, message=$message, skips=$skips, mp3=$mp3Url, trackAd=$trackAd)"
	}
}
