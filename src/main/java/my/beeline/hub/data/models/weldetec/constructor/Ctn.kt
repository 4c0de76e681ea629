/*
 * One element of ConstructorBody.ctns, serialized with kotlinx.serialization; all four fields are
 * required.
 */
package my.beeline.hub.data.models.weldetec.constructor

import kotlinx.serialization.Serializable

@Serializable
data class Ctn(
    val ctn: String,
    val discountInfo: String,
    val isMain: Boolean,
    val soc: String
)
