/*
 * Wraps a Decompose ComponentContext, delegating all of its members, and on construction makes
 * sure its instance keeper holds one NotificationsOffBannerViewModel, built from the banner
 * strings' resources.
 */
package app.component

import com.arkivanov.decompose.ComponentContext
import feature.components.NotificationsComponent

class ComponentContextImpl(
    private val delegate: ComponentContext,
    bannerStrings: NotificationsOffBannerViewModel.BannerStrings,
) : NotificationsComponent, ComponentContext by delegate {

    init {
        (instanceKeeper.get(NotificationsOffBannerViewModel::class) as NotificationsOffBannerViewModel?) ?: run {
            instanceKeeper.put(
                NotificationsOffBannerViewModel::class,
                NotificationsOffBannerViewModel(bannerStrings.resources)
            )
        }
    }
}
