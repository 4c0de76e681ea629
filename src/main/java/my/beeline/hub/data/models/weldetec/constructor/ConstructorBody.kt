/*
 * Immutable kotlinx.serialization record pairing account, price plan and rent fields with nested
 * Ctn and Tv lists.
 */
package my.beeline.hub.data.models.weldetec.constructor

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding throws if any key is absent.
 */
@Serializable
data class ConstructorBody(
    val account: String,
    val ctns: List<Ctn>,
    val discountInfo: String,
    val pricePlan: String,
    val routerRentDiscount: String,
    val routerRentSoc: String,
    val stbRentDiscount: String,
    val stbRentSoc: String,
    val tvs: List<Tv>
)
