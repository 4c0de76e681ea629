/*
 * Asks whether the user is agnostic, logs both flags as a user_type event through analytics, then
 * saves a user type for the current sub-account. That type is FULL_AGNOSTIC when the user is
 * agnostic, otherwise the type from a second request. A non-Success result from either request
 * leaves preferences unchanged.
 */
package mobileid.usertype

import app.analytics8.Event
import app.money.Success
import app.screens3.ScreenNavigator
import my.beeline.hub.data.models.auth.AgnosticUserTypeResponse
import my.beeline.hub.data.models.auth.UserTypeResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.mobileid.api.MobileIdApi

class UserTypeSyncer(
    private val mobileIdApi: MobileIdApi,
    private val preferences: Preferences,
    private val analytics: ScreenNavigator,
) {
    suspend fun syncUserType() {
        val agnosticResult = mobileIdApi.submitRequest()
        if (agnosticResult is Success<*>) {
            // The cast throws ClassCastException if Success carries a different payload type.
            val result: AgnosticUserTypeResponse = agnosticResult.data as AgnosticUserTypeResponse
            val analyticData: Map<String, Boolean> = mapOf(
                "isAgnostic" to result.isAgnostic,
                "isFttb" to result.isFttb,
            )
            analytics.logEvent(Event("user_type", analyticData))
            if (result.isAgnostic) {
                preferences.saveUserType(
                    preferences.subAccount,
                    "FULL_AGNOSTIC"
                )
            } else {
                // The second request runs only for users who are not agnostic and is keyed by the
                // same sub-account that the type is saved under.
                val userTypeResult = mobileIdApi.sendRequest(preferences.subAccount)
                if (userTypeResult is Success<*>) {
                    val userType: UserTypeResponse = userTypeResult.data as UserTypeResponse
                    preferences.saveUserType(preferences.subAccount, userType.userType)
                }
            }
        }
    }
}
