/*
 * Optional inputs for ImageStackComponent; the defaults give no text, no icons and the primary
 * background.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.runtime.Stable

@Stable
data class ImageStackModel(
    val title: String? = null,
    val subTitle: String? = null,
    val iconsList: List<String>? = null,
    val reverseBackground: Boolean = false
)
