/*
 * Converts one deferred-payment bill item into a fee-service row, resolving its main and
 * additional text colors and defaulting missing text to empty strings.
 */
package my.beeline.hub.ui.main.offers.priceplan.own.page

import android.graphics.Color
import my.beeline.hub.data.models.dashboard.DeferredPaymentBillItem
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.main.offers.priceplan.own.page.viewholders.PayViewServicesDisplayViewHolder

object DeferredPayServiceViewDisplayMapper {

    fun map(src: DeferredPaymentBillItem?): DisplayItem {
        // A missing or unparsable color string makes parseColor throw, so the catch falls back to
        // the fixed hex color; the additional color below works the same way.
        val main = try {
            Color.parseColor(src?.mainText?.textColor)
        } catch (e: Exception) {
            Color.parseColor("#504D64")
        }

        val additional = try {
            Color.parseColor(src?.additionalText?.textColor)
        } catch (e: Exception) {
            Color.parseColor("#504D64")
        }

        return PayViewServicesDisplayViewHolder.PayViewServiceModel(
            src?.mainText?.text ?: "",
            src?.amount?.text ?: "",
            PayViewServicesDisplayViewHolder.Type.FEE_SERVICE,
            main,
            additionalText = src?.additionalText?.text,
            additionalTextColor = additional
        )
    }
}
