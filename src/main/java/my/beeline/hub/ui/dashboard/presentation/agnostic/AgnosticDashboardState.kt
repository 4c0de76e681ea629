/*
 * Holds the five localized strings for the agnostic dashboard's header, content and button.
 */
package my.beeline.hub.ui.dashboard.presentation.agnostic

data class AgnosticDashboardState(
    val headerTitle: String,
    val headerSubtitle: String,
    val contentTitle: String,
    val contentSubtitle: String,
    val buttonText: String,
)
