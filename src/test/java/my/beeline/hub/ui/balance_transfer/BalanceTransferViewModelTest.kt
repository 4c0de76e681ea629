/*
 * Drives the balance-transfer view model through a data-transfer flow against fakes, checking what
 * it navigates to and what it shows. The router's navigator stores every applied command in
 * `applied`, and the repository fake stores every number check in `checked`. The test writes a
 * dashboard into the shared preferences before each `init()`. It then idles the main looper so
 * posted values settle, and reads the view model's LiveData and the recorded calls.
 */
package my.beeline.hub.ui.balance_transfer

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.AnalyticsUserData
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.interactors.DataTransferInteractor
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.navigation.Command
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.Forward
import my.beeline.hub.navigation.Navigator
import my.beeline.hub.navigation.Router
import my.beeline.hub.network.BaseErrorHandler
import my.beeline.hub.traffictransferdata.dto.LanviRenCreateOrderDto
import my.beeline.hub.traffictransferdata.repository.LanviRenRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BalanceTransferViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Filled by the navigator set on the router below, so each command the view model issues
     * through the router can be asserted afterwards.
     */
    private val applied = mutableListOf<Command>()
    /**
     * One entry per `checkNumber` call, as "phone subAccount number"; the assertion expects
     * exactly one.
     */
    private val checked = mutableListOf<String>()
    private val router = Router().apply {
        commandBuffer.setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                applied += commands
            }
        })
    }
    /**
     * The stored phone number is the value that appears in both of the first two positions of the
     * recorded check.
     */
    private val preferences = PreferencesImpl(app, Gson()).apply { phoneNumber = "7001112233" }
    /**
     * Only `checkNumber` is expected here; the other two methods throw, so any call to them fails
     * the test.
     */
    private val repository = object : LanviRenRepository {
        override suspend fun connectOrder(account: String, subAccount: String, orderId: Int): ConnectOrderResponse = throw UnsupportedOperationException()
        override suspend fun checkNumber(phoneNumber: String, subAccount: String, number: String) {
            checked += "$phoneNumber $subAccount $number"
        }
        override suspend fun createOrder(account: String, subAccount: String, requestDto: LanviRenCreateOrderDto): CreateOrderResponse = throw UnsupportedOperationException()
    }
    /**
     * The interactor is real and built on the same preferences and fake repository, so what the
     * view model reads and checks flows through them; analytics calls do nothing.
     */
    private val viewModel = BalanceTransferViewModel(router, DataTransferInteractor(preferences, repository), preferences,
        BaseErrorHandler(Gson(), EmptyLocalizationManager()), object : AnalyticsReporter {
            override fun reportScreen(screenName: String) = Unit
            override fun reportEvent(event: Event) = Unit
            override fun sendUserData(userData: AnalyticsUserData) = Unit
        })

    /**
     * Wraps the given JSON as the `dataTransfer` member of a dashboard response and stores it in
     * the preferences that `init()` reads afterwards.
     */
    private fun dashboard(dataTransfer: String) {
        preferences.dashboard = Gson().fromJson("""{"dataTransfer":$dataTransfer}""", DashboardResponse::class.java)
    }

    @Test
    fun aCheckedReceiverGetsTheChosenStepsAndEachMissingConditionShowsItsEmptyView() {
        // Current 8 GB, transferable 5 GB, step 1 GB; the assertion below expects a seekbar max of
        // 5 from these values.
        dashboard("""{"available":true,"dataBalanceEnough":true,"currentValue":{"amount":8,"unit":"GB","text":""},
            "transferableValue":{"amount":5,"unit":"GB","text":""},"transferStep":{"amount":1,"unit":"GB","text":""}}""")
        viewModel.init()
        // Chooses 3 steps, which must reach the dialog's `transferStepsNumber` parameter.
        viewModel.updateCurrent(3)
        // Called before any receiver is checked; the test later expects a single applied command,
        // so this call must not navigate.
        viewModel.transferBalance()
        viewModel.checkNumber("7771234567")
        // After the check of 7771234567, this call is the one that yields the single `Forward`
        // command.
        viewModel.transferBalance()
        // Runs posted main-thread work so the LiveData values and the recorded calls are complete
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, viewModel.updateSeekbarMaxField.value)
        assertEquals(listOf("7001112233 7001112233 7771234567"), checked)
        // Takes the one applied command as a `Forward` to a `DialogsScreen`, builds its intent and
        // parses the "ACTION" extra as a URI so its query can be read.
        val action = Uri.parse(((applied.single() as Forward).screen as DialogsScreen).getActivityIntent(app).getStringExtra("ACTION"))
        assertEquals(listOf("DATA_TRANSFER", "3", "7771234567"),
            listOf("action", "transferStepsNumber", "receiverAccount").map(action::getQueryParameter))

        // Without `available` the empty view must be INCORRECT_PRICEPLAN.
        dashboard("""{"available":false}""")
        viewModel.init()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EmptyModel.INCORRECT_PRICEPLAN, viewModel.updateEmptyView.value)
        // Available but with too little data balance gives the plain EMPTY view instead.
        dashboard("""{"available":true,"dataBalanceEnough":false}""")
        viewModel.init()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EmptyModel.EMPTY, viewModel.updateEmptyView.value)
    }
}
