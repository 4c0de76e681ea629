@file:JvmName("InitiumColorsKt")

package my.beeline.hub.designsystem.foundation

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * A static local is read without tracking, so swapping the provided palette recomposes the whole
 * subtree below the provider rather than only its readers. With no provider in scope, reads fall
 * back to the light palette.
 */
val LocalInitiumColors = staticCompositionLocalOf<InitiumColors> { lightInitiumColors }

/**
 * Several tokens are reused across roles, for example redErrorColor serves as negative text,
 * negative border and negative button fill. Changing one base colour therefore moves every role
 * that points at it.
 */
val lightInitiumColors = InitiumColors(
    primaryAccentColor = yellowAccentColor,
    textColors = TextColors(
        primaryTextColor = violetPrimaryColor,
        paragraphTextColor = violetParagraphTextColor,
        secondaryTextColor = graySecondaryTextColor,
        disabledTextColor = lightGrayDisabledTextColor,
        positiveTextColor = greenPositiveColor,
        negativeTextColor = redErrorColor,
        informativeTextColor = blueInformativeColor,
        betaTextColor = violetBetaColor,
        inverseTextColor = whiteColor,
        accentTextColor = violetPrimaryColor,
        primaryButtonTextColor = violetPrimaryColor,
        secondaryButtonTextColor = whiteColor,
    ),
    backgroundColors = BackgroundColors(
        surfacePrimary = whiteColor,
        surfaceSecondary = grayBackgroundColor,
    ),
    surfaceColors = SurfaceColors(
        neutralSurfaceColor = grayBackgroundColor,
        lightSurfaceColor = whiteColor,
        dimmedSurfaceColor = blackInverseSurfaceColor,
        lightYellowSurfaceColor = lightYellowAccentSurfaceColor,
        positiveSurfaceColor = lightGreenPositiveSurfaceColor,
        negativeSurfaceColor = lightRedNegativeSurfaceColor,
        informativeSurfaceColor = lightBlueInformativeSurfaceColor,
    ),
    borderColors = BorderColors(
        neutralBorderColor = grayDefaultBorderColor,
        disabledBorderColor = lightGrayDisabledBorderColor,
        negativeBorderColor = redErrorColor,
        positiveBorderColor = greenPositiveColor,
        primaryBorderColor = yellowAccentColor,
        informativeBorderColor = blueInformativeColor,
    ),
    buttonColors = ButtonColors(
        accentButtonFillColor = yellowAccentButtonColor,
        accentHoverButtonColor = yellowAccentColor,
        accentPressedButtonColor = yellowAccentPressedButtonColor,
        accentDisabledButtonColor = yellowAccentDisabledButtonColor,
        neutralButtonFillColor = grayNeuralButtonColor,
        neutralHoverButtonColor = grayNeuralHoverButtonColor,
        neutralPressedButtonColor = grayNeuralPressedButtonColor,
        neutralDisabledButtonColor = grayNeuralDisabledButtonColor,
        negativeButtonFillColor = redErrorColor,
        negativeHoverButtonColor = redNegativeHoverButtonColor,
        negativePressedButtonColor = redNegativePressedButtonColor,
        negativeDisabledButtonColor = redNegativeDisabledButtonColor,
    ),
    decorativeLabel = DecorativeLabel(
        lightGreenLabelColor = darkGreenAdditional,
        lightRedLabelColor = darkRedAdditional,
        lightBlueLabelColor = blueInformativeColor,
        lightYellowLabelColor = darkYellowAdditional,
        lightOrangeLabelColor = darkOrangeAdditional,
        lightVioletLabelColor = violetBetaColor,
        lightTealLabelColor = darkTealAdditional,
        lightRaspberryLabelColor = darkRaspberryAdditional,
        lightGreyLabelColor = darkGreyAdditional,
        lightNeutralLabelColor = greyAdditional,
    ),
    decorativeSurface = DecorativeSurface(
        greenSurface = lightGreenAdditional,
        redSurface = lightRedAdditional,
        blueSurface = lightBlueAdditional,
        yellowSurface = lightYellowAdditional,
        orangeSurface = lightOrangeAdditional,
        violetSurface = lightVioletAdditional,
        tealSurface = lightTealAdditional,
        raspberrySurface = lightRaspberryAdditional,
        neutralSurface = lightGreyAdditional,
    ),
    decorative = Decorative(
        yellow = DecorativeColors(
            accentColor = yellowAccentColor,
            surfaceColor = yellowSurfaceColor,
            onSurfaceColor = yellowOnSurfaceColor,
            fillColor = yellowFillColor,
            onFillColor = yellowOnFillColor,
        ),
        red = DecorativeColors(
            accentColor = redAccentColor,
            surfaceColor = redSurfaceColor,
            onSurfaceColor = redOnSurfaceColor,
            fillColor = redFillColor,
            onFillColor = redOnFillColor,
        ),
        green = DecorativeColors(
            accentColor = greenAccentColor,
            surfaceColor = greenSurfaceColor,
            onSurfaceColor = greenOnSurfaceColor,
            fillColor = greenFillColor,
            onFillColor = greenOnFillColor,
        ),
        blue = DecorativeColors(
            accentColor = blueAccentColor,
            surfaceColor = blueSurfaceColor,
            onSurfaceColor = blueOnSurfaceColor,
            fillColor = blueFillColor,
            onFillColor = blueOnFillColor,
        ),
        orange = DecorativeColors(
            accentColor = orangeAccentColor,
            surfaceColor = orangeSurfaceColor,
            onSurfaceColor = orangeOnSurfaceColor,
            fillColor = orangeFillColor,
            onFillColor = orangeOnFillColor,
        ),
        violet = DecorativeColors(
            accentColor = violetAccentColor,
            surfaceColor = violetSurfaceColor,
            onSurfaceColor = violetOnSurfaceColor,
            fillColor = violetFillColor,
            onFillColor = violetOnFillColor,
        ),
        teal = DecorativeColors(
            accentColor = tealAccentColor,
            surfaceColor = tealSurfaceColor,
            onSurfaceColor = tealOnSurfaceColor,
            fillColor = tealFillColor,
            onFillColor = tealOnFillColor,
        ),
        pink = DecorativeColors(
            accentColor = pinkAccentColor,
            surfaceColor = pinkSurfaceColor,
            onSurfaceColor = pinkOnSurfaceColor,
            fillColor = pinkFillColor,
            onFillColor = pinkOnFillColor,
        ),
    ),
)
