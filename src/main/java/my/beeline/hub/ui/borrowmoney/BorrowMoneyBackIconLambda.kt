/*
 * Holds a single reusable composable that draws the rounded back-arrow icon.
 */
package my.beeline.hub.ui.borrowmoney

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable

internal object BorrowMoneyBackIconLambda {
    /**
     * A null content description marks the icon as decorative.
     */
    val instance: @Composable () -> Unit = { Icon(Icons.Rounded.ArrowBack, null) }
}
