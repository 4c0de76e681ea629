package my.beeline.hub.ui.deeplink.handler

import android.net.Uri
import my.beeline.hub.data.models.beeline_pay.service.custom.CatalogItem
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.DorteDorAllCategoriesScreen
import my.beeline.hub.navigation.DorteDorContainerScreen
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.Screen

/**
 * Opens the services of the container named by the link's "containerId"; a missing or
 * non-numeric id opens all categories. Blocked, FTTB, sub-account and B2B users get the main
 * screen.
 */
class DorteDorContainerDeeplinkHandler(
    private val blockerProvider: BlockerProvider,
) : DeeplinkHandler("https://bee.gg/paymentgroup", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen {
        if (blockerProvider.isStatusBlocked) return MainScreen()
        if (blockerProvider.isFttb || blockerProvider.isSubAccount || blockerProvider.isB2B) return MainScreen()
        val containerId = Uri.parse(url).getQueryParameter("containerId")?.toLongOrNull()
            ?: return DorteDorAllCategoriesScreen()
        return DorteDorContainerScreen(CatalogItem(displayName = "", containerId = containerId))
    }
}
