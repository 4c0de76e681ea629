/*
 * Expands a Material bottom sheet dialog to full screen height once it is shown and keeps it open:
 * the sheet is expanded, the collapsed state is skipped and hiding is disabled.
 */
package app.fullscreen.dialog

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    private val bottomSheet: BottomSheetDialog,
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        // If the dialog has no internal sheet container, the listener does nothing.
        val bottomSheetInternal = bottomSheet.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        bottomSheetInternal.layoutParams.let {
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheetInternal.layoutParams = it
        }
        BottomSheetBehavior.from(bottomSheetInternal).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isHideable = false
        }
    }
}
