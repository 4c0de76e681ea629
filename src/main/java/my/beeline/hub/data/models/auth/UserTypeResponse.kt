/*
 * Holds a single user type string; as a plain class it lacks generated equality.
 */
package my.beeline.hub.data.models.auth

class UserTypeResponse(
    val userType: String,
)
