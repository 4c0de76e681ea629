/*
 * Data model decoded with kotlinx.serialization from a JSON object whose keys "100", "200", "500"
 * and "300" each map to a nested class. Each nested class carries a "price", a "soc" string and
 * numeric fields under upper-case keys.
 */
package my.beeline.hub.data.models.weldetec.constructor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default value, so with default Json settings a missing key
 * fails decoding while an explicit null is accepted.
 */
@Serializable
data class VelveRiaBySpeed(
    @SerialName("100") val soc100: Soc100?,
    @SerialName("200") val soc200: Soc200?,
    @SerialName("500") val soc500: Soc500?,
    @SerialName("300") val soc300: Soc300?,
) {
    @Serializable
    data class Soc100(
        @SerialName("UNLIM_100") val unlim100: Double?,
        @SerialName("FMCBH100") val fmcBh100: Double?,
        @SerialName("TV_UNL100") val tvUnlim100: Double?,
        @SerialName("price") val price: Double?,
        @SerialName("soc") val soc: String?,
    )

    @Serializable
    data class Soc200(
        @SerialName("FMCBH200") val fmcBh200: Double?,
        @SerialName("FIX200") val fix200: Double?,
        @SerialName("price") val price: Double?,
        @SerialName("soc") val soc: String?,
    )

    @Serializable
    data class Soc500(
        @SerialName("FMCBH500") val fmcBh500: Double?,
        @SerialName("FIX500") val fix500: Double?,
        @SerialName("price") val price: Double?,
        @SerialName("soc") val soc: String?,
    )

    /**
     * This is the only nested class with discount fields: a rate, an availability flag and display
     * text.
     */
    @Serializable
    data class Soc300(
        @SerialName("FMCPF_5PR") val fmcpf5Pr: Double?,
        @SerialName("discountRate") val discountRate: Double?,
        @SerialName("discountAvailability") val discountAvailability: Boolean?,
        @SerialName("discountText") val discountText: String?,
        @SerialName("price") val price: Double?,
        @SerialName("soc") val soc: String?,
    )
}
