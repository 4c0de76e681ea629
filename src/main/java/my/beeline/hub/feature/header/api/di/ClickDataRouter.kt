/*
 * Lets header code request navigation for a ClickData without depending on routing.
 */
package my.beeline.hub.feature.header.api.di

import my.beeline.hub.coredata.models.showcase.ui.ClickData

interface ClickDataRouter {
    fun navigateTo(clickData: ClickData)
}
