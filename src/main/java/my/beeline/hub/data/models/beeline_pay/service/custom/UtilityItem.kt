/*
 * Bundles a utility payment's header items, InvoiceItem list, UiFields, balance and min/max values
 * into one Parcelable object.
 */
package my.beeline.hub.data.models.beeline_pay.service.custom

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

import my.beeline.hub.data.models.velviVia.service.UiFields
import my.beeline.hub.data.models.velviVia.service.custom.DynamicDisplayItem

/**
 * Every property is nullable and defaults to null, so callers must null-check each; the invoice
 * list can be parcelled because InvoiceItem is itself Parcelable.
 */
@Parcelize
data class UtilityItem(
    var headerInfoList: ArrayList<DynamicDisplayItem>? = null,
    var invoiceItemList: ArrayList<InvoiceItem>? = null,
    var uiFields: ArrayList<UiFields>? = null,
    var title: String? = null,
    var serviceId: Long? = null,
    var balance: Double? = null,
    var maxValue: Long? = null,
    var minValue: Long? = null
) : Parcelable
