/*
 * Bottom sheet that reads a PriorityService from its arguments under "priority_service_key". It
 * renders the service's items through BaseInvoiceBinding inside the Beeline theme, with the button
 * hidden.
 */
package app.tariff2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import compose.createComposeView
import my.beeline.hub.R
import my.beeline.hub.data.models.offers.PriorityService

class PriorityServiceDialog : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied in onCreate, so the dialog picks up the rounded style when it is
        // created.
        setStyle(STYLE_NO_TITLE, R.style.RoundedDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createComposeView {
            // requireArguments throws if the fragment has no arguments, while a missing key gives
            // null, which leaves sheetItemList null.
            val priorityService =
                requireArguments().getParcelable<PriorityService>("priority_service_key")
            Theme(brand = Brand.BEELINE) {
                BaseInvoiceBinding(
                    PriorityBottomSheetData(
                        sheetItemList = priorityService?.serviceItems,
                        isButtonVisible = false
                    )
                )
            }
        }
    }
}
