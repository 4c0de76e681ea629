/*
 * Dialog show listener that opens a bottom sheet fully expanded as soon as it appears, rather than
 * at its collapsed height.
 */
package app.ui.sheetpager

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import my.beeline.hub.R

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // The cast throws for any dialog that is not a BottomSheetDialog; if the
        // design_bottom_sheet container is not found, nothing happens.
        val d = di as BottomSheetDialog
        val bottomSheetInternal = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheetInternal?.let {
            // setState is called with STATE_EXPANDED on the behavior of the dialog's design_bottom_sheet
            // container.
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
