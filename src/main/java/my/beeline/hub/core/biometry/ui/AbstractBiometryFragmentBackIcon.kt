/*
 * Wraps a composable that draws the rounded back-arrow icon in a single-method interface, with the
 * companion instance as the ready-made implementation.
 */
package my.beeline.hub.core.biometry.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable

internal fun interface AbstractBiometryFragmentBackIcon {
    @Composable
    operator fun invoke()

    companion object {
        // Content description is null, so accessibility services treat the arrow as decorative.
        val instance = AbstractBiometryFragmentBackIcon {
            Icon(Icons.Rounded.ArrowBack, null)
        }
    }
}
