/*
 * Icon resource and label for one tappable join row on the start screen.
 */
package my.beeline.hub.ui.login

import androidx.annotation.DrawableRes

data class StartScreenAction(
    @DrawableRes val icon: Int,
    val name: String
)
