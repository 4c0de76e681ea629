/*
 * Refers to an image by URL, by drawable resource, or both. A null URL or a resource of -1 means
 * that source is unset.
 */
package my.beeline.hub.game.data.bottom_sheet

import androidx.annotation.DrawableRes

data class Image(
    val imageUrl: String? = null,
    @DrawableRes val imageResource: Int = -1
)
