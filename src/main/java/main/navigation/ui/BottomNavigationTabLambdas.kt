/*
 * Holds one shared composable lambda, exposed as a plain Java field, that draws the CatalogClose
 * icon in the theme's primary accent colour inside an animated visibility scope.
 */
package main.navigation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import designsystem.icon.Icon
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.ui.main.navigation.ui.icons.CatalogClose

object BottomNavigationTabLambdas {
    @JvmField
    val lambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(null, imageVector = InitiumIcons.CatalogClose, tint = InitiumTheme.colors.primaryAccentColor)
    }
}
