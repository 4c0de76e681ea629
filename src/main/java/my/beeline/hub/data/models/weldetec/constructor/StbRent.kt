/*
 * Describes a set-top box rental section that kotlinx.serialization decodes from serialized data.
 */
package my.beeline.hub.data.models.weldetec.constructor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The input key availableStbList fills availableStb, and the text fields default to empty strings.
 */
@Serializable
data class StbRent(
    val sectionTitle: String? = "",
    val description: String? = "",
    val stbInRent: StbInRent?,
    val tvBoxRentNeed: String = "",
    val tvBoxRentRedundant: String = "",
    @SerialName("availableStbList")
    val availableStb: List<AvailableStb>?
)
