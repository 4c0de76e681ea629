/*
 * Holds one catalog entry that can form a tree, because nested is a list of further CatalogItem
 * objects that are parcelled recursively.
 */
package my.beeline.hub.data.models.beeline_pay.service.custom

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Properties are mutable and have defaults, so an entry can be built empty and filled in later;
 * isContainer starts as false and every other property starts as null.
 */
@Parcelize
data class CatalogItem(
    var id: Long? = null,
    var mfsServiceId: Long? = null,
    var isContainer: Boolean? = false,
    var displayName: String? = null,
    var imageUrl: String? = null,
    var marketCode: String? = null,
    var webViewLink: String? = null,
    var isWebView: Boolean? = null,
    var containerId: Long? = null,
    var nested: List<CatalogItem>? = null,
    var paymentWay: String? = null
) : Parcelable
