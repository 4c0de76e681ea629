/*
 * Parcelable selectable option with a required id and name; regionCode defaults to empty and
 * isSelected to false.
 */
package my.beeline.hub.data.models.beeline_pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectorModel(var id: String, var name: String, var regionCode: String = "", var isSelected: Boolean = false) :
    Parcelable {

}
