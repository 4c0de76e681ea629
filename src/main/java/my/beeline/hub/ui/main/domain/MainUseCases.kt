/*
 * Groups the main screen's use cases into one object so a single dependency can be injected.
 */
package my.beeline.hub.ui.main.domain

import my.beeline.hub.domain.GetBannersUseCase

class MainUseCases(
    val createNavigationInfo: CreateMainNavigationInfoUseCase,
    val getBanners: GetBannersUseCase,
    val acceptBanner: AcceptBannerUseCase,
    val hasRouterConfiguration: HasRouterConfigurationUseCase
)
