/*
 * Contract for querying login and authorization state and for changing it.
 */
package my.beeline.hub.data.auth

interface AuthManager {

    fun isLogined(): Boolean
    fun isAuthorized(): Boolean

    fun auth()
    fun logout()
    fun expireAuth()
    fun expireAuthLogin()

}
