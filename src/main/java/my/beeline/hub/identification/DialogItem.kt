/*
 * Holds one dialog row as a Serializable value, with every field except index nullable.
 */
package my.beeline.hub.identification

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DialogItem(
    val index: Int,
    val icon: Int?,
    val text: String?,
    val color: Int?
) : Serializable
