/*
 * Holds one constructor stage, with its code, title and ordering position plus optional content
 * sections, as an immutable value decoded by kotlinx.serialization.
 */
package my.beeline.hub.data.models.weldetec.constructor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The nullable fields have no default values, so with default Json settings every key must be
 * present in the input, though it may be null. The stb property maps to the stbRent key.
 */
@Serializable
data class Stage(
    val code: String,
    val title: String,
    val position: Int,
    val localizations: Localizations?,
    val velveRiaBySpeed: VelveRiaBySpeed?,
    val routerInRent: RouterInRent?,
    val speeds: List<Speed>?,
    val choosePricePlanTitle: String?,
    val mobileVelveRia: List<MobilePricePlan>?,
    val connectedPhoneNumbers: List<ConnectedPhoneNumber>?,
    val phoneNumberSection: String?,
    val phoneNumberCount: String?,
    val channels: List<Channel>?,
    @SerialName("stbRent") val stb: StbRent?,
    val subscriptionSectionTitle: String?,
    val subscriptions: List<Subscription>?,
)
