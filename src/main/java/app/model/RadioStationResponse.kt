package app.model

import com.google.gson.annotations.SerializedName

/**
 * Station payload; Kotlin names differ from wire keys for alneviaCover ("coverAlnevia") and
 * coverColorMask ("coverColor"), so renaming must keep the SerializedName values.
 */
data class RadioStationResponse (
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("cover")
    val cover: String? = null,
    @SerializedName("coverAlnevia")
    val alneviaCover: String? = null,
    @SerializedName("mp3")
    val mp3: String? = null,
    @SerializedName("trackTitle")
    val trackTitle: String? = null,
    @SerializedName("trackArtist")
    val trackArtist: String? = null,
    @SerializedName("trackCover")
    val trackCover: String? = null,
    @SerializedName("tags")
    val tags: List<String>? = null,
    @SerializedName("titleColor")
    val titleColor: String? = null,
    @SerializedName("coverColor")
    val coverColorMask: String? = null,

    )
