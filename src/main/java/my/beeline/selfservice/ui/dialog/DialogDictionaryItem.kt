/*
 * Serializable row for DialogBottomDictionaryRecycler; its code is what gets reported when the row
 * is selected.
 */
package my.beeline.selfservice.ui.dialog

import android.view.Gravity
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DialogDictionaryItem(
    val code: String,
    val name: String,
    val color: Int?,
    val gravity: Int = Gravity.NO_GRAVITY
) : Serializable
