package my.beeline.hub.ui.beeline_pay_services.banners

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import my.beeline.hub.analytics.DorteDorMainAnalytics
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.hub.ui.beeline_pay_services.banners.composeElements.BannersInPayTabComposeScreen

/**
 * The pay tab's banners: a click reports the banner's event, sends its activation and opens its
 * link in the app; a banner coming into view sends its delivery.
 */
@Composable
fun BannersContent(viewModel: BannersViewModel, analytics: DorteDorMainAnalytics) {
    val context = LocalContext.current
    BannersInPayTabComposeScreen(
        bannersViewModel = viewModel,
        onItemClick = { banner ->
            analytics.onBannerClick(banner.analyticsEvent, banner.bannerId)
            viewModel.sendActivate(banner.activateUrl)
            banner.deeplink?.takeIf { it.isNotEmpty() }?.let {
                context.startActivity(RootDeeplinkScreen(it, null).createIntent(context))
            }
        },
        onItemVisible = { banner -> viewModel.sendDelivery(banner.deliveryUrl) },
    )
}
