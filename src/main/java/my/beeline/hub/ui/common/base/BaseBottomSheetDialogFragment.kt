package my.beeline.hub.ui.common.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that tells its subclass when the user swipes it away ([onSwipeDismissed]), apart
 * from the other ways of closing it.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) onSwipeDismissed()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

    open fun onSwipeDismissed() {}

    /** The sheet that holds [view] (set as the dialog's content) closes this fragment once swiped hidden. */
    fun setBottomSheetCallback(view: View) {
        val sheet = view.parent as? View ?: return
        BottomSheetBehavior.from(sheet).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }
}
