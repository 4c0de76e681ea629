/*
 * Inflates the SMS confirm layout through view binding with the app theme, and checks that the pin
 * group view built four pin children inside its container.
 */
package my.beeline.hub.ui.common.views.pin

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.R
import my.beeline.hub.databinding.FragmentRestoreSmsConfirmBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinGroupViewTest {
    @Test
    fun theSmsConfirmScreenInflatesUnderTheAppThemeWithFourPins() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // AppTheme is applied through a ContextThemeWrapper around the application context before
        // inflating.
        val binding = FragmentRestoreSmsConfirmBinding.inflate(LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)))
        val pins = binding.pinGroupView.findViewById<LinearLayout>(R.id.pin_container)
        // pins?.childCount yields null if the container is missing, which also fails the equality.
        assertEquals(4, pins?.childCount)
    }
}
