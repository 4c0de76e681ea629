package app.onboarding

import com.google.gson.annotations.SerializedName

/**
 * Body that asks for an SMS code to be sent to a phone number.
 */
data class PhoneRequest(
    @SerializedName("msisdn") val phoneNumber: String
)
