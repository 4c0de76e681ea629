package app.auth.identification

import com.google.gson.annotations.SerializedName

/**
 * The `token` object of `mb/sso/auth`'s answer (`IdTokenResponse.token`): the id token itself, which
 * the card screen keeps as the user's key (`ForteCardViewModel.userKey`).
 */
class Token(
    @SerializedName("token")
    val token: String? = null
)
