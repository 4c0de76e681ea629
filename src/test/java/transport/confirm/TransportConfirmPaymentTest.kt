/*
 * Robolectric tests of how TransportConfirmViewModel turns payment failures into the states it
 * publishes. Each test builds the view model over repositories made as JDK dynamic proxies, each
 * answering one named method and failing the test on any other call. Coroutines are launched on
 * the main dispatcher and the main looper is idled, so their work has run before the assertions
 * read the view model's values. The first test covers a refused Tolem payment and a thrown
 * Innoforce error; the second calls handleError directly.
 */
package transport.confirm

import android.os.Looper
import app.money.Failure
import app.phone.TransferResult
import coil.network.HttpException
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.models.velviVia.DorteDorResponseError
import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforcePayItemRequest
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayItemRequest
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import my.beeline.hub.data.repository.velviVia.innoforce.InnoforceRepository
import my.beeline.hub.data.repository.velviVia.tolem.TolemRepository
import my.beeline.hub.network.DorteDorApiException
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pay.state.PaymentState

@RunWith(RobolectricTestRunner::class)
class TransportConfirmPaymentTest {
    /** A repository whose [method] answers through [answer]; any other call fails the test. */
    private inline fun <reified T> repository(method: String, crossinline answer: () -> Any): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name == method) answer() else error("not used: ${m.name}")
        } as T

    /**
     * Under Robolectric the main dispatcher posts to the main looper, and idle() runs what is
     * queued there, so the launched block has finished before this returns, as long as it waits on
     * nothing off that looper.
     */
    private fun runOnMain(block: suspend CoroutineScope.() -> Unit) {
        CoroutineScope(Dispatchers.Main).launch { block() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aRefusedTolemPaymentAndAFailedInnoforceCallEndInTheirTaggedErrorStates() {
        // A 502 response wrapped in the exception that payInnoforce will throw; it is kept so the
        // test can check that the error state holds this very instance.
        val httpError = HttpException(
            Response.Builder().request(Request.Builder().url("https://pay.example.test/").build())
                .protocol(Protocol.HTTP_1_1).code(502).message("Bad Gateway").build()
        )
        // The repositories go in constructor order; "none" marks one the test expects not to be
        // called, since any call to a method other than the named one fails.
        val viewModel = TransportConfirmViewModel(
            repository<DorteDorRepository>("none") { Unit },
            repository<TolemRepository>("payTolem") { Failure<Any>(400, "Insufficient funds") },
            repository<InnoforceRepository>("payInnoforce") { throw httpError },
        )

        // The server's refusal reaches the screen with its message, tagged as a Tolem payment.
        runOnMain {
            viewModel.ConfirmTolemPaymentCoroutine(TolemPayItemRequest(BigDecimal.TEN, "almaty", "qr", null, null))
        }
        assertEquals(PaymentState.OnError(message = "Insufficient funds", type = "TOLEM"), viewModel.eventFlow.value)

        // A transport failure carries the exception itself, tagged as an Innoforce payment.
        runOnMain { InnoforcePaymentCoroutine(viewModel, InnoforcePayItemRequest("qr")).invoke(this) }
        // The cast itself fails the test if the last state is not an error.
        val error = viewModel.eventFlow.value as PaymentState.OnError
        assertSame(httpError, error.exception)
        assertEquals("INNOFORCE", error.type)
    }

    @Test
    fun aTicketSentBySmsIsReportedAsAFailedSmsPaymentOnThatChannelAndOtherErrorsAsGeneric() {
        val viewModel = TransportConfirmViewModel(
            repository<DorteDorRepository>("none") { Unit },
            repository<TolemRepository>("none") { Unit },
            repository<InnoforceRepository>("none") { Unit },
        )

        // The first error carries the code TICKET_IN_SMS and the second is a plain exception, so
        // both the SMS path and the generic path of handleError are hit.
        viewModel.handleError(DorteDorApiException(DorteDorResponseError("The ticket is sent by SMS", null, "TICKET_IN_SMS")))
        viewModel.handleError(IllegalStateException("timeout"))
        shadowOf(Looper.getMainLooper()).idle()

        // This is read after both calls, which shows the generic error did not overwrite the SMS
        // result: the two land in separate values.
        val sms = viewModel.smsPayResult.value!!.peekContent() as TransportFormModel.SMSAndOnayPayTransportModel
        assertEquals(false, sms.status)
        assertEquals("The ticket is sent by SMS", sms.message)
        assertEquals("TICKET_IN_SMS", sms.channel)
        assertEquals(TransferResult.GENERIC_ERROR, viewModel.errorResult.value!!.peekContent())
    }
}
