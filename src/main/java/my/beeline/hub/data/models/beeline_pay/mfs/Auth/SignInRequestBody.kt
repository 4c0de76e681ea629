/*
 * Plain holder of a phone number and a token; as a non-data class, it compares by reference.
 */
package my.beeline.hub.data.models.beeline_pay.mfs.Auth

class SignInRequestBody(
    val phone_number: String,
    val token: String
)
