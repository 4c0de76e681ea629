package app.shop.model

import Og.b_2
import my.beeline.hub.core.common.UiImage
import my.beeline.hub.core.common.UiText

/**
 * Pairs one plain text line with its images; the image list may hold several entries.
 */
data class BenefitModel(
    val text: UiText.Plain,
    val imageList: b_2<UiImage>,
)
