/*
 * Parcelable contact record whose four mutable string fields all default to empty, so it needs no
 * constructor arguments.
 */
package my.beeline.hub.data.models.beeline_pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactModel(
    var name: String = "",
    var phone: String = "",
    var imageUrl: String = "",
    var phoneDigits: String = "",
) : Parcelable {


}
