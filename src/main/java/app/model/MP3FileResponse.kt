/*
 * Gson fills these nullable fields, mapping the JSON key "mp3" to mp3Url and "ad" to trackAd,
 * which stays reassignable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MP3FileResponse(

	@SerializedName("demo")
	val demo: Boolean? = null,

	@SerializedName("message")
	val message: String? = null,

	@SerializedName("skips")
	val skips: Int? = null,

	@SerializedName("mp3")
	val mp3Url: String? = null,

	@SerializedName("ad")
	var trackAd: TrackAdResponse? = null) {

	/**
	 * Prints mp3Url under its JSON key, mp3.
	 */
	override fun toString(): String {
		return "MP3FileResponse(demo=$demo, message=$message, skips=$skips, mp3=$mp3Url, trackAd=$trackAd)"
	}
}
