/*
 * Plain sign-in request pairing phone_number with token; unlike the response, not Parcelable.
 */
package my.beeline.hub.data.models.velviVia.mfs.auth

class SignInRequestBody(
    val phone_number: String,
    val token: String
)
