/*
 * Pairs a display name with an icon vector for one action.
 */
package ui.login.content

import androidx.compose.ui.graphics.vector.ImageVector

data class LoginAction(
    val name: String,
    val iconImageVector: ImageVector
)
