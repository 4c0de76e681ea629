/*
 * Holds one shared composable lambda that draws the design-system back arrow with no content
 * description.
 */
package my.beeline.hub.feature.buynumber.start

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.icons.ArrowBack
import my.beeline.hub.designsystem.icons.InitiumIcons

internal object StartScreenBackIconLambda {

    val instance: @Composable () -> Unit = {
        Icon(
            imageVector = InitiumIcons.ArrowBack,
            contentDescription = null,
        )
    }
}
