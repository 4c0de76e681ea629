/*
 * Packs many unrelated one-argument callbacks into one function type. The kind fixed at
 * construction picks a branch that casts target and the argument to that branch's types and does
 * its work. Branches that produce something, such as a stream, a result or a data sink, return it
 * directly, and the rest fall through to return Unit. Types are not checked up front, so a wrong
 * target or argument fails only when invoked, and any kind not listed, negatives included, builds
 * an EncryptingDataSink.
 */
package app.callbacks2

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import app.reorderable.ActionRowState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import app.connector.observers.AuthState
import forte.card.ForteCardViewModel
import app.forte.ui.ForteCardState
import app.ui.listener.RestorePasswordViewModel
import androidx.media3.datasource.cache.CacheDataSink
import app.crypto2.EncryptingDataSink
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import my.beeline.selfservice.entity.Result
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import my.beeline.selfservice.ui.changesim.old.ChangeSimEvent
import my.beeline.selfservice.entity.GoldenNumbers
import my.beeline.selfservice.ui.buynumber.numbers.NumbersEvent
import app.callbacks6.DetailedPagerFragment
import app.display.DisplayItem
import kotlinx.coroutines.flow.update
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.transport.PayTransportResponse
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.feature.velveria.VelveRiaComponentImpl
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.PortationData
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.Optional
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.ui.buynumber.deliveryinfo.DeliveryInfoNumberPurchaseViewModel
import my.beeline.selfservice.ui.buynumber.esim.EsimViewModel
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentViewModel
import my.beeline.selfservice.ui.changesim.authorized.valvono.CSValvoNoViewModel
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimViewModel
import my.beeline.selfservice.ui.changesim.old.ChangeSimViewModel
import my.beeline.selfservice.ui.mnp.face.MNPFacePhotoViewModel
import my.beeline.selfservice.ui.mnp.onlinesim.MNPOrderInfoViewModel
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentViewModel
import my.beeline.selfservice.ui.registration.RegistrationFormViewModel
import my.beeline.hub.ui.dialog.implementation.BottomSheetDialog
import app.payment.repeat.PaymentRepeatFragment
import service.search.ServiceSearchViewModel
import app.payment.JalvoLorViewModel
import java.security.Key

/**
 * The suppression covers generic casts such as MutableState<String> that the runtime cannot check;
 * only the raw type is verified, so a wrong element type fails later, where the value is read.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingCallback(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // The new text replaces the state's value; a null argument makes the String cast
            // throw.
            0 -> (target as MutableState<String>).value = value as String
            1 -> {
                // A null list is ignored, so neither the adapter nor the listener is touched.
                val newList = value as List<*>?
                if (newList != null) {
                    val fragment = target as DetailedPagerFragment
                    // The adapter gets a new mutable copy, so the caller's list is not shared with
                    // it.
                    fragment.detailedDisplayAdapter.updateItems((newList as List<DisplayItem>).toMutableList())
                    // The pre-draw listener is added after the update, so it sees the new data.
                    fragment.addPreDrawListener(fragment.mBinding.rvItems)
                }
            }
            2 -> {
                val query = value as String
                val viewModel = target as ServiceSearchViewModel
                // Loading is posted first, and then the repository's result for the query is
                // returned as this callback's result.
                viewModel.loading.postValue(true)
                return viewModel.repository.getServicesByQuery(query)
            }
            3 -> {
                // Only non-null event content relabels the button; the content itself is not used.
                if ((value as Event<String>).peekContent() != null) {
                    val fragment = target as PaymentRepeatFragment
                    val binding = fragment.binding
                    binding.primaryButton.text = fragment.getString(R.string.docs_open)
                }
            }
            4 -> {
                val url = value as String
                val dialog = target as BottomSheetDialog
                // The listener receives the url before the dialog closes. resultDelivered is
                // set before dismiss, so dismiss handling can tell this close apart.
                dialog.listener?.onResult(url)
                dialog.resultDelivered = true
                dialog.dismiss()
            }
            // RestorePasswordViewModel's countdown tick: the button stays off while it runs.
            5 -> (target as RestorePasswordViewModel).isButtonEnabled = false
            // Disposes the held subscription; the argument plays no part.
            6 -> (target as Disposable).dispose()
            7 -> {
                val viewModel = target as JalvoLorViewModel
                // Progress is hidden first, and then an error event carrying Unit is posted.
                viewModel.hideProgress()
                viewModel.errorResult.postValue(Event(Unit))
            }
            // Kinds 8, 9 and 13 share one shape: the repository's getError maps the throwable, and
            // its exception becomes an error stream, an Observable here and a Single for kind 9.
            8 -> return Observable.error<Any>((target as ChangeSimAuthorizedRepositoryImpl).getError<Nothing>(value as Throwable).exception)
            9 -> return Single.error<Any>((target as MnpRepositoryImpl).getError<Nothing>(value as Throwable).exception)
            10 -> {
                val scope = value as Y0.V_2
                scope.c((target as ActionRowState).value())
            }
            // paySmsBusTransport's success: the response is posted as a successful Resource.
            11 -> (target as MutableLiveData<Resource<PayTransportResponse>>).postValue(Resource.success(value as PayTransportResponse))
            12 -> {
                // The portation data goes unchanged to the component's params function.
                val data = value as PortationData
                (target as VelveRiaComponentImpl).params.invoke(data)
            }
            // getReservedNumbers' onErrorResumeNext: the mapped exception is rethrown as an error stream.
            13 -> return Observable.error<Any>((target as NumbersRepositoryImpl).getError<Nothing>(value as Throwable).exception)
            // The order request's doOnSubscribe: loading is posted before the request runs.
            14 -> return (target as DeliveryInfoNumberPurchaseViewModel).createOrderResult.postValue(Result.loading())
            // The decoded result is this callback's return value.
            15 -> return (target as EsimViewModel).decodeEsimQrCode(value as EsimData)
            16 -> {
                // refreshNumbers' success: the cache and golden numbers are replaced, progress ends.
                val viewModel = target as NumbersViewModel
                val numbers = value as List<GoldenNumbers>
                // The empty flag is posted before the number lists are replaced.
                viewModel.isNumbersListEmpty.postValue(numbers.isEmpty())
                viewModel.duplicateNumberItems = viewModel.getNumberList(numbers)
                // The selection is cleared, so no number picked from the old list stays selected.
                viewModel.selectedNumber = null
                viewModel.goldenNumbers = numbers
                viewModel.event(NumbersEvent.RefreshProgress(false))
            }
            // Both empty and non-empty Optionals go to fetchPaymentStatus, and its result is
            // returned.
            17 -> return (target as PaymentViewModel).fetchPaymentStatus(value as Optional<*>)
            // sendBuyNumberDocumentInfo's flatMap: the document data goes to the interactor.
            18 -> return RxJavaBridge.toV3Single((target as CSValvoNoViewModel).changeSimAuthorizedInteractor.sendDocumentPhoto(value as IdData))
            19 -> return (target as CSEsimViewModel).mapNewEsimCertificate(value as EsimData)
            20 -> {
                // checkIsChangeSimAvailable's success: a screen with actions is shown, otherwise the
                // identification check follows.
                val viewModel = target as ChangeSimViewModel
                val screen = value as MessageScreen
                // Progress stops first on both paths.
                viewModel.event(ChangeSimEvent.Progress(false))
                // A null actions list is treated like an empty one and leads to checkIsIdentified.
                if (!screen.actions.isNullOrEmpty()) {
                    viewModel.event(ChangeSimEvent.Result(screen))
                } else {
                    viewModel.checkIsIdentified()
                }
            }
            // sendSelfie's doOnSubscribe.
            21 -> return (target as MNPFacePhotoViewModel).setFaceResult(Result.loading())
            // validateSim's doOnSubscribe.
            22 -> return (target as MNPOrderInfoViewModel).setValidateSimResult(Result.loading())
            // getPaymentWebPage's success.
            23 -> return (target as MNPPaymentViewModel).setPaymentWebPageResult(Result.success(value as PaymentWebPageURL))
            // The identification stream's error handler (a member extension, so called in the view model's scope).
            24 -> return with(target as RegistrationFormViewModel) { mapIdentificationError(value as Throwable) }
            // The argument plays no part here; the held dto itself is returned.
            25 -> return (target as ServerDrivenDesignDto)
            26 -> {
                val state = value as AuthState
                val viewModel = target as ForteCardViewModel
                // Done replaces the whole card state with the default state showing the progress
                // bar, so no earlier field carries over.
                if (state is AuthState.Done) {
                    viewModel._ForteCardStateFlow.update { ForteCardState.defaultState().copy(showProgressBar = true) }
                    return Unit
                }
                // Idle leaves the state as it is. Any subtype other than Done, Idle or Failure
                // throws NoWhenBranchMatchedException.
                if (state is AuthState.Idle) return Unit
                if (state !is AuthState.Failure) throw NoWhenBranchMatchedException()
                // Failure shows the error and then falls through to return Unit.
                viewModel.showError(state.errorCode, state.error, true)
            }
            else -> {
                val service = value as CacheDataSink.Factory
                val scope = target as Key
                // The factory makes a fresh sink on each call, and that sink is wrapped with the
                // held Key.
                return EncryptingDataSink(scope, service.createDataSink())
            }
        }
        // Branches without their own return end here, so they yield Unit.
        return Unit
    }
}
