/*
 * Forwards the given ClickData unchanged to the click-data router; nothing is checked or
 * transformed here.
 */
package my.beeline.hub.feature.header.domain

import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.feature.header.api.di.ClickDataRouter

internal class HeaderNavigateToClickDataUseCase(private val clickDataRouter: ClickDataRouter) {

    fun execute(clickData: ClickData) {
        clickDataRouter.navigateTo(clickData)
    }
}
