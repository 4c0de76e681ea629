/*
 * Serializable row for DialogBottomItemsList; index 0 marks a row that ignores taps.
 */
package my.beeline.selfservice.ui.dialog

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DialogItem(
    val index: Int,
    val icon: Int?,
    val text: String?,
    val color: Int?
) : Serializable
