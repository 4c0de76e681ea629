/*
 * Implemented by components that ListLogoutCleaner clears when the user logs out.
 */
package my.beeline.hub.data.auth

interface LogoutCleanable {

    fun clear()
}
