/*
 * Serializable dictionary entry: code, display name, optional color and a gravity that defaults to
 * 0.
 */
package my.beeline.hub.core_identification

import androidx.annotation.ColorInt
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DialogDictionaryItem(val code: String, val name: String, @ColorInt val color: Int?, val gravity: Int = 0):
        Serializable
