package app.model2

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The serialized keys are the aliases, so renaming a property keeps the wire format but changing
 * an alias does not.
 */
data class OfflineListenedTrack(
    @field:FieldAlias("track") private val trackId: String,
    @field:FieldAlias("from") private val fromTimestampMilliseconds: Long,
    @field:FieldAlias("to") private val toTimestampMilliseconds: Long,
    @field:FieldAlias("time") private val durationSeconds: Long
)
