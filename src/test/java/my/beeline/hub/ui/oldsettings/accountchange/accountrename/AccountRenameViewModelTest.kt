/*
 * A rename goes through the view model to the account repository. That repository is a dynamic
 * proxy: it records each call's method name and arguments and answers with a successful empty
 * result. The test checks the single call made for two clicks.
 */
package my.beeline.hub.ui.oldsettings.accountchange.accountrename

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.fmc.SubAccount
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.repository.core.account.AccountRepository
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AccountRenameViewModelTest {
    @Test
    fun aNewNameUpdatesTheChosenSubAccountOfTheSignedInNumberAndAnEmptyOneSendsNothing() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val requests = mutableListOf<List<Any?>>()
        // Every method called on the proxy, whatever its name, returns the same successful
        // LiveData with a null body.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, method, args ->
            requests += listOf(method.name) + args
            MutableLiveData(Resource.success<ResponseBody>(null))
        } as AccountRepository
        val viewModel = AccountRenameViewModel(repository, PreferencesImpl(app, Gson()).apply { phoneNumber = "7001112233" })
        viewModel.init("7009998877")
        // LiveData only delivers values, and only computes derived ones, while it has an active
        // observer; this one stays attached for the whole test.
        viewModel.resourceRenameAccount.observeForever {}

        viewModel.onAddClick("")
        viewModel.onAddClick("Home")
        shadowOf(Looper.getMainLooper()).idle()
        // There is one recorded call for two clicks, so the empty name never reaches the
        // repository. The call carries the signed-in number, the number given to init and the name
        // wrapped in SubAccount.
        assertEquals(listOf(listOf("updateAccount", "7001112233", "7009998877", SubAccount("Home"))), requests)
    }
}
