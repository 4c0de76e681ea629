package app.dispatch

import com.arkivanov.decompose.router.stack.push
import accountdialog.AccountsDialogLauncher
import analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.MediatorLiveData
import io.reactivex.schedulers.Schedulers
import app.beeline.bridge.ServicePaymentViewModel
import app.callbacks6.SubscriptionsViewModel
import common.openCategoryHistory
import app.header.ui.SimplyMainFragment
import app.invoice.ViewModelState
import app.otp.OtpScreen
import app.otp.OtpType
import app.payments.placeholder.SimplyPlaceholderFragment
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import my.beeline.hub.ui.beeline_pay_services.transport.pay.JalvoLorViewModel
import app.valuepicker.ui.PaymentRepeatFragment
import app.webauth.WebAuthFragment
import my.beeline.hub.ui.auth.forgot_password.info.RestorePasswordInfoFragment
import auth.provider.BiometricType
import auth.provider.NoProvider
import auth.provider.Provider
import buynumber.start.BuyNumberComponent
import buynumber.start.StartLoginCoroutine
import app.screens3.TransportEvent
import io.reactivex.SingleEmitter
import kotlinx.coroutines.launch
import logging.AppLogger
import my.beeline.hub.core.common.UiText
import my.beeline.hub.data.models.velviVia.service.ServiceById
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.feature.brarilia.ui.content.root.DefaultBrariLiaRootComponent
import my.beeline.hub.feature.error.api.ErrorContentState
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.feature.pin.feature.create.root.CreatePinRoot
import my.beeline.hub.feature.pin.feature.create.root.DefaultCreatePinRootComponent
import my.beeline.hub.network.DorteDorApiException
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.hub.ui.velviViaServices.transport.ticket.TicketFragment
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.main.ServiceHistoryScreen
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsFragment2
import my.beeline.hub.ui.web.WebFragment
import my.beeline.selfservice.data.repository.identification.IdentificationRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryViewModel
import my.beeline.selfservice.ui.buynumber.numbers.NumbersFragment
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentViewModel
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataInfoBuyNumberFragment
import my.beeline.selfservice.ui.changesim.authorized.valvono.CSAValvoNoFragment
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimViewModel
import my.beeline.selfservice.ui.changesim.authorized.face.CSAFacePhotoViewModel
import my.beeline.selfservice.ui.changesim.authorized.paymentwebpage.CSAPaymentViewModel
import pin.BiometryAccessDialogState
import pin2.PinState

/**
 * Single-argument callback shared by many screens; [caseIndex] selects the behaviour
 * and [captured] is the object the callback was bound to.
 */
class SwitchFunction(val caseIndex: Int, val captured: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // The captured object is read once into target, and each branch casts it to the type its
        // case expects, so a caseIndex paired with the wrong object or input fails with a
        // ClassCastException at the cast. Most branches return Unit; branches 1, 4, 12 and 20
        // onward return whatever the called code returns.
        val target = captured
        // Indices 0 to 28 are matched explicitly. Any other value, negatives included, reaches the
        // else branch and is treated as a CSAPaymentViewModel with a PaymentWebPageURL input.
        when (caseIndex) {
            0 -> {
                // The Throwable is only cast, never inspected. Every error posts the same
                // GENERIC_ERROR result wrapped in an Event, and postValue lets this run off the
                // main thread.
                val e = input as Throwable
                (target as FileSharingViewModel).errorState.postValue(Event(TransferResult.GENERIC_ERROR))
                return Unit
            }
            // The input may be null here; it is passed on as a nullable String, and the helper's
            // result is returned as is.
            1 -> return openCategoryHistory(target as SubscriptionsViewModel, input as String?)
            2 -> {
                val e = input as Throwable
                (target as ServicePaymentViewModel).apply {
                    // Both the flag and the visibility are reset before handleLoadingTick runs, so
                    // that call already sees loading as ended.
                    flag = false
                    isVisible.set(false)
                    handleLoadingTick()
                }
                return Unit
            }
            3 -> {
                val resource = input as Resource<*>
                val status = resource.status
                val statusOrdinal = status.ordinal
                val fragment = target as PaymentRepeatFragment
                // The branch is chosen by the ordinal of the Resource status. 0 delivers data, 1
                // reports an error and 2 shows loading; a status with any further ordinal throws
                // NoWhenBranchMatchedException.
                when (statusOrdinal) {
                    0 -> {
                        // The data is cast to a nullable ServiceById, so a success with no data
                        // passes null to onServiceLoaded before the content is shown.
                        fragment.viewModel.onServiceLoaded(resource.data as ServiceById?)
                        fragment.viewModel.showContent()
                    }
                    1 -> {
                        // Loading is hidden first, so every error path below leaves the spinner
                        // off, whichever dialog follows.
                        fragment.viewModel.hideLoading()
                        // Only a DorteDorApiException with code SERVICE_INACTIVE and a user message
                        // gets a non-generic dialog; every other error falls through to the
                        // generic string.
                        if (resource.exception is DorteDorApiException) {
                            val exception = resource.exception as DorteDorApiException
                            val responseError = exception.error
                            // A null error yields null here, which never equals SERVICE_INACTIVE.
                            // So an API exception without an error body takes the generic dialog
                            // at the end of this block.
                            if ((if (responseError != null) responseError.exceptionCode else null) == "SERVICE_INACTIVE") {
                                val inactiveException = resource.exception as DorteDorApiException
                                val inactiveError = inactiveException.error
                                // The !! cannot fail at this point, because the check above only
                                // matches when error is non-null.
                                if (inactiveError!!.userMessage != null) {
                                    val messageException = resource.exception as DorteDorApiException
                                    val messageError = messageException.error
                                    if (messageError != null) {
                                        val userMessage = messageError.userMessage
                                        if (userMessage != null) {
                                            // The server's own message is shown with false as the
                                            // second argument, while both generic paths pass true.
                                            fragment.showDialog(userMessage, false)
                                        }
                                    }
                                    // This return skips the generic dialog, even though the nested
                                    // null checks above could in principle show nothing.
                                    return Unit
                                }
                            }
                            // The exception is an API exception but not an inactive-service one
                            // with a message, so the generic string resource is shown instead.
                            val string = fragment.getString(2132018000)
                            fragment.showDialog(string, true)
                            return Unit
                        }
                        // This is reached for a null exception or any exception type other than
                        // DorteDorApiException.
                        val string = fragment.getString(2132018000)
                        fragment.showDialog(string, true)
                        return Unit
                    }
                    2 -> fragment.viewModel.showLoading()
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            4 -> {
                val query = input as String
                (target as ViewModelState).apply {
                    // The loading flag is posted and the query stored on the state before the
                    // request is built, so observers see the query that the request uses.
                    loading.postValue(true)
                    this.query = query
                }
                val api = target.api
                val sequence = target.sequence.toString()
                val preferences = target.preferences
                // Returns the request chain instead of Unit, so the caller decides when it runs.
                // The client id is the literal "mb_android_" followed by the app's version name,
                // and the phone number and language come from preferences at call time.
                return api.getCalculatedCommission(
                    sequence,
                    query,
                    preferences.phoneNumber,
                    "mb_android_" + target.appInfo.versionName(),
                    preferences.appLanguage
                ).o(Schedulers.io())
            }
            5 -> {
                val title = input as String?
                val webFragment = target as WebFragment
                // The back/forward list is a snapshot copy, so reading the current index and item
                // cannot race with navigation in the WebView.
                val webBackForwardList = webFragment.binding.webView.copyBackForwardList()
                val currentIndex = webBackForwardList.currentIndex
                // With an empty history the item is null, so originalUrl is null and any non-null
                // title counts as different.
                val itemAtIndex = webBackForwardList.getItemAtIndex(webBackForwardList.currentIndex)
                val originalUrl = if (itemAtIndex != null) itemAtIndex.originalUrl else null
                // The title goes to the activity only while the WebView is not ready, and only
                // when it differs from the page's original URL. This keeps a bare URL from being
                // shown as a title.
                if (!webFragment.isWebViewReady && title != originalUrl) {
                    webFragment.requireActivity().title = title
                }
                return Unit
            }
            6 -> {
                val result = input as ActivityResult
                val resultCode = result.resultCode
                val component = target as BuyNumberComponent
                // -1 is Activity.RESULT_OK. A successful result with no data or no extras does
                // nothing, while any other result code calls submit instead.
                if (resultCode == -1) {
                    val intent = result.data
                    if (intent != null) {
                        val extras = intent.extras
                        if (extras != null) {
                            // Either extra may be missing and is then passed on as null. The login
                            // coroutine is launched in the view model's own scope.
                            val iin = extras.getString("iin")
                            val docNumber = extras.getString("docNumber")
                            val viewModel = component.viewModel
                            viewModel.scope.launch(
                                block = StartLoginCoroutine(viewModel, iin, docNumber, null)
                            )
                        }
                    }
                } else {
                    component.submit()
                }
                return Unit
            }
            7 -> {
                // true opens the OTP screen in ATTACH mode and false in DETACH mode, both as a
                // navigation that expects a result.
                val attach = input as Boolean
                (target as SimplyMainFragment).storiesService.navigateForResult(
                    OtpScreen(if (attach) OtpType.ATTACH else OtpType.DETACH),
                    1289
                )
                return Unit
            }
            8 -> {
                val booleanValue = input as Boolean
                val orderDialogActivity = target as OrderDialogActivity
                // The footer follows the boolean. The title is set only when showing, so hiding
                // the footer leaves the last title text in place.
                orderDialogActivity.mBinding.footerView.visibility =
                    if (booleanValue) View.VISIBLE else View.GONE
                if (booleanValue) {
                    val msgTitle: String =
                        if (orderDialogActivity.viewModel.action.contains("createOrder", false)) {
                            orderDialogActivity.getString(2132017286)
                        } else if (orderDialogActivity.viewModel.action.contains("executeOrder", false)) {
                            orderDialogActivity.getString(2132017288)
                        } else {
                            ""
                        }
                    orderDialogActivity.mBinding.titleView.text = msgTitle
                }
                return Unit
            }
            9 -> {
                val event = input as Event<*>
                (target as WebAuthFragment).binding.webView.loadUrl(event.content as String)
                return Unit
            }
            10 -> {
                // A null result means there is no pending error, and nothing is handled. Otherwise
                // the error goes to the fragment's exception handler together with its context.
                val error = (input as Event<*>).getContentIfNotHandled() as Exception?
                if (error != null) {
                    val fragment = target as RestorePasswordInfoFragment
                    fragment.exceptionHandler.handle(fragment.requireContext(), error)
                }
                return Unit
            }
            11 -> {
                val output = input as PinState
                // Only PinState.Success is acted on; every other state falls through and returns
                // Unit.
                when (output) {
                    is PinState.Success -> {
                        val viewModel = (target as DefaultCreatePinRootComponent).rootStore
                        val availability = viewModel.dependencies.biometry.availability
                        val provider: Any?
                        if (!availability.isBiometricAvailable()) provider =
                            NoProvider
                        else if (!availability.hasFingerprintHardware()) provider =
                            Provider(BiometricType.FACE)
                        else provider = Provider(BiometricType.FINGERPRINT)
                        // A Provider leads to the access dialog below, while NoProvider completes
                        // PIN authentication straight away with no dialog.
                        if (provider is Provider) {
                            val biometricType = provider.provider
                            val stateFlow = viewModel.mutableState
                            // retry until the dialog state is published without a concurrent change
                            while (true) {
                                val current = stateFlow.value
                                // The loop assumes the state is currently CreatePinRoot.State2;
                                // any other state type throws here.
                                val state = current as CreatePinRoot.State2
                                val title = when (biometricType) {
                                    BiometricType.FACE -> UiText.Res(2132017801)
                                    BiometricType.FINGERPRINT -> UiText.Res(2132017761)
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                val message = when (biometricType) {
                                    BiometricType.FACE -> UiText.Res(2132017792)
                                    BiometricType.FINGERPRINT -> UiText.Res(2132017760)
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                val okText = UiText.Res(android.R.string.ok)
                                val cancelText = UiText.Res(android.R.string.cancel)
                                val dialogState = BiometryAccessDialogState(title, message, okText, cancelText)
                                // The first component of the old state is kept and only the dialog
                                // state is replaced.
                                val flag = state.component1()
                                // compareAndSet only writes if the value is still the one read at
                                // the top of the loop. If another update slipped in, the loop
                                // re-reads and rebuilds from the newer state.
                                if (stateFlow.compareAndSet(
                                        current,
                                        CreatePinRoot.State2(
                                            flag,
                                            dialogState
                                        )
                                    )
                                ) break
                            }
                        } else if (provider == NoProvider) viewModel.completePinAuth()
                    }
                }
                return Unit
            }
            12 -> {
                val o = input
                // setValue on LiveData must run on the main thread, so this case has to be invoked
                // there.
                return (target as MediatorLiveData<Any?>).setValue(o)
            }
            13 -> {
                val e = input as Throwable
                (target as JalvoLorViewModel).apply {
                    // On any error both the progress indicator and the balance block are switched
                    // off together.
                    progress.set(false)
                    showBalanceBlock.set(false)
                }
                return Unit
            }
            14 -> {
                val text = input as String
                (target as (Any?) -> Any?).invoke(text)
                return Unit
            }
            15 -> {
                val event = input as Event<*>
                val ticketFragment = target as TicketFragment
                // The event payload is not read. Each delivery navigates to service history and
                // then records the history-click analytics event.
                ticketFragment.router.value.navigate(ServiceHistoryScreen())
                AnalyticsTracker.trackEvent(ticketFragment.analytics, TransportEvent.HISTORY_CLICK.id)
                return Unit
            }
            16 -> {
                (target as SingleEmitter<MessageScreen>).onSuccess(input as MessageScreen)
                return Unit
            }
            17 -> {
                val accountsState = input as HeaderComponent.AccountsState
                // The dialog is shown on the fragment's activity. requireActivity throws if the
                // fragment is not attached.
                AccountsDialogLauncher.showAccountsDialog(
                    (target as SimplyPlaceholderFragment).requireActivity(),
                    accountsState
                )
                return Unit
            }
            18 -> {
                val event = input as Event<*>
                val packetUrl = event.getContentIfNotHandled() as String?
                if (packetUrl != null) {
                    // getContext is null once the fragment is detached, and the URL is then
                    // silently dropped.
                    val context = (target as PricePlanDetailsFragment2).getContext()
                    if (context != null) {
                        try {
                            // An empty string is skipped. Failures from parsing or starting the
                            // VIEW intent, such as no app being able to handle it, are caught and
                            // only logged.
                            if (packetUrl.length != 0) {
                                val intent = Intent("android.intent.action.VIEW")
                                intent.data = Uri.parse(packetUrl)
                                context.startActivity(intent)
                            }
                        } catch (e: Exception) {
                            AppLogger.d("OpenUrlException $e")
                        }
                    }
                }
                return Unit
            }
            19 -> {
                val errorContentState = input as ErrorContentState
                (target as DefaultBrariLiaRootComponent).navigation.push(
                    DefaultBrariLiaRootComponent.Config.Error(
                        errorContentState
                    )
                )
                return Unit
            }
            // Indices 20 onward hand the target and the cast input to a helper on the target's
            // class and return its result unchanged.
            20 -> return NumbersRepositoryImpl.handleError(
                target as NumbersRepositoryImpl,
                input as Throwable
            )
            21 -> return FreeNPBiometryViewModel.onServerDesignReceived(
                target as FreeNPBiometryViewModel,
                input as ServerDrivenDesignDto
            )
            22 -> return NumbersFragment.onReserveResult(
                target as NumbersFragment,
                input as Result<MessageScreen>
            )
            23 -> return OrderContentV2ViewModel.onOrderContentError(
                target as OrderContentV2ViewModel,
                input as Throwable
            )
            24 -> return PaymentViewModel.showPaymentDoneResult(
                target as PaymentViewModel,
                input as MessageScreen
            )
            25 -> return UserDataInfoBuyNumberFragment.onUserDataConfirmed(
                target as UserDataInfoBuyNumberFragment,
                input as Unit
            )
            26 -> return CSAValvoNoFragment.onValvoNoResult(
                target as CSAValvoNoFragment,
                input as Result<Pair<String, String?>>
            )
            27 -> return CSEsimViewModel.onEsimCertificateSuccess(
                target as CSEsimViewModel,
                input as Pair<String, MessageScreen>
            )
            28 -> return CSAFacePhotoViewModel.applyVerifyFaceScreen(
                target as CSAFacePhotoViewModel,
                input as MessageScreen
            )
            else -> return CSAPaymentViewModel.setSuccessResult(
                target as CSAPaymentViewModel,
                input as PaymentWebPageURL
            )
        }
    }
}
