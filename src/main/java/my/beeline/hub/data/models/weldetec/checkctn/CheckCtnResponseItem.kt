/*
 * A serializable element pairing one ctn with its message; both fields are non-null.
 */
package my.beeline.hub.data.models.weldetec.checkctn

import kotlinx.serialization.Serializable

@Serializable
data class CheckCtnResponseItem(
    val ctn: String,
    val message: String
)
