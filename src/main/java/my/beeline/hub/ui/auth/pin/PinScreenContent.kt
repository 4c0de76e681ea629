/*
 * Shows the PIN screen with an ActionClickWrapper, used as its PinComponent and kept across
 * recompositions.
 */
package my.beeline.hub.ui.auth.pin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import my.beeline.hub.ui.auth.pin.di.PinComponent

import pinpreview.ActionClickWrapper

@Composable
fun PinScreenContent() {
    PinScreen(remember { ActionClickWrapper() as PinComponent })
}
