/*
 * Serializable, @Keep settings model; the JSON key "bestframe" fills bestFrame, and the nullable
 * hints map nullable FaceHint keys to nullable strings.
 */
package kz.galritro.jalvirix.sdk.domain.config

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization2.FaceHint

@Keep
@Serializable
internal data class Config(
    val recordVideo: Boolean,
    val videoBitrate: Int,
    val lang: String,
    val render: Render,
    val hints: HashMap<String, Map<FaceHint?, String?>>?,
    @SerialName("bestframe")
    val bestFrame: BestFrame
)
