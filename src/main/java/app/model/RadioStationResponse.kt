package app.model

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Station payload; Kotlin names differ from wire keys for alneviaCover ("coverAlnevia") and
 * coverColorMask ("coverColor"), so renaming must keep the FieldAlias values.
 */
data class RadioStationResponse (
    @FieldAlias("id")
    val id: String? = null,
    @FieldAlias("title")
    val title: String? = null,
    @FieldAlias("description")
    val description: String? = null,
    @FieldAlias("cover")
    val cover: String? = null,
    @FieldAlias("coverAlnevia")
    val alneviaCover: String? = null,
    @FieldAlias("mp3")
    val mp3: String? = null,
    @FieldAlias("trackTitle")
    val trackTitle: String? = null,
    @FieldAlias("trackArtist")
    val trackArtist: String? = null,
    @FieldAlias("trackCover")
    val trackCover: String? = null,
    @FieldAlias("tags")
    val tags: List<String>? = null,
    @FieldAlias("titleColor")
    val titleColor: String? = null,
    @FieldAlias("coverColor")
    val coverColorMask: String? = null,

    )
