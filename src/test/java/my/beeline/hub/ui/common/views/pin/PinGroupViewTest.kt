package my.beeline.hub.ui.common.views.pin

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinGroupViewTest {
    @Test
    fun theSmsConfirmPinGroupInflatesUnderTheAppThemeWithFourPins() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_restore_sms_confirm, null)
        val group = root.findViewById<PinGroupView>(R.id.pin_group_view)!!
        assertEquals(4, group.findViewById<LinearLayout>(R.id.pin_container)!!.childCount)
    }
}
