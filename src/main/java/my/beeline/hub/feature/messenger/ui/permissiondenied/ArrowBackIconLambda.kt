/*
 * Composable back-arrow icon, callable like a function.
 */
package my.beeline.hub.feature.messenger.ui.permissiondenied

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable

internal object ArrowBackIconLambda {
    @Composable
    operator fun invoke() {
        // A null content description makes accessibility services treat the icon as decorative.
        Icon(imageVector = Icons.Rounded.ArrowBack, contentDescription = null)
    }
}
