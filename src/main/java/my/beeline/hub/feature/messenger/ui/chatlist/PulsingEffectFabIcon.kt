/*
 * Holds a composable lambda that draws the messenger floating-button drawable as an unlabelled
 * icon, used as the pulsing button's content.
 */
package my.beeline.hub.feature.messenger.ui.chatlist

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import my.beeline.hub.feature.messenger.R

internal object PulsingEffectFabIcon {
    internal val instance: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_messenger_fab), null) }
}
