/*
 * Bundles the colours, texts, icon URL and two flags a sport layout needs. As a data class,
 * instances with equal fields compare equal.
 */
package app.sport.model

import androidx.compose.ui.graphics.Color

data class SportLayoutInfo(
    val backgroundGradientStart: Color,
    val backgroundGradientEnd: Color,
    val iconUrl: String,
    val isFree: Boolean,
    val hasOnlineMatches: Boolean,
    val titleColor: Color,
    val titleText: String,
    val subtitle: String,
    val subtitleSecond: String,
    val subtitleColor: Color,
    val buttonBackgroundColor: Color,
    val buttonTextColor: Color,
    val translationTitle: String,
)
