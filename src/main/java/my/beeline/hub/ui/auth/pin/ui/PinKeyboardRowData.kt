/*
 * One keyboard row's digits, marked @Stable so Compose can treat equal instances as unchanged.
 */
package my.beeline.hub.ui.auth.pin.ui

import androidx.compose.runtime.Stable

@Stable
data class PinKeyboardRowData(val digits: List<Int>)
