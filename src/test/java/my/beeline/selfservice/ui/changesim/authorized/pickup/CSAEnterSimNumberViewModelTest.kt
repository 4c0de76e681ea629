/*
 * Builds the real ASimManagerInteractor over recording proxies and checks that
 * CSAEnterSimNumberViewModel sends the typed SIM number for validation together with the stored
 * sub-account. It also checks that a refusal becomes an error result. Each proxied call is logged
 * in calls; only validateIMSI answers, with a 409 ApiError, and any other call gets null. The
 * interactor runs on Dispatchers.Unconfined, and the main looper is idled before the LiveData
 * result is read.
 */
package my.beeline.selfservice.ui.changesim.authorized.pickup

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.data.models.custom.UserAgent
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.selfservice.ASimManagerRepository
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.domain.ASimManagerInteractor
import my.beeline.selfservice.entity.SimInfo
import my.beeline.selfservice.entity.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CSAEnterSimNumberViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /**
     * dropLast(1) removes the trailing Continuation argument that Kotlin adds to a suspend
     * function, so only the real arguments are recorded. Returning a value directly from the
     * handler completes such a call without suspending.
     */
    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name to args.orEmpty().toList().dropLast(1)
            if (method.name == "validateIMSI") ApiError<Any>(409, "sim in use") else null
        } as T

    @Test
    fun theEnteredSimIsValidatedForTheSubAccountAndARefusalShowsItsCode() {
        val preferences = PreferencesImpl(app, Gson()).apply { subAccount = "7017654321" }
        val interactor = ASimManagerInteractor(
            preferences, recording<ASimManagerRepository>(), CacheProvider(recording(), Gson()), recording(), recording(),
            UserAgent(app, preferences, PackageInfoService(app)), Dispatchers.Unconfined
        )
        val viewModel = CSAEnterSimNumberViewModel(interactor)

        viewModel.onImsiTextChanged("8997012345678901234")
        viewModel.validateIMSIV2()
        shadowOf(Looper.getMainLooper()).idle()

        // A single recorded call shows that validation touched no other proxied method, and that
        // it passed the sub-account and the typed number.
        assertEquals(listOf("validateIMSI" to listOf("7017654321", SimInfo("8997012345678901234"))), calls)
        val result = viewModel.getValidationResult().value
        assertEquals(Status.ERROR, result.status)
        // The error message carries both the code and the text of the refusal.
        assertEquals("409, sim in use", result.error?.message)
    }
}
