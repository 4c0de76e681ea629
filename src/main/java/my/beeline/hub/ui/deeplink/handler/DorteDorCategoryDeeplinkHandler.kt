package my.beeline.hub.ui.deeplink.handler

import android.net.Uri
import my.beeline.hub.data.models.beeline_pay.category.CategoryModel
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.DorteDorAllCategoriesScreen
import my.beeline.hub.navigation.DorteDorCategoryScreen
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.Screen

/**
 * Opens the category named by the link's "containerId" and "title"; a missing or non-numeric id
 * opens all categories. Blocked, FTTB, sub-account and B2B users get the main screen.
 */
class DorteDorCategoryDeeplinkHandler(
    private val blockerProvider: BlockerProvider,
) : DeeplinkHandler("https://bee.gg/paymentcategory", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen {
        if (blockerProvider.isStatusBlocked) return MainScreen()
        if (blockerProvider.isFttb || blockerProvider.isSubAccount || blockerProvider.isB2B) return MainScreen()
        val uri = Uri.parse(url)
        val id = uri.getQueryParameter("containerId")?.toLongOrNull() ?: return DorteDorAllCategoriesScreen()
        return DorteDorCategoryScreen(CategoryModel(id, uri.getQueryParameter("title")))
    }
}
