/*
 * Holds a reusable composable that draws the rounded back arrow; its contentDescription is null,
 * so accessibility services announce nothing for it.
 */
package my.beeline.hub.feature.torlanix.screen.address

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable

internal val BackIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.ArrowBack,
        contentDescription = null
    )
}
