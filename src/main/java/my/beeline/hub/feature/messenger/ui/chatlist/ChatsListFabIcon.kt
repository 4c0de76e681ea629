/*
 * Holds a reusable composable lambda that draws the messenger floating-button drawable as an icon.
 */
package my.beeline.hub.feature.messenger.ui.chatlist

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import my.beeline.hub.feature.messenger.R

internal object ChatsListFabIcon {
    /**
     * The null content description leaves the icon unlabelled for accessibility services.
     */
    internal val instance: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_messenger_fab), null) }
}
