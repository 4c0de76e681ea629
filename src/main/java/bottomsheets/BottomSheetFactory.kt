package bottomsheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Builds a bottom sheet from the JSON payload that describes it (for example a partner order's
 * partnerOrderId and partnerCode).
 */
interface BottomSheetFactory {
    fun create(json: String): BottomSheetDialogFragment
}
