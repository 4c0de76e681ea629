/*
 * Holds one composable that draws the Material rounded close icon with its tint taken from a call
 * on InitiumTheme. Its null content description leaves the icon without an accessibility label.
 */
package my.beeline.hub.feature.torlanix.screen.address.component

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.room.a
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal object CloseIconLambda {

    val Instance: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = null,
            tint = InitiumTheme.a(),
        )
    }
}
