/*
 * Describes a service consent agreement: id, consent text, partner icon, consent document and
 * document update date, all nullable strings read from same-named JSON keys.
 */
package my.beeline.hub.showcase.models.services

import com.google.gson.annotations.SerializedName

data class ServiceAgreementResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("consentText") val consentText: String?,
    @SerializedName("partnerIcon") val partnerIcon: String?,
    @SerializedName("consentDocument") val consentDocument: String?,
    @SerializedName("documentUpdateDate") val documentUpdateDate: String?,
)
