/*
 * Parcelable favorite record whose fields all default to null; only name is a var, so it can
 * change after construction.
 */
package my.beeline.hub.data.models.beeline_pay.favorites

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoriteServiceModel (
    val id: Long? = null,
    var name: String? = null,
    val recipient: String? = null,
    val serviceId: Long? = null,
    val type: String? = null,
    val webLink: String? = null,
    val image: String? = null,
    val isWebView: Boolean? = null
) : Parcelable
