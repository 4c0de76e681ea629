/*
 * Builds the payment bottom sheet from a JSON string by copying its partnerOrderId and partnerCode
 * into the fragment arguments.
 */
package app.partners.paymentstatus

import androidx.core.os.bundleOf
import bottomsheets.BottomSheetFactory
import org.json.JSONObject

internal class PartnerPaymentOrderBottomSheetFactory: BottomSheetFactory {

    override fun create(json: String): PartnerPaymentOrderBottomSheet {
        val fragment = PartnerPaymentOrderBottomSheet()
        val data = JSONObject(json)
        // JSONObject's get throws JSONException when either key is absent; a non-string value is
        // read back as empty by the sheet.
        fragment.arguments = bundleOf(
            Pair("partnerOrderId", data["partnerOrderId"]),
            Pair("partnerCode", data["partnerCode"])
        )
        return fragment
    }

}
