/*
 * Holds the localized strings for the agnostic dashboard's header, content and buttons, plus its
 * join localization.
 */
package app.dashboard.agnostic

import app.localization.JoinLocalization

internal data class AgnosticDashboardState(
    val headerTitle: String,
    val headerSubtitle: String,
    val contentTitle: String,
    val contentSubtitle: String,
    val buttonText: String,
    val joinButtonText: String,
    val joinLocalization: JoinLocalization,
)
