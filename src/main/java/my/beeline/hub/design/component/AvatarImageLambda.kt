/*
 * Supplies a composable lambda that draws AvatarImage from fixed two-letter initials.
 */
package my.beeline.hub.design.component

import androidx.compose.runtime.Composable

internal object AvatarImageLambda {
    @Suppress("unused")
    val lambda: @Composable () -> Unit = {
        AvatarImage(initials = "YE")
    }
}
