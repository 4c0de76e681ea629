/*
 * Wraps a full-size NoCameraScreen in a single-method composable interface, with the companion
 * instance as the default.
 */
package my.beeline.hub.core.biometry.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import my.beeline.hub.localization.EmptyLocalizationManager

internal fun interface NoCameraScreenContent {
    @Composable
    operator fun invoke()

    companion object {
        val instance = NoCameraScreenContent {
            Box {
                // The first argument is a lambda that does nothing, and a fresh
                // EmptyLocalizationManager is created on each composition.
                NoCameraScreen(
                    {},
                    EmptyLocalizationManager(),
                    Modifier.fillMaxSize(),
                )
            }
        }
    }
}
