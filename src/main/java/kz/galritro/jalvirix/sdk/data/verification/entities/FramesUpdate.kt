/*
 * Serializable update holding previous and current FrameCut arrays with optional extras.
 */
package kz.galritro.jalvirix.sdk.data.verification.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key "prev" maps to previous, and nullable fields default to null, so input may omit them.
 */
@Serializable
data class FramesUpdate(
    @SerialName("prev")
    val previous: Array<FrameCut>,
    val current: Array<FrameCut>,
    val save: Boolean? = null,
    val send: Array<FrameCut>? = null,
    val del: Array<Int>? = null,
)
