/*
 * Kept apart from navigation; DefaultWeldeTecDashboardComponent sends it to its view model, not
 * the listener.
 */
package my.beeline.hub.ui.dashboard.di

interface WeldeTecPasswordClickListener {

    fun onShowPasswordClick()
}
