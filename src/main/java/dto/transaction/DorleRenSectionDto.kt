/*
 * Gson shape of the four usage sections, keyed by uppercase JSON names rather than the property
 * names.
 */
package dto.transaction

import com.google.gson.annotations.SerializedName
import app.usage.dto.B2BBalanceSectionDto
import app.usage.dto.B2BCallsSectionDto
import app.usage.dto.B2BInternetSectionDto
import app.usage.dto.B2BSmsSectionDto

/**
 * Decoding follows the SerializedName strings, so a JSON key spelled "Balance" instead of
 * "BALANCE" leaves balanceSection null.
 */
data class DorleRenSectionDto(
        @SerializedName("BALANCE")
        val balanceSection: B2BBalanceSectionDto?,
        @SerializedName("CALLS")
        val callsSection: B2BCallsSectionDto?,
        @SerializedName("SMS")
        val smsSection: B2BSmsSectionDto?,
        @SerializedName("INTERNET")
        val internetSection: B2BInternetSectionDto?,
)
