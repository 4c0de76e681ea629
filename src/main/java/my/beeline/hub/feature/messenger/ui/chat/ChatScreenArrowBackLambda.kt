/*
 * Holds a stored composable lambda that draws the rounded back-arrow icon.
 */
package my.beeline.hub.feature.messenger.ui.chat

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable

/**
 * A null content description leaves the icon out of accessibility announcements.
 */
internal val ChatScreenArrowBackLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.ArrowBack,
        contentDescription = null,
    )
}
