package app.auth.identification

/**
 * The `token` object of `mb/sso/auth`'s answer (`IdTokenResponse.token`); nothing in the tree reads
 * its fields yet, so it declares none and Gson skips the JSON's keys.
 */
class Token
