/*
 * One row of DialogBottomItemsList; it is Serializable so a list of rows fits in fragment
 * arguments.
 */
package my.beeline.hub.core_identification

import androidx.annotation.ColorInt
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DialogItem(
    val index: Int,
    val icon: Int?,
    val text: String?,
    @ColorInt val color: Int?,
): Serializable
