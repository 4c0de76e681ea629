/*
 * Dispatches a one-argument callback to one of many unrelated handlers, picked by the case index
 * given at construction and run against the receiver held with it. Each branch casts its input and
 * receiver, then either acts on a view model, fragment, component or Compose state and returns
 * Unit, or returns a value: a Single, a RecyclerView, a Callable's result or a rebuilt state.
 * Branches share no state, so an instance always runs the same branch and depends only on the
 * index and receiver being paired correctly.
 */
package app.callbacks

import io.reactivex.Single
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import app.selfservice.flow.NumberPurchaseUseCase
import app.changepin.ChangePinComponent
import app.phone.TransferResult
import my.beeline.hub.utils.Event
import java.util.concurrent.Callable
import app.features.DeliveryMnpComponentImpl
import app.features.SendDeliveryInfoAction
import app.documents.DocumentsViewModel
import app.fmc.constructor.FmcConstructorViewModel
import app.fmc.constructor.ProductsState
import okhttp3.ResponseBody
import androidx.lifecycle.MutableLiveData
import app.callbacks6.ActionObserverFragment
import payment.transfer.PhonePaymentViewModel
import navigation.destinations.PinEvent
import app.clicks.ServicePayFragment
import my.beeline.hub.trace.AuthorizedLaunchToPinTrace
import my.beeline.hub.trace.PinSuccessToMainTrace
import coil.compose.AsyncImagePainter
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import my.beeline.hub.feature.messenger.data.model.Message
import my.beeline.hub.feature.pin.feature.change.root.ChangePinRootActivity
import my.beeline.hub.feature.root.impl.DefaultRootComponent
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix
import my.beeline.hub.ui.main.offers.priceplan.own.MyTariffViewModel
import my.beeline.selfservice.data.DeliveryInfo
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.OrderInfo
import my.beeline.selfservice.entity.number.DeliveryStatus
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryViewModel
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentWebPageFragment
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.mnp.valvono.MNPValvoNoViewModel
import my.beeline.selfservice.ui.mnp.message.MNPMessage
import my.beeline.selfservice.ui.mnp.onlinesim.MNPOrderInfoViewModel
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentViewModel

/**
 * Shared callback that runs one of several handlers, selected by [caseIndex], against [receiver].
 */
class ViewActionCallback(val caseIndex: Int, val receiver: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Casts fail with ClassCastException on a mismatched receiver or argument; any index above
        // 27 reaches the message-state branch at the end.
        when (caseIndex) {
            0 -> {
                val errorType = (p1 as Event<*>).getContentIfNotHandled() as TransferResult?
                if (errorType != null) {
                    val fragment = receiver as AccountRowClickListener
                    // The error is reported through the handler's current value, using the
                    // fragment's context.
                    val recordable = fragment.errorHandler.value
                    val context = fragment.requireContext()
                    recordable.reportError(context, errorType)
                }
                return Unit
            }
            1 -> {
                with(p1 as Placeable.PlacementScope) {
                    (receiver as Placeable).place(0, 0)
                }
                return Unit
            }
            2 -> {
                val event = p1 as Event<*>
                (receiver as ActionObserverFragment).handleEvent(event as Event<out app.callbacks6.DatePickerAction>)
                return Unit
            }
            3 -> {
                // Any numeric content is widened to Long, so an Int 42 becomes 42L before the
                // repository lookup.
                val serviceId = ((p1 as Event<*>).content as Number).toLong()
                return (receiver as DorteDorRepository).getFavoriteServiceArguments(serviceId)
            }
            4 -> {
                val output = p1 as ChangePinComponent.ChangePinResult
                // Any result other than SuccessResult throws; on success telcoAuthorizer goes
                // back.
                if (output !is ChangePinComponent.ChangePinResult.SuccessResult) {
                    throw NoWhenBranchMatchedException()
                } else {
                    (receiver as ChangePinRootActivity).telcoAuthorizer.back()
                }
                return Unit
            }
            5 -> {
                val info = p1 as DeliveryInfo
                val viewModel = (receiver as DeliveryMnpComponentImpl).viewModel
                // The send runs in the view model's scope, so this call returns before it
                // completes.
                viewModel.scope.launch { SendDeliveryInfoAction(viewModel, info).run() }
                return Unit
            }
            6 -> {
                // The callback is called only from Palette's asynchronous generate, after this
                // branch has returned.
                val callback = receiver as (Palette?) -> Unit
                val success = p1 as AsyncImagePainter.State.Success
                try {
                    // If converting the drawable to a bitmap or building the palette throws, the
                    // callback is never called.
                    val bitmap = success.result.drawable.toBitmap()
                    Palette.Builder(bitmap).generate { palette -> callback(palette) }
                } catch (e: Throwable) {
                    // Palette extraction failures are ignored.
                }
                return Unit
            }
            7 -> {
                (p1 as Throwable)
                val viewModel = receiver as PhonePaymentViewModel
                viewModel.errorEvent.postValue(Event(TransferResult.GENERIC_ERROR))
                viewModel.isLoading.set(false)
                // Same failure handling as the other phone-payment error branch: generic error,
                // loading cleared, failure hook.
                viewModel.onRequestFailed()
                return Unit
            }
            // Builds a new RecyclerView from the receiver context with no attribute set.
            8 -> return RecyclerView(receiver as Context, null)
            9 -> {
                (receiver as ServicePayFragment).onReceiptFileEvent(p1 as Event<*>)
                return Unit
            }
            10 -> {
                val successState = p1 as ProductsState.SuccessState
                return with(receiver as FmcConstructorViewModel) { successState.copy(items = successState.items.map { it.resetSelectedItem() }) }
            }
            11 -> {
                // Runs the Callable on the calling thread and returns its result; any exception it
                // throws propagates.
                return (receiver as Callable<*>)
                        .call()
            }
            12 -> {
                // The my-tariff page's offer card click: the page's view model opens the offer's
                // details by its category.
                (receiver as MyTariffViewModel).openOfferDetails(p1 as SolsaRix)
                return Unit
            }
            13 -> {
                // The raw body of the unauthorized order-info request; an empty body yields an empty OrderInfo.
                val repository = receiver as ChangeSimRepositoryImpl
                // Gson returns null for an empty body, so the fallback supplies a default
                // OrderInfo; string() reads the body once.
                return Single.just(repository.gson.fromJson((p1 as ResponseBody).string(), OrderInfo::class.java) ?: OrderInfo())
            }
            14 -> {
                (p1 as Throwable)
                val viewModel = receiver as PhonePaymentViewModel
                // Loading is cleared only while the view model is active; the Throwable itself is
                // ignored.
                if (viewModel.isActive) {
                    viewModel.isLoading.set(false)
                }
                return Unit
            }
            15 -> {
                val event = p1 as PinEvent
                // Only the two known pin events are accepted; any other event throws.
                val isPinScreenShown = event == PinEvent.PinScreenShown.INSTANCE
                val defaultRootComponent = receiver as DefaultRootComponent
                if (isPinScreenShown) {
                    // The trace from authorized launch to the pin screen starts when the pin
                    // screen appears.
                    defaultRootComponent.screenTracer.startTrace(AuthorizedLaunchToPinTrace)
                } else if (event == PinEvent.PinSuccess.INSTANCE) {
                    // The trace from pin success to main is stopped when pin entry succeeds.
                    defaultRootComponent.screenTracer.stopTrace(PinSuccessToMainTrace)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            // The repository maps the throwable and its exception is re-emitted as a failed
            // Single.
            16 -> return Single.error<Any>((receiver as NumbersRepositoryImpl).getError<Nothing>(p1 as Throwable).exception)
            // The smart-SIM session's error (both of its requests post it the same way).
            17 -> return (receiver as FreeNPBiometryViewModel).smartSimStartProcess.postValue(Result.error(p1 as Throwable))
            // A static helper on the view model handles the load error for this instance.
            18 -> return NumbersViewModel.onNumbersLoadError(receiver as NumbersViewModel, (p1 as Throwable))
            // Returns the button text that the view model builds from the integer argument.
            19 -> return (receiver as OrderContentV2ViewModel).paymentButtonText(p1 as Int)
            // The fragment decides between a message screen and an error from the result.
            20 -> return (receiver as PaymentWebPageFragment).showMessageScreenOrError(p1 as Result<*>)
            // The message screen is posted to the loader's result as a message-screen result.
            21 -> return (receiver as NumberPurchaseLoaderViewModel).loaderResult().postValue(Result.messageScreen(p1 as MessageScreen))
            // The message screen becomes the document-data result of the view model.
            22 -> return (receiver as MNPValvoNoViewModel).setDocDataResult(Result.messageScreen(p1 as MessageScreen))
            // The message screen's button: its action is handled as a one-item list.
            23 -> return (receiver as MNPMessage).handleActionsHere(arrayListOf(p1 as ActionButton))
            // The delivery status is posted as a successful order-info result.
            24 -> return (receiver as MNPOrderInfoViewModel).orderInfo.postValue(Result.success(p1 as DeliveryStatus))
            25 -> {
                // A payment status is posted only once the payment is done.
                val viewModel = receiver as MNPPaymentViewModel
                val status = p1 as MessageScreen
                if (viewModel.isPaymentDone(status)) {
                    (viewModel.paymentStatusResult() as MutableLiveData<Result<MessageScreen>>).postValue(Result.messageScreen(status))
                }
                return Unit
            }
            26 -> {
                // The DAO query result is wrapped in a Single and returned, not run through
                // a callback.
                return Single.just((receiver as NumberPurchaseUseCase).authDao.isNPAuthExists())
            }
            27 -> {
                val viewModel = receiver as DocumentsViewModel
                // Opens the URL the view model already holds; the argument is ignored.
                viewModel.openUrl(viewModel.url)
                return Unit
            }
            else -> {
                val message = p1 as Message
                (receiver as MutableState<Message>).value = message
                return Unit
            }
        }
    }
}
