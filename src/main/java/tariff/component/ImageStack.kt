package tariff.component

import app.shop.model.TariffCardModel.TariffBonusType

/**
 * One bonus block of a tariff card: its title and subtitle text, the image urls of its stack, and
 * which bonus images (SEB, FIX or both) are drawn beside the text; a null type draws none.
 * reverseBackground picks the flat lvl2 style with a trailing chevron instead of the rounded lvl1 one.
 */
data class ImageStack(
    val title: String? = null,
    val subTitle: String? = null,
    val iconsList: List<String>? = null,
    val tariffBonusType: TariffBonusType? = null,
    val reverseBackground: Boolean = false,
)
