package app.sport.model

import Y0.M_2

/**
 * Colours and texts for one sport's layout, plus its free and online-match flags.
 */
data class SportLayoutInfo(
    val backgroundGradientStart: M_2,
    val backgroundGradientEnd: M_2,
    val iconUrl: String,
    val isFree: Boolean,
    val hasOnlineMatches: Boolean,
    val titleColor: M_2,
    val titleText: String,
    val subtitle: String,
    val subtitleSecond: String,
    val subtitleColor: M_2,
    val buttonBackgroundColor: M_2,
    val buttonTextColor: M_2,
    val translationTitle: String,
)
