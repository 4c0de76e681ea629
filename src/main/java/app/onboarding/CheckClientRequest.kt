package app.onboarding

import com.google.gson.annotations.SerializedName

/**
 * Body of OnboardingPass for the client check, built from the names the auth client holds.
 */
data class CheckClientRequest(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String
)
