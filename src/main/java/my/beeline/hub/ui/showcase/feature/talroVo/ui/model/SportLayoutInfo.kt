/*
 * Immutable Compose colors and texts that TalroVo carries as layoutInfo: gradient ends, title,
 * subtitle and button colors, an icon URL and two flags.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.ui.model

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
