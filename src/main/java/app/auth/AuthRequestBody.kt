package app.auth

/**
 * Body of the non-Beeline login (`AuthApi.login`): the number being ported and the one-time code
 * sent to it.
 */
class AuthRequestBody(
    val account: String,
    val password: String
)
