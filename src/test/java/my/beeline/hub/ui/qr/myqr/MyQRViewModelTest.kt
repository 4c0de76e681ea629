/*
 * Sharing the QR is checked on the view model alone. A laid-out view is turned into a PNG file
 * whose size matches it, and a view that was never laid out yields a generic error event.
 */
package my.beeline.hub.ui.qr.myqr

import android.app.Application
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.lang.reflect.Proxy
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.utils.ErrorType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyQRViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every call on this environment preferences proxy returns null.
     */
    private val viewModel = MyQRViewModel(PreferencesImpl(app, Gson()), PackageInfoService(app),
        Proxy.newProxyInstance(EnvironmentPreferences::class.java.classLoader, arrayOf(EnvironmentPreferences::class.java)) { _, _, _ -> null } as EnvironmentPreferences)

    /**
     * Polls [read] up to 500 times, idling the main looper after each 10 ms sleep. It returns the
     * first non-null value, or null if none came.
     */
    private fun <T> await(read: () -> T?): T? {
        var value: T? = null
        repeat(500) { if (value == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); value = read() } }
        return value
    }

    @Test
    fun theQrViewIsSharedAsAPngOfItsSizeAndAnUnlaidViewGivesAnError() {
        // Laid out at 20 by 10 pixels with no parent, which gives it a size without attaching it
        // to a window.
        val qrView = View(app).apply { layout(0, 0, 20, 10) }
        viewModel.getFileToShare(qrView, app.cacheDir)
        // peekContent reads the event's file without marking it handled.
        val png = BitmapFactory.decodeFile(await { viewModel.imageShareFile.value?.peekContent() }!!.path)
        assertEquals(20 to 10, png.width to png.height)

        // A fresh view has never been laid out, so its width and height are both 0.
        viewModel.getFileToShare(View(app), app.cacheDir)
        assertEquals(ErrorType.GENERIC_ERROR, await { viewModel.onErrorWithType.value?.peekContent() })
    }
}
