/*
 * Holds one composable that draws the Material rounded search icon, with no accessibility label.
 */
package my.beeline.hub.feature.torlanix.screen.address.component

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Rounded search icon tinted with the theme's icon colour.
 */
internal object SearchIconLambda {

    /**
     * The tint is read from InitiumTheme.colors.textColors.primary, the theme's primary text
     * colour. The null contentDescription leaves the icon without an accessibility label.
     */
    val Instance: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Search,
            contentDescription = null,
            tint = InitiumTheme.colors.textColors.primary,
        )
    }
}
