/*
 * Maps a token response to Kotlin with Gson. Each property is bound to a JSON key by
 * @SerializedName, and scope goes through ScopeAdapter, so it accepts either a JSON array or a
 * whitespace-separated string.
 */
package my.beeline.hub.feature.mobileid.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Every property has a default, so Kotlin callers can build an instance from only the fields they
 * have; both expiration dates stay null unless given.
 */
data class KeycloakToken(
  @SerializedName("access_token")
  val accessToken: String = "n/a",
  @SerializedName("expires_in")
  val expiresIn: Long = 0,
  @SerializedName("refresh_expires_in")
  val refreshExpiresIn: Int = 0,
  @SerializedName("refresh_token")
  val refreshToken: String = "n/a",
  @SerializedName("token_type")
  val tokenType: String = "n/a",
  @SerializedName("not-before-policy")
  val notBeforePolicy: Int = 0,
  @SerializedName("session_state")
  val sessionState: String = "n/a",
  @SerializedName("id_token")
  val idToken: String = "",
  @JsonAdapter(ScopeAdapter::class)
  @SerializedName("scope")
  val scope: List<String> = emptyList(),
  @SerializedName("token_expiration_date")
  val tokenExpirationDate: Calendar? = null,
  @SerializedName("refresh_expiration_date")
  val refreshTokenExpirationDate: Calendar? = null
)
