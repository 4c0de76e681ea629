/*
 * Exposes one reusable composable lambda that shows a PromotionBannerItem built from
 * testPromotionData, with banner and close clicks doing nothing.
 */
package my.beeline.hub.briretec.ui.composeElements

import androidx.compose.runtime.Composable

internal object PromotionBannerItemLambda {

    val instance = @Composable {
        PromotionBannerItem(
            banner = testPromotionData,
            onBannerClick = {},
            onCloseClick = {},
        )
    }
}
