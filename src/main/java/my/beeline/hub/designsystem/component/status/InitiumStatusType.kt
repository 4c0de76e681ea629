/*
 * Maps each status kind to a pair of colours, one for the background and one for the text, taken
 * from the design-system foundation palette. Seven fixed kinds are objects, while Custom carries
 * its own two colours so callers can go beyond the palette. Both colour methods switch on the
 * receiver with an exhaustive when, so a new subtype will not compile until both methods handle
 * it.
 */
package my.beeline.hub.designsystem.component.status

import androidx.compose.ui.graphics.Color
import my.beeline.hub.designsystem.foundation.blueInformativeColor
import my.beeline.hub.designsystem.foundation.darkGreenAdditional
import my.beeline.hub.designsystem.foundation.darkGreyAdditional
import my.beeline.hub.designsystem.foundation.darkOrangeAdditional
import my.beeline.hub.designsystem.foundation.darkRedAdditional
import my.beeline.hub.designsystem.foundation.greyAdditional
import my.beeline.hub.designsystem.foundation.lightBlueAdditional
import my.beeline.hub.designsystem.foundation.lightGreenAdditional
import my.beeline.hub.designsystem.foundation.lightGreyAdditional
import my.beeline.hub.designsystem.foundation.lightOrangeAdditional
import my.beeline.hub.designsystem.foundation.lightRedAdditional
import my.beeline.hub.designsystem.foundation.lightVioletAdditional
import my.beeline.hub.designsystem.foundation.violetBetaColor

sealed class InitiumStatusType {
    /**
     * Present and Inactive share the same light grey background, so only their text colours tell
     * them apart.
     */
    fun backgroundColor(): Color = when (this) {
        Negative -> lightRedAdditional
        Pending -> lightOrangeAdditional
        Positive -> lightGreenAdditional
        Processing -> lightVioletAdditional
        Static -> lightBlueAdditional
        Present -> lightGreyAdditional
        Inactive -> lightGreyAdditional
        is Custom -> this.backgroundColor
    }

    /**
     * Processing and Static take their text colours from the violet beta and blue informative
     * tokens rather than a dark additional shade.
     */
    fun textColor(): Color = when (this) {
        Negative -> darkRedAdditional
        Pending -> darkOrangeAdditional
        Positive -> darkGreenAdditional
        Processing -> violetBetaColor
        Static -> blueInformativeColor
        Present -> greyAdditional
        Inactive -> darkGreyAdditional
        is Custom -> this.textColor
    }

    data object Positive: InitiumStatusType()

    data object Negative: InitiumStatusType()

    data object Pending: InitiumStatusType()

    data object Inactive: InitiumStatusType()

    data object Processing: InitiumStatusType()

    data object Static : InitiumStatusType()

    data object Present: InitiumStatusType()

    /**
     * Custom returns its stored colours unchanged from both methods, with no theme applied.
     */
    data class Custom(
        val textColor: Color,
        val backgroundColor: Color
    ): InitiumStatusType()
}
