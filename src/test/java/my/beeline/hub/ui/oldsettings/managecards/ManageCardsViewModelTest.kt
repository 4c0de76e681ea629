/*
 * The card-management view model runs against a hand-written repository. Listing returns two
 * cards; making a card the default records the account, id and primary flag it was sent with;
 * deleting always throws. After one idle of the main looper the test checks the listed cards, the
 * recorded request and how the failed delete is reported.
 */
package my.beeline.hub.ui.oldsettings.managecards

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.data.models.payment.Card
import my.beeline.hub.data.models.payment.CardRequestBody
import my.beeline.hub.data.payment.cards.CardsRepository
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.network.BaseErrorHandler
import my.beeline.hub.network.UnknownException
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManageCardsViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val requests = mutableListOf<String>()
    private val visa = Card(7, false, null, "01", "30", "Visa", false, "4400")
    private val repository = object : CardsRepository {
        // The second card carries an extra trailing argument, and the assertion below expects it
        // to be left out of the list.
        override suspend fun getCards(account: String) = listOf(visa, Card(8, false, null, null, null, "GPay", null, null, "googlepay"))
        override suspend fun deleteCard(account: String, id: Int): ResponseBody = throw IllegalStateException("offline")
        // Records one string per call, made of account, id and primary flag, e.g. "7001112233 7
        // true".
        override suspend fun putCard(account: String, id: Int, body: CardRequestBody): ResponseBody =
            "".toResponseBody().also { requests += "$account $id ${body.primary}" }
    }
    /**
     * The view model reads the account from these preferences, which hold 7001112233, the value
     * seen in the recorded request.
     */
    private val viewModel = ManageCardsViewModel(repository, PreferencesImpl(app, Gson()).apply { phoneNumber = "7001112233" },
        BaseErrorHandler(Gson(), EmptyLocalizationManager()))

    @Test
    fun onlyPlainCardsAreListedMakingOneDefaultSendsItsIdAndAFailedDeleteIsAnError() {
        viewModel.init()
        viewModel.makeDefaultCard(visa)
        viewModel.deleteCard(visa)
        // One idle of the main looper runs the work the three calls posted to the main thread
        // before any assertion reads a result.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(visa), viewModel.resourceGetCards.value?.data)
        assertEquals(listOf("7001112233 7 true"), requests)
        // The IllegalStateException thrown by deleteCard shows up in the delete result as an
        // UnknownException.
        assertTrue(viewModel.resourceDeleteCard.value?.exception is UnknownException)
    }
}
