/*
 * Wraps a composable that draws the design-system close icon in a single-method interface, with
 * the companion instance as the shared default.
 */
package my.beeline.hub.core.biometry.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable

import my.beeline.hub.designsystem.icons.Close
import my.beeline.hub.designsystem.icons.InitiumIcons

internal fun interface AbstractBiometryFragmentCloseIcon {
    @Composable
    operator fun invoke()

    companion object {
        val instance = AbstractBiometryFragmentCloseIcon {
            // Screen readers announce this icon as "Back", because that is the content description
            // passed here.
            Icon(InitiumIcons.Close, "Back")
        }
    }
}
