/*
 * Adapts many unrelated callbacks to one Function1 shape: the constructor fixes a case number and
 * a receiver, and each invoke casts the single argument to the type that case expects and forwards
 * it to that receiver. Most cases turn a response, a Resource state or an error into LiveData
 * posts, Flow updates, analytics events or view changes on a fragment or view model. Cases 7 to 14
 * return the handler's own result, while the rest return Unit. Both values must match the chosen
 * case, because every cast is unchecked and a mismatch throws ClassCastException inside invoke.
 */
package app.callbacks6

import my.beeline.selfservice.ui.order.OrderStatusEvent
import my.beeline.selfservice.data.repository.parseErrorToMessageScreen
import app.analytics.buildQueryParams
import app.dortedor.details.ListViewModel
import app.bridge.QrPaymentViewModel
import cache.disk.ProgressTracker
import app.forte.ui.ForteCardState
import app.callbacks2.UtilityHelpers
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import app.screens3.PaymentsEvent
import app.screens3.TransportEvent
import app.selfservice.flow.NumberPurchaseUseCase
import app.selfservice.flow.VerificationDependencies
import app.ui.managecards.ManageCardsFragment
import app.di.modules.ResourceMessages
import auth.state.AuthEffect
import auth.state.CreationState
import forte.card.ForteCardViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.update
import mnp.identification.IdentificationComponentImpl
import mnp.identification.finishIdentification
import my.beeline.hub.data.models.velviVia.mfs.auth.SignInResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.ui.velviViaServices.transport.ticket.TicketFragment
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsFragment2
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.NumberToBuy
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.verification.CheckDeviceAndDateEvent
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterViewModel
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimViewModel
import my.beeline.selfservice.ui.changesim.authorized.ordercontent.CSAOrderContentViewModel
import my.beeline.selfservice.ui.mnp.deliverytypes.MNPDeliveryTypesViewModel
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2ViewModel
import my.beeline.selfservice.ui.order.OrderStatusViewModel
import okhttp3.ResponseBody
import retrofit2.Response
import servicestatus.ReceiptDownloadTask
import servicestatus.ServiceStatusFragment
import java.io.IOException

// Runs one of several callbacks chosen by caseIndex, using `captured` as the object the callback works on.
class CaseDispatchFunction(val caseIndex: Int, val captured: Any?) : Function1<Any?, Any?> {
    /**
     * The same instance can be invoked many times; nothing is stored between calls, so each call
     * depends only on caseIndex, captured and input.
     */
    override fun invoke(input: Any?): Any? {
        // Every caseIndex outside 0 to 17, negatives included, falls through to the final else
        // branch and is treated as the list error handler.
        return when (caseIndex) {
            0 -> (captured as SubscriptionsViewModel).loadDetails(input as Event<Unit>)
            1 -> {
                // The body is read even for failed responses; it only counts when isSuccessful is
                // also true.
                val response = input as Response<*>
                val signInResponse = response.body() as SignInResponse?
                val isSuccessful = response.isSuccessful
                val viewModel = captured as QrPaymentViewModel
                if (isSuccessful && signInResponse != null) {
                    // Status is upper-cased before matching, so "success" and "Success" both lead
                    // to the token being posted, while any other status is reported as a generic
                    // error.
                    when (signInResponse.status.uppercase()) {
                        "SUCCESS" -> {
                            UtilityHelpers.postWrappedValue(signInResponse.token, viewModel.tokenResult)
                        }
                        else -> {
                            viewModel.statusResult.postValue(Event(TransferResult.GENERIC_ERROR))
                        }
                    }
                } else {
                    // A failed HTTP response and a null body end in the same generic error event
                    // as an unknown status.
                    viewModel.statusResult.postValue(Event(TransferResult.GENERIC_ERROR))
                }
                Unit
            }
            2 -> {
                // The cast only checks the argument's type; the exception is otherwise ignored and
                // just the tracker's flag is set.
                input as IOException
                (captured as ProgressTracker).failed = true
                Unit
            }
            3 -> {
                val data = input as IdData
                val component = captured as IdentificationComponentImpl
                // The pricePlanId and goEsim values are read from the component at the moment the
                // callback runs, not when the dispatcher was created.
                component.identificationStore.finishIdentification(data, component.pricePlanId, component.goEsim)
                Unit
            }
            4 -> {
                val resource = input as Resource<*>
                val fragment = captured as ServiceStatusFragment
                // Loading is switched on only for LOADING; every other status first turns it off,
                // so the indicator never stays on after a result.
                if (resource.status == Status.LOADING) {
                    fragment.setLoading(isLoading = true)
                } else {
                    fragment.setLoading(isLoading = false)
                    // The inner when is an expression with an explicit else, so a status other
                    // than SUCCESS or ERROR throws NoWhenBranchMatchedException after loading has
                    // already been turned off.
                    when (resource.status) {
                        Status.SUCCESS -> {
                            fragment.statusService.track(PaymentsEvent.SUCCESS_DOWNLOAD_RECEIPT.id, emptyMap())
                            (resource.data as ResponseBody?)?.also { data ->
                                val viewModel = fragment.viewModel
                                // Saves the receipt off the main thread and reports back on the main thread
                                Single.fromCallable(ReceiptDownloadTask(data, viewModel))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ file -> viewModel.fileDownloaded(file) }, { viewModel.onError() })
                            }
                        }
                        Status.ERROR -> {
                            val context = fragment.requireContext()
                            // requireContext throws IllegalStateException if the fragment is no
                            // longer attached when the error arrives.
                            fragment.hubServiceLazy.value.reportThrowable(context, ResourceMessages.errorMessage(context, "requireContext(...)", resource), false)
                            fragment.statusService.track(PaymentsEvent.SUCCESS_DOWNLOAD_RECEIPT_ERROR.id, emptyMap())
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            5 -> {
                val resource = input as Resource<*>
                val fragment = captured as TicketFragment
                // Unlike case 4, loading and progress are hidden through separate view model calls
                // for error and success.
                when (resource.status) {
                    Status.ERROR -> {
                        fragment.viewModel.hideLoading()
                        val context = fragment.requireContext()
                        fragment.ticketRepository.reportThrowable(context, ResourceMessages.errorMessage(context, "requireContext(...)", resource), false)
                    }
                    Status.SUCCESS -> {
                        fragment.viewModel.hideProgress()
                        fragment.viewModel.showTicket(resource.data as ResponseBody?)
                    }
                    Status.LOADING -> {
                        fragment.viewModel.showLoading()
                        // The fragment's source string picks the analytics event id; any value
                        // other than the two listed, null included, falls back to the plain ticket
                        // download event.
                        val eventBusPayment = when (fragment.source) {
                            "FROM_TICKET_LIST" -> TransportEvent.TICKET_DOWNLOAD_FROM_TICKET_LIST.id
                            "FROM_HISTORY_DETAILS" -> TransportEvent.TICKET_DOWNLOAD_FROM_HISTORY.id
                            else -> TransportEvent.TICKET_DOWNLOAD.id
                        }
                        fragment.analytics.track(eventBusPayment, buildQueryParams(eventBusType = "sms_bus"))
                    }
                }
                Unit
            }
            6 -> {
                val text = input as String
                (captured as PricePlanDetailsFragment2).binding.text.setText(text)
                Unit
            }
            // Cases 7 to 13 run the captured object's own handler and return that handler's
            // result.
            7 -> io.reactivex.Single.error<Any>((captured as NumbersRepositoryImpl).getError<Nothing>(input as Throwable).exception)
            // The static handler receives the view model explicitly and the Throwable as its
            // second argument.
            8 -> UserDataRegisterViewModel.handleError(captured as UserDataRegisterViewModel, input as Throwable)
            // The input is ignored here and in case 12; the call only signals a loading state.
            9 -> (captured as CSEsimViewModel).setEsimCertificateResult(my.beeline.selfservice.entity.Result.loading())
            // Posting to LiveData lets this run from a background thread; observers see the value
            // on the main thread.
            10 -> (captured as CSAOrderContentViewModel).sharedResult.postValue(my.beeline.selfservice.entity.Result.success(input as CancelOperation))
            11 -> (captured as MNPDeliveryTypesViewModel).deliveryTypes().postValue(my.beeline.selfservice.entity.Result.error(input as Throwable))
            12 -> (captured as MNPOrderContentV2ViewModel).paymentResult(my.beeline.selfservice.entity.Result.loading())
            // Progress is switched off before the result event, so observers never get a result
            // while progress is still shown.
            13 -> (captured as OrderStatusViewModel).run { event(OrderStatusEvent.Progress(inProgress = false)); event(OrderStatusEvent.Result(parseErrorToMessageScreen(input as Exception))) }
            14 -> {
                // The pair must hold the number first and the identity data second; swapping them
                // fails at the casts below.
                val (first, second) = input as Pair<*, *>
                val buy = first as NumberToBuy
                val data = second as IdData
                val useCase = captured as NumberPurchaseUseCase
                // The third argument is always true for requests built through this dispatcher.
                val request = NumberPurchaseUseCase.buildGovDataRequest(data, buy, true)
                // The request object from smartSimStart is returned as the callback result instead
                // of Unit.
                useCase.numbersRepository.smartSimStart(request)
            }
            15 -> {
                val error = input as Throwable
                val dependencies = captured as VerificationDependencies
                // When the Throwable has no localized message, a fixed fallback text is posted
                // instead.
                dependencies.verificationEvents.post(CheckDeviceAndDateEvent.Error(error.localizedMessage ?: "Ошибка"))
                // The error is posted before progress is turned off, so listeners get the message
                // first.
                dependencies.verificationEvents.post(CheckDeviceAndDateEvent.Progress(false))
                Unit
            }
            16 -> {
                val effect = input as AuthEffect
                val viewModel = captured as ForteCardViewModel
                // The when over the sealed effect and creation states has no else branch, so every
                // subtype must be listed here to compile.
                when (effect) {
                    is AuthEffect.Authorize -> viewModel.handleAction(effect.state)
                    is AuthEffect.Web -> when (val state = effect.state) {
                        is CreationState.Initial -> viewModel.setFlags(true, false)
                        is CreationState.Created -> {
                            viewModel.setFlags(false, false)
                            // The whole UI state is reset to its defaults and only the created
                            // view is kept, dropping any earlier fields.
                            viewModel.uiState.update { ForteCardState.defaultState().copy(view = state.view) }
                        }
                        is CreationState.CreationFailure -> viewModel.showError(null, state.error, false)
                    }
                }
                Unit
            }
            17 -> {
                val resource = input as Resource<*>
                val fragment = captured as ManageCardsFragment
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Refreshing is stopped on success and error alike, and started again only
                        // for LOADING.
                        fragment.binding.swipeRefresh.isRefreshing = false
                        (resource.data as ResponseBody?)?.let {
                            // The list is reloaded only when the response carries a body; a null
                            // body ends the refresh without reloading.
                            fragment.viewModel.reload()
                        }
                    }
                    Status.ERROR -> {
                        fragment.binding.swipeRefresh.isRefreshing = false
                        val context = fragment.requireContext()
                        fragment.profileLazy.value.reportThrowable(context, ResourceMessages.errorMessage(context, "requireContext(...)", resource), false)
                    }
                    Status.LOADING -> {
                        fragment.binding.swipeRefresh.isRefreshing = true
                    }
                }
                Unit
            }
            else -> {
                // Any non-Throwable input fails this cast before the view model is touched.
                input as Throwable
                val viewModel = captured as ListViewModel
                viewModel.isLoading.postValue(false)
                // Loading is cleared before the generic error event is posted, in the same order
                // as in case 13.
                viewModel.errorEvent.postValue(Event(TransferResult.GENERIC_ERROR))
                Unit
            }
        }
    }
}
