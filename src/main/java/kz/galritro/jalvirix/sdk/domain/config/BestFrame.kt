/*
 * Serializable width and height limit pair, kept intact by @Keep under shrinking.
 */
package kz.galritro.jalvirix.sdk.domain.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class BestFrame(
    val maxWidth: Int,
    val maxHeight: Int,
)
