/*
 * Parcelable category value whose id and name may be null; imageUrl defaults to empty and icon to
 * 0.
 */
package my.beeline.hub.data.models.beeline_pay.category

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryModel(
    val id: Long?,
    val name: String?,
    val imageUrl: String? = "",
    val icon: Int = 0
) : Parcelable {
    /**
     * The no-argument form builds a placeholder with id -1 and empty strings.
     */
    constructor() : this(-1, "", "", 0)
}
