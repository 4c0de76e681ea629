/*
 * Holds the tokens and lifetimes returned by login, and @Keep keeps the class through code
 * shrinking. toString replaces the data-class format with one "name = value" line per field, in
 * the order accessToken, refreshToken, expiresIn, refreshExpiresIn, scope. Each line, including
 * the last, ends in a newline.
 */
package my.beeline.selfservice.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AuthResponseV2(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("expiresIn")
    val expiresIn: Long,
    @SerializedName("refreshExpiresIn")
    val refreshExpiresIn: Long,
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("scope")
    val scope: String
){

    override fun toString(): String {
        val accessToken = "accessToken = $accessToken"
        val refreshTokene = "refreshToken = $refreshToken"
        val expireIn = "expiresIn = $expiresIn"
        val refreshExpiresIn = "refreshExpiresIn = $refreshExpiresIn"
        val scope = "scope = $scope"
        return accessToken  + "\n" + refreshTokene + "\n" + expireIn + "\n" + refreshExpiresIn + "\n" + scope + "\n"
    }
}
