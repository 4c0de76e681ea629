package my.beeline.hub.data.models.weldetec.offer

import kotlinx.serialization.Serializable

/**
 * One number to add under an add-SIM offer.
 */
@Serializable
data class Ctn(
    val msisdn: String,
    val activationDate: String?,
    val confirm: Boolean,
    val label: String?
)
