/*
 * Read/write contract for stored user identity fields and a refresh token.
 */
package my.beeline.hub.analytics.beeline.preference

interface UserDataPreferences {
    var phoneNumber: String
    var subAccount: String
    var payType: String
    var type: String
    var refreshToken: String
}
