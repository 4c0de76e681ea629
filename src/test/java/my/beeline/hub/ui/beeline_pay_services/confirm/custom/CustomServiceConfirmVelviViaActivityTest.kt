/*
 * Runs the custom-service confirm screen in Robolectric with Koin wired to fakes, and checks the
 * order of repository calls. `startScreen` starts Koin and builds the activity, and `tearDown`
 * stops Koin so the next test can start it again. The fake repository and fake error handler write
 * into one shared `asked` list in call order. The assertions check that list together with the
 * activity's result and the code field.
 */
package my.beeline.hub.ui.beeline_pay_services.confirm.custom

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.activityBasics
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.DorteDorFavoriteServiceAnalytics
import my.beeline.hub.analytics.ServiceConfirmDorteDorAnalytics
import my.beeline.hub.analytics.model.AnalyticsUserData
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.data.models.beeline_pay.mfs.PurchaseInitiationResponse
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceConfirmRequestBody
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceInitRequestBody
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.velviVia.DorteDorResponseError
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.databinding.FragmentCustomServiceConfirmDortedorBinding
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.network.DorteDorApiException
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.sms.SmsCodeParser
import my.beeline.hub.sms.SmsCodeRetrieverService
import my.beeline.hub.sms.SmsRetrieverService
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.utils.ErrorType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CustomServiceConfirmVelviViaActivityTest {
    /**
     * Ordered log of repository calls ("init …", "confirm …") and error-handler calls ("error …").
     */
    private val asked = mutableListOf<String>()
    /**
     * Null makes `confirmPayment` succeed; a test sets it before the confirm to make that call
     * fail with this exception.
     */
    private var confirmFailure: Exception? = null
    /**
     * Delegates to a proxy that throws "not expected" for every method not overridden here, so any
     * other repository call fails the test.
     */
    private val repository = object : DorteDorRepository by unused() {
        // Logs service id and amount, then answers with payment id 77; the confirm step must reuse
        // that id.
        override fun initPayment(body: ServiceInitRequestBody): LiveData<Resource<PurchaseInitiationResponse>> {
            asked += "init ${body.serviceId} ${body.amount}"
            return MutableLiveData(Resource.success(PurchaseInitiationResponse(77, "OTP")))
        }

        override fun confirmPayment(body: ServiceConfirmRequestBody): LiveData<Resource<ResponseBody>> {
            asked += "confirm ${body.id} ${body.otp}"
            // Returns an error resource carrying the exception, which is what the view model
            // receives as a refused confirmation.
            confirmFailure?.let { return MutableLiveData(Resource.error(it.message, null, it)) }
            return MutableLiveData(Resource.success("{}".toResponseBody()))
        }
    }

    @After
    fun tearDown() {
        // Each `startScreen` call starts Koin, which fails if a Koin context is already running,
        // so it is stopped after every test.
        stopKoin()
    }

    @Test
    fun aCustomServicePaymentIsConfirmedWithTheCodeForThePaymentItsInitStarted() {
        val (controller, fragment) = startScreen()
        val looper = shadowOf(Looper.getMainLooper())

        // The continue button starts the payment, which produces the "init" entry.
        DataBindingUtil.getBinding<FragmentCustomServiceConfirmDortedorBinding>(fragment.requireView())!!.btnContinue.performClick()
        looper.idle()
        // The code is handed to the fragment directly, because the fake SMS retriever never
        // supplies one.
        fragment.onOtpCompleted("123456")
        looper.idle()

        // Amount "500" from the form arrives as 500.0, and the confirm uses id 77 from the init
        // answer together with the typed code.
        assertEquals(listOf("init 12 500.0", "confirm 77 123456"), asked)
        // A successful confirm finishes the activity with RESULT_OK.
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
    }

    @Test
    fun aWrongCodeLeavesTheCodeFieldOpenForTheRightOne() {
        val (_, fragment) = startScreen()
        val looper = shadowOf(Looper.getMainLooper())
        val binding = DataBindingUtil.getBinding<FragmentCustomServiceConfirmDortedorBinding>(fragment.requireView())!!
        // Set before the click so only the confirm fails; the init still succeeds.
        confirmFailure = DorteDorApiException(DorteDorResponseError("Wrong code", null, "INVALID_OTP"))

        binding.btnContinue.performClick()
        looper.idle()
        fragment.onOtpCompleted("111111")
        looper.idle()

        // The error is reported through `handleErrorType` as INCORRECT_SMS_CODE, not through
        // `handle`.
        assertEquals(listOf("init 12 500.0", "confirm 77 111111", "error INCORRECT_SMS_CODE"), asked)
        // The code field stays enabled so another code can be entered.
        assertTrue(binding.otpView.isEnabled)
    }

    private fun startScreen(): Pair<ActivityController<CustomServiceConfirmVelviViaActivity>, CustomServiceConfirmVelviViaFragment> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val reporter = object : AnalyticsReporter {
            override fun reportScreen(screenName: String) = Unit
            override fun reportEvent(event: Event) = Unit
            override fun sendUserData(userData: AnalyticsUserData) = Unit
        }
        // `activityBasics` is combined with a module of fakes for what this screen needs.
        startKoin {
            modules(activityBasics(app), module {
                single { ServiceConfirmDorteDorAnalytics(reporter) }
                single { DorteDorFavoriteServiceAnalytics(reporter) }
                // Any use of the API fails the test, because all payment traffic must go through
                // the fake repository.
                single<DorteDorAPI> { unused() }
                single<ExceptionHandler> {
                    object : ExceptionHandler {
                        override fun handle(context: Context, throwable: Throwable) { asked += "error $throwable" }
                        override fun handleErrorType(context: Context, errorType: ErrorType) { asked += "error $errorType" }
                        override fun handle(throwable: Throwable): String? = null
                    }
                }
                single {
                    // Every SMS retrieval fails, so no code arrives without `onOtpCompleted`.
                    SmsCodeRetrieverService(object : SmsRetrieverService {
                        override suspend fun retrieveSms() = SmsRetrieverService.Result.Failure
                    }, SmsCodeParser())
                }
                // The view model gets the fake repository, and `get()` takes the remaining
                // dependency from Koin.
                viewModel { CustomServiceConfirmVelviViaViewModel(repository, get(), PackageInfoService(app)) }
            })
        }
        val form = ServiceFormData(serviceName = "Internet", serviceId = 12, amount = "500", commission = "0")
        // `setup()` drives the activity through create, start and resume, so the fragment has its
        // view when the test uses it.
        val controller = Robolectric.buildActivity(
            CustomServiceConfirmVelviViaActivity::class.java,
            CustomServiceConfirmVelviViaActivity.createIntent(app, form, false),
        ).setup()
        // Exactly one confirm fragment must be attached; `single()` throws otherwise.
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<CustomServiceConfirmVelviViaFragment>().single()
        return controller to fragment
    }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> error("not expected: ${method.name}") } as T
}
