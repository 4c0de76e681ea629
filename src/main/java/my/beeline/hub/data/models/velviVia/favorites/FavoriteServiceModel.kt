/*
 * Parcelable model of a favorite service with the same fields as ElroVexResponse, so it can be
 * written into an Android Bundle or Intent.
 */
package my.beeline.hub.data.models.velviVia.favorites

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, and only name is var, so name can be changed after
 * construction.
 */
@Parcelize
data class FavoriteServiceModel(val id: Long? = null,
                                var name: String? = null,
                                val recipient: String? = null,
                                val serviceId: Long? = null,
                                val type: String? = null,
                                val webLink: String? = null,
                                val image: String? = null,
                                val isWebView: Boolean? = null) : Parcelable
