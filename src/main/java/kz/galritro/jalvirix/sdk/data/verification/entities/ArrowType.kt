/*
 * Enum of two arrow directions, serialized as the lowercase strings "left" and "right".
 */
package kz.galritro.jalvirix.sdk.data.verification.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ArrowType {
    @SerialName("left")
    LEFT,
    @SerialName("right")
    RIGHT
}
