/*
 * Holds an access and refresh token pair with their expiry values and the operation type they
 * belong to. Gson maps each field by its serialized name, and @Keep stops code shrinking from
 * renaming the class or its members.
 */
package my.beeline.selfservice.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AuthEntity(
    @field:SerializedName("operationType") var operationType: String,
    @field:SerializedName("accessToken") var accessToken: String?,
    @field:SerializedName("refreshToken") var refreshToken: String?,
    @field:SerializedName("accessTokenExpiresIn") var accessTokenExpiresIn: Long?,
    @field:SerializedName("refreshTokenExpiresIn") var refreshTokenExpiresIn: Long?
) {
    /**
     * Prints every field, including both tokens, one per line with a trailing newline.
     * operationType comes last even though it is first in the constructor.
     */
    override fun toString(): String = StringBuilder()
        .append("accessToken = $accessToken").append("\n")
        .append("refreshToken = $refreshToken").append("\n")
        .append("accessTokenExpiresIn = $accessTokenExpiresIn").append("\n")
        .append("refreshTokenExpiresIn = $refreshTokenExpiresIn").append("\n")
        .append("operationType = $operationType").append("\n")
        .toString()

    companion object {
        const val OPERATION_NP: String = "operation_number_purchase"
        const val OPERATION_MNP: String = "operation_mnp"
    }
}
