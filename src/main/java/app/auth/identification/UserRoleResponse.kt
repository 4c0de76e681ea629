/*
 * Response of the role request; Gson leaves role null when the key is absent or its value matches
 * none of the three constants.
 */
package app.auth.identification

import com.google.gson.annotations.SerializedName

data class UserRoleResponse(
    @SerializedName("role")
    val role: UserRole? = null
) {
    enum class UserRole {
        @SerializedName("NO")
        NO,

        @SerializedName("PART")
        PART,

        @SerializedName("FULL")
        FULL
    }
}
