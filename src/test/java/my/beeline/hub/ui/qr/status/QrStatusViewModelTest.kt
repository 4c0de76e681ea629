/*
 * Saving a QR payment receipt is checked on the view model alone. The response body is written to
 * Downloads under a name built from the given id, and the file's path is published as an open
 * event. Returning then marks the dashboard for refresh.
 */
package my.beeline.hub.ui.qr.status

import android.app.Application
import android.os.Environment
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.io.File
import java.lang.reflect.Proxy
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.metadata.PackageInfoService
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QrStatusViewModelTest {
    @Test
    fun theReceiptIsSavedToDownloadsAndOpenedAndReturnRefreshesTheDashboard() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = PreferencesImpl(app, Gson())
        // Every repository call on this proxy returns null.
        val repository = Proxy.newProxyInstance(DorteDorRepository::class.java.classLoader, arrayOf(DorteDorRepository::class.java)) { _, _, _ -> null } as DorteDorRepository
        val viewModel = QrStatusViewModel(repository, preferences, PackageInfoService(app))
        // The Downloads folder is created first, so the receipt has a folder to be written into.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs()

        viewModel.load("%PDF receipt".toResponseBody(), "77")
        var opened: String? = null
        repeat(500) {
            if (opened == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); opened = viewModel.openFile.value?.peekContent() }
        }
        // With id 77 the file is named PDF_77.pdf, and it holds the body's text unchanged.
        assertEquals("PDF_77.pdf" to "%PDF receipt", File(opened!!).let { it.name to it.readText() })

        viewModel.onReturnClick()
        assertTrue(preferences.isNeedRefreshDashboard)
    }
}
