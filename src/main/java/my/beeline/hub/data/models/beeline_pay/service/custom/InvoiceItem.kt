/*
 * Describes one invoice line that can be shown as a list display item and written to an Android
 * Parcel.
 */
package my.beeline.hub.data.models.beeline_pay.service.custom

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

import my.beeline.hub.data.models.velviVia.service.custom.DynamicDisplayItem

import my.beeline.hub.ui.common.adapter.DisplayItem

@Parcelize
data class InvoiceItem(
    var id: Long? = null,
    var title: String = "",
    var amount: Double? = null,
    var infoList: ArrayList<DynamicDisplayItem>? = null
) : DisplayItem(), Parcelable
