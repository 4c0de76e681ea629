/*
 * One offline listening span, written by Gson under the keys track, from, to and time.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * The properties are private, so outside code reaches them only through Gson and the generated
 * equals, hashCode and toString.
 */
data class OfflineListenedTrack(
    @field:SerializedName("track") private val trackId: String,
    @field:SerializedName("from") private val fromTimestampMilliseconds: Long,
    @field:SerializedName("to") private val toTimestampMilliseconds: Long,
    @field:SerializedName("time") private val durationSeconds: Long
)
