/*
 * Checks that BottomSheetShowListener, set as a BottomSheetDialog's show listener, moves the
 * sheet's behavior to the expanded state when the dialog is shown instead of leaving it collapsed.
 */
package app.ui.sheetpager

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.time.Duration
import my.beeline.hub.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BottomSheetShowListenerTest {
    @Test
    fun aShownSheetOpensFullyExpandedInsteadOfCollapsed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A Material bottom-sheet theme is needed for the dialog to inflate its
        // design_bottom_sheet container.
        val dialog = BottomSheetDialog(activity, R.style.Theme_MaterialComponents_Light_BottomSheetDialog)
        dialog.setContentView(View(activity))
        dialog.setOnShowListener(BottomSheetShowListener())
        dialog.show()
        // Idling the main looper for a second lets the show callback and any posted state change
        // settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // design_bottom_sheet is the container the Material dialog wraps the content in, and its
        // behavior holds the expanded or collapsed state.
        val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).state)
    }
}
