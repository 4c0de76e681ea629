/*
 * Draws a rounded back-arrow icon. A null content description makes accessibility services skip
 * it.
 */
package my.beeline.hub.feature.torlanix.screen.contact

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable

internal object BackIconLambda {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Rounded.ArrowBack,
            contentDescription = null,
        )
    }
}
