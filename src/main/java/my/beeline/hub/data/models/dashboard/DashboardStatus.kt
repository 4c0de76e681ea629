/*
 * Holds a dashboard status with its code, texts, colors, icon URL, name and optional action.
 */
package my.beeline.hub.data.models.dashboard

import my.beeline.hub.coredata.models.TelcoAction

class DashboardStatus(
    val code: String?,
    val text: String?,
    val color: String?,
    val textColor: String?,
    val iconUrl: String?,
    val name: String?,
    val action: TelcoAction?
)
