/*
 * Draws the rounded back-arrow icon. Its content description is null, so accessibility services
 * get no label for it.
 */
package my.beeline.hub.feature.messenger.ui.contacts

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable

@Composable
internal fun SelectContactScreenBackIconLambda() {
    Icon(
        imageVector = Icons.Rounded.ArrowBack,
        contentDescription = null,
    )
}
