/*
 * Builds the light palette and exposes it through a static composition local, which composables
 * read to get the active colours. Any subtree with no provider above it gets the light palette by
 * default. A static local does not track who reads it, so providing a different palette recomposes
 * the whole content under the provider. The JVM name keeps the Java facade class as
 * InitiumColorsKt; without it, this file's name would yield InitiumColorsKtKt.
 */
@file:JvmName("InitiumColorsKt")

package my.beeline.hub.designsystem.foundation

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The default lambda runs only when the local is read with no provider, after this file's
 * properties are initialised. That is why it can name lightInitiumColors, which is declared below
 * it. Reading that property eagerly at this point would see it still uninitialised on the JVM.
 */
val LocalInitiumColors = staticCompositionLocalOf<InitiumColors> { lightInitiumColors }

/**
 * Several base colours fill more than one role, so editing one shifts all of them. For example,
 * redErrorColor is the negative text, border and button colour, and yellowAccentColor is the
 * primary accent, the accent border, the accent button's hover and the yellow decorative accent.
 * Surfaces invert the backgrounds: onPrimary uses the secondary background grey and onSecondary
 * uses the primary background white. Labels use dark tones and decorative surfaces use light ones.
 * Decorative has eight hues, with pink in place of raspberry and no grey.
 */
val lightInitiumColors = InitiumColors(
    primaryAccentColor = yellowAccentColor,
    textColors = TextColors(
        primary = violetPrimaryColor,
        paragraph = violetParagraphTextColor,
        secondary = graySecondaryTextColor,
        disabled = lightGrayDisabledTextColor,
        positive = greenPositiveColor,
        negative = redErrorColor,
        informative = blueInformativeColor,
        beta = violetBetaColor,
        onColor = whiteColor,
        onAccent = violetPrimaryColor,
        onNeutral = violetPrimaryColor,
        onInverse = whiteColor,
    ),
    backgroundColors = BackgroundColors(
        primary = whiteColor,
        secondary = grayBackgroundColor,
    ),
    surfaceColors = SurfaceColors(
        onPrimary = grayBackgroundColor,
        onSecondary = whiteColor,
        inverse = blackInverseSurfaceColor,
        accent = lightYellowAccentSurfaceColor,
        positive = lightGreenPositiveSurfaceColor,
        negative = lightRedNegativeSurfaceColor,
        informative = lightBlueInformativeSurfaceColor,
    ),
    borderColors = BorderColors(
        default = grayDefaultBorderColor,
        disabled = lightGrayDisabledBorderColor,
        negative = redErrorColor,
        positive = greenPositiveColor,
        accent = yellowAccentColor,
        informative = blueInformativeColor,
    ),
    buttonColors = ButtonColors(
        accent = yellowAccentButtonColor,
        accentHover = yellowAccentColor,
        accentPressed = yellowAccentPressedButtonColor,
        accentDisabled = yellowAccentDisabledButtonColor,
        neutral = grayNeuralButtonColor,
        neutralHover = grayNeuralHoverButtonColor,
        neutralPressed = grayNeuralPressedButtonColor,
        neutralDisabled = grayNeuralDisabledButtonColor,
        negative = redErrorColor,
        negativeHover = redNegativeHoverButtonColor,
        negativePressed = redNegativePressedButtonColor,
        negativeDisabled = redNegativeDisabledButtonColor,
    ),
    decorativeLabel = DecorativeLabel(
        green = darkGreenAdditional,
        red = darkRedAdditional,
        blue = blueInformativeColor,
        yellow = darkYellowAdditional,
        orange = darkOrangeAdditional,
        violet = violetBetaColor,
        teal = darkTealAdditional,
        raspberry = darkRaspberryAdditional,
        darkGrey = darkGreyAdditional,
        lightGrey = greyAdditional,
    ),
    decorativeSurface = DecorativeSurface(
        green = lightGreenAdditional,
        red = lightRedAdditional,
        blue = lightBlueAdditional,
        yellow = lightYellowAdditional,
        orange = lightOrangeAdditional,
        violet = lightVioletAdditional,
        teal = lightTealAdditional,
        raspberry = lightRaspberryAdditional,
        grey = lightGreyAdditional,
    ),
    decorative = Decorative(
        yellow = DecorativeColors(
            accent = yellowAccentColor,
            surface = yellowSurfaceColor,
            onSurface = yellowOnSurfaceColor,
            fill = yellowFillColor,
            onFill = yellowOnFillColor,
        ),
        red = DecorativeColors(
            accent = redAccentColor,
            surface = redSurfaceColor,
            onSurface = redOnSurfaceColor,
            fill = redFillColor,
            onFill = redOnFillColor,
        ),
        green = DecorativeColors(
            accent = greenAccentColor,
            surface = greenSurfaceColor,
            onSurface = greenOnSurfaceColor,
            fill = greenFillColor,
            onFill = greenOnFillColor,
        ),
        blue = DecorativeColors(
            accent = blueAccentColor,
            surface = blueSurfaceColor,
            onSurface = blueOnSurfaceColor,
            fill = blueFillColor,
            onFill = blueOnFillColor,
        ),
        orange = DecorativeColors(
            accent = orangeAccentColor,
            surface = orangeSurfaceColor,
            onSurface = orangeOnSurfaceColor,
            fill = orangeFillColor,
            onFill = orangeOnFillColor,
        ),
        violet = DecorativeColors(
            accent = violetAccentColor,
            surface = violetSurfaceColor,
            onSurface = violetOnSurfaceColor,
            fill = violetFillColor,
            onFill = violetOnFillColor,
        ),
        teal = DecorativeColors(
            accent = tealAccentColor,
            surface = tealSurfaceColor,
            onSurface = tealOnSurfaceColor,
            fill = tealFillColor,
            onFill = tealOnFillColor,
        ),
        pink = DecorativeColors(
            accent = pinkAccentColor,
            surface = pinkSurfaceColor,
            onSurface = pinkOnSurfaceColor,
            fill = pinkFillColor,
            onFill = pinkOnFillColor,
        ),
    ),
)
