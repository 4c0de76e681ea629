/*
 * Checks NumberPurchaseUseCase and its helper classes against dynamic proxies of every dependency.
 * Each proxy logs the called method's name and arguments into calls and answers the few methods
 * the flow uses, so tests can assert what was sent and in what order. purchaseStatus can be
 * changed between calls to steer checkPurchaseStatus. The last test also runs
 * SmartSimPaymentViewModel against a Router whose navigator collects applied commands.
 */
package app.selfservice.flow

import android.os.Looper
import com.google.gson.Gson
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.hub.navigation.Back
import my.beeline.hub.navigation.Command
import my.beeline.hub.navigation.Navigator
import my.beeline.hub.navigation.Router
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.data.GovDataRequest
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.NumberToBuy
import my.beeline.selfservice.data.repository.numbers.NumbersRepository
import my.beeline.selfservice.entity.Optional
import my.beeline.selfservice.ui.buynumber.payment.SmartSimPaymentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NumberPurchaseUseCaseTest {
    /**
     * Shared by all proxies. A copy-on-write list lets calls be added from any thread while a test
     * reads it.
     */
    private val calls = CopyOnWriteArrayList<Pair<String, List<Any?>>>()
    private var purchaseStatus: Optional<MessageScreen> = Optional(null)
    /**
     * A Single that never emits. The start test checks that the mapper returns this very instance.
     */
    private val started = Single.never<Any>()
    /**
     * Returned by getById. The payment screen test expects this same object in its LiveData.
     */
    private val stored = NumberToBuy(id = 0, msisdn = "7051234567")

    /** Records each call on the app's own interface; answers the calls the flow makes. */
    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name to args.orEmpty().toList()
            // Other methods answer null. getById uses the RxJava 3 Single type, while the others
            // use RxJava 2.
            when (method.name) {
                "checkNumberPurchaseStatus" -> Single.just(purchaseStatus)
                "saveSelectedDeliveryType" -> Single.just(MessageScreen())
                "smartSimStart" -> started
                "smartSimStatus" -> Single.just(ServerDrivenDesignDto(pageType = "status", displayType = null))
                "cancelNumberPurchase" -> Single.never<Any>()
                "getById" -> io.reactivex.rxjava3.core.Single.just(stored)
                else -> null
            }
        } as T

    /**
     * JUnit makes a new test instance per test, so calls, purchaseStatus and this use case start
     * fresh each time.
     */
    private val useCase = NumberPurchaseUseCase(
        recording<NumbersRepository>(), recording(), CacheProvider(recording(), Gson()),
        recording(), recording(), recording(), recording()
    )

    @Test
    fun smartSimStartSendsTheIdDataWithServerDates() {
        // birthDate is given as day-month-year digits, and issueDate is not a date at all.
        val idData = IdData(firstName = "Aigerim", birthDate = "15031990", issueDate = "not a date", iin = "900315400123")
        val number = NumberToBuy(id = 0, msisdn = "7051234567", priceplanId = "PP1", price = 500, hash = "h")

        // The mapper returns the repository's Single unchanged.
        assertSame(started, SmartSimStartMapper(useCase, idData, true).invoke(number))

        // The GovDataRequest is the only argument of the one smartSimStart call.
        val request = calls.single { it.first == "smartSimStart" }.second.single() as GovDataRequest
        with(request.valvoNoData) {
            // 15031990 is reformatted to 1990-03-15, an unparsable issue date passes through
            // unchanged, and a missing last name becomes a single space.
            assertEquals("1990-03-15", birthDate)
            assertEquals("not a date", issueDate)
            assertEquals(" ", lastName)
            assertEquals("900315400123", iin)
        }
        // The number fields come from NumberToBuy, and skipIdent comes from the mapper's boolean.
        assertEquals(listOf("7051234567", "PP1", 500, "h", true),
            listOf(request.number, request.priceplanSoc, request.numberCategoryPrice, request.hash, request.skipIdent))
    }

    @Test
    fun purchaseStatusWithTheDeliveryTypeStepChoosesEsimAndShowsNothing() {
        val plain = MessageScreen(title = "Paid", actions = listOf(ActionButton("OK", "https://bee.gg/close", false, null, null)))
        purchaseStatus = Optional(plain)
        // A status whose actions lack the delivery-type step is passed through as the same object.
        assertSame(plain, useCase.checkPurchaseStatus().blockingGet().value)

        // An action pointing at the delivery-type step makes the use case save ESIM as the
        // delivery type and return an empty Optional.
        purchaseStatus = Optional(MessageScreen(actions = listOf(ActionButton("Next", "https://bee.gg/delivery-type", false, null, null))))
        assertNull(useCase.checkPurchaseStatus().blockingGet().value)
        assertEquals(listOf("ESIM"), calls.single { it.first == "saveSelectedDeliveryType" }.second)
    }

    @Test
    fun aProcessStatusWithoutTokensKeepsTheSignedInUser() {
        // The status answer carries no tokens, and the recorded calls show smartSimStatus alone,
        // so no other dependency is called to change the signed-in user.
        useCase.statusSimSmart().blockingGet()
        assertEquals(listOf("smartSimStatus"), calls.map { it.first })
    }

    @Test
    fun clearingAuthDataDropsTheStoredPurchaseTokens() {
        // ClearAuthDataCallable makes a single call, clearNPAuthData, and nothing else.
        ClearAuthDataCallable(useCase).call()
        assertEquals(listOf("clearNPAuthData"), calls.map { it.first })
    }

    @Test
    fun paymentScreenShowsTheStoredNumberAndFinishingLeavesTheFlow() {
        val applied = LinkedBlockingQueue<List<Command>>()
        // Commands applied to the navigator are queued so the test thread can wait for them.
        val router = Router().apply {
            commandBuffer.setNavigator(object : Navigator {
                override fun applyCommands(commands: Array<out Command>) { applied.put(commands.toList()) }
            })
        }
        val viewModel = SmartSimPaymentViewModel(useCase, router)

        // Finishing applies a single Back command. poll waits up to five seconds in case it is
        // applied off the test thread.
        viewModel.onFinishClicked()
        assertTrue(applied.poll(5, TimeUnit.SECONDS)!!.single() is Back)
        // The LiveData fills asynchronously. The loop runs up to 500 rounds of a 20 ms sleep plus
        // a main-looper idle, about ten seconds in all, until a value arrives.
        repeat(500) { if (viewModel.getNumberToBuyLiveData().value == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertSame(stored, viewModel.getNumberToBuyLiveData().value)
    }
}
