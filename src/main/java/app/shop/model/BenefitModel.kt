/*
 * Pairs one plain text line with an immutable list of images.
 */
package app.shop.model

import kotlinx.collections.immutable.ImmutableList
import my.beeline.hub.core.common.UiImage
import my.beeline.hub.core.common.UiText

data class BenefitModel(
    val text: UiText.Plain,
    val imageList: ImmutableList<UiImage>,
)
