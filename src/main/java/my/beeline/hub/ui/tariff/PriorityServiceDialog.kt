/*
 * Shows a bottom sheet listing the items of a PriorityService passed to newInstance. The service
 * is stored in the fragment arguments, read back in onCreateView and rendered with Compose inside
 * the app theme, with the button hidden and clicks ignored.
 */
package my.beeline.hub.ui.tariff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import my.beeline.hub.R
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.data.models.offers.PriorityService
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.tariff.screen.PriorityBottomSheet

class PriorityServiceDialog : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is created, so that the custom bottom
        // sheet theme applies.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = fragmentComposeView {
        // A null service, or a null item list, is passed on as a null sheetItemList.
        val priorityService = requireArguments().getParcelable<PriorityService>(PRIORITY_SERVICE_KEY)
        val data = PriorityBottomSheetData(
            sheetItemList = priorityService?.serviceItems,
            isButtonVisible = false
        )
        InitiumTheme {
            PriorityBottomSheet(data = data, onClick = {})
        }
    }

    companion object {
        const val TAG = "PriorityServiceDialog"
        private const val PRIORITY_SERVICE_KEY = "priority_service_key"

        fun newInstance(priorityService: PriorityService?) = PriorityServiceDialog().apply {
            arguments = Bundle().apply {
                putParcelable(PRIORITY_SERVICE_KEY, priorityService)
            }
        }
    }
}
