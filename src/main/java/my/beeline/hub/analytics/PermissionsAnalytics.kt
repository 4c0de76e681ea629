/*
 * Reports whether the user continued or closed the contact permission prompt, each with an empty
 * Bundle.
 */
package my.beeline.hub.analytics

import androidx.core.os.bundleOf

class PermissionsAnalytics(analyticsReporter: AnalyticsReporter): AnalyticsScreen (analyticsReporter){

    fun contactGrant() = reportEvent ("SEB_contact_continue", bundleOf())
    fun contactCancel() = reportEvent ("SEB_contact_close", bundleOf())

    companion object
}
