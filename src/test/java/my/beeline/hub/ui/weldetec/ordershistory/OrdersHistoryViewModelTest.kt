/*
 * Drives the orders history view model with a fake repository that hands out queued answers in
 * order and records the account of each request. The first load gets a 500 error without a
 * message, and the state then shows the code as its error and no orders. The reload gets an empty
 * success, and the state then holds an empty list with no error. Both requests must carry the
 * stored sub-account.
 */
package my.beeline.hub.ui.weldetec.ordershistory

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.repository.core.weldetec.ordershistory.OrdersHistoryRepository
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.weldetec.ordershistory.details.OrderDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrdersHistoryViewModelTest {
    private val preferences = PreferencesImpl(ApplicationProvider.getApplicationContext<Application>(), Gson())
    private val accounts = mutableListOf<String>()
    /**
     * `removeFirst` throws once the queue is empty, so the view model may ask for the history only
     * as many times as answers are queued, which is two here.
     */
    private val answers = ArrayDeque<ApiResult<List<Order>>>()
    private val repository = object : OrdersHistoryRepository {
        // The answer is taken before the account is recorded.
        override suspend fun getOrderHistory(account: String) = answers.removeFirst().also { accounts += account }
        override suspend fun getOrderDetails(account: String, orderType: String, orderId: Int): ApiResult<OrderDetails?> = error("not used")
    }

    @Test
    fun anErrorWithoutMessageShowsItsCodeAndReloadShowsTheOrders() {
        // Stored before the view model is created, so both loads can read it.
        preferences.subAccount = "7017654321"
        answers += ApiError(500, null)
        answers += ApiSuccess(emptyList())
        val viewModel = OrdersHistoryViewModel(Router(), repository, preferences)

        viewModel.onLoadOrdersHistory()
        shadowOf(Looper.getMainLooper()).idle()
        // A null message falls back to the code text, so error 500 with no message gives "error
        // 500".
        assertEquals(OrdersHistoryState(orders = null, isLoading = false, error = "error 500"), viewModel.state)

        viewModel.onReload()
        shadowOf(Looper.getMainLooper()).idle()
        // An empty success gives `emptyList()` rather than null, so it can be told apart from the
        // failed load's state.
        assertEquals(OrdersHistoryState(orders = emptyList(), isLoading = false, error = null), viewModel.state)
        assertEquals(listOf("7017654321", "7017654321"), accounts)
    }
}
