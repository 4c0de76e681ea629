/*
 * Turns a single-argument callback into one of many handlers, picked by the integer kind, each
 * acting on the stored target. Every branch casts both the argument and the target to the types it
 * expects, so a kind must be paired with a matching target and argument type. Several branches
 * watch Resource values and switch on LOADING, ERROR and SUCCESS to drive UI or post state. Most
 * branches return Unit, but some hand back a value to the caller: a Single (8 and 17), whatever
 * onCertificateStep returns (12), or a fresh LiveData (the else branch).
 */
package app.callbacks2

import my.beeline.selfservice.data.repository.repackErrorMessage
import com.arkivanov.decompose.router.stack.push
import my.beeline.selfservice.entity.Result
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import android.view.View
import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.MutableLiveData
import accountdialog.AccountsDialogBottomSheet
import app.bridge.QrScannerFragment
import app.callbacks5.PaymentCallback
import app.callbacks5.QrPayFragment
import app.di.modules.ResourceMessages
import ui.telnero.TelneRoCategoryFragment
import app.lottery.LotteryGameScreen
import my.beeline.hub.utils.Event
import app.selfservice.flow.MnpDependencies
import my.beeline.selfservice.data.AuthEntity
import app.jalvolor.TransportPaymentFragment
import app.ui.navigation.TelneRoTicketDetailViewModel
import app.ui.navigation.ReceiptItemViewHolder.ReceiptItemDisplayModel
import io.reactivex.SingleEmitter
import kz.fenvario.qr_pay_sdk.RestClient
import kz.fenvario.qr_pay_sdk.models.payment.CheckFields
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoGameSessionModel
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoTicketReceipt
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.notification.NotificationPage
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.feature.mnp.root.DefaultMNPComponent
import my.beeline.hub.ui.auth.password_confirm.PasswordConfirmFragment
import my.beeline.hub.ui.b2b.notification.B2BNotificationActivity
import my.beeline.hub.navigation.MainScreen
import my.beeline.selfservice.data.DeliveryInfo
import my.beeline.selfservice.data.repository.identification.IdentificationRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.entity.DocumentScanResult
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.ready.VelveRiaV2ViewModel
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterViewModel
import my.beeline.selfservice.ui.changesim.authorized.esim.ESimRecoveryFragment
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import my.beeline.selfservice.ui.changesim.authorized.ordercontent.CSAOrderContentViewModel
import my.beeline.selfservice.ui.changesim.authorized.userdatainfo.CSAUserDataInfoViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel

/** Single-argument callback whose behaviour is selected by [kind], acting on [target]. */
class CaseDispatchFunction(val kind: Int, val target: Any?) : (Any?) -> Any? {

    /**
     * The casts sit inside each branch, so a wrong argument or target type fails with
     * ClassCastException only when that kind actually runs.
     */
    override operator fun invoke(p0: Any?): Any? {
        return when (kind) {


            0-> {
// Only a gain of focus triggers the target; losing focus leaves it untouched.
p0 as FocusState
                if (p0.isFocused) (target as () -> Any?).invoke()
                Unit
            }

            1 -> {
p0 as Event<*>

                // The payment check runs only when getContentIfNotHandled returns non-null;
                // otherwise the branch just returns Unit.
                if (p0.getContentIfNotHandled() != null) {
                    val fragment = target as QrPayFragment
                    val parentNumber = fragment.binding.amountInput.text.toString().toDouble()
                    val viewModel = fragment.viewModel
                    val qrCode = fragment.qrCode
                    val amount = parentNumber.toString()
                    val checkFields = CheckFields()
                    // A LinkedHashMap keeps the fields in the order of viewModel.fields.
                    val map = LinkedHashMap<String, Any?>()
                    // The entered amount replaces the value of the "amount" field
                    for (field in viewModel.fields) {
                        if (field.name == "amount") {
                            map[field.name] = amount
                        } else {
                            map[field.name] = field.value
                        }
                    }
                    checkFields.setQrCode(qrCode)
                    checkFields.setFields(map)
                    // Loading starts before the request is enqueued, and PaymentCallback receives
                    // the view model, QR code and amount to handle the response.
                    viewModel.startLoading()
                    RestClient.getClientRestClient().checkFieldsForPayment(checkFields)
                        .enqueue(PaymentCallback(viewModel, qrCode, amount))
                }
                Unit
            }

            2->{
// true shows the loading view; false uses GONE, so the view also stops taking layout space.
p0 as Boolean


                    (target as QrScannerFragment).binding.loadingView.setVisibility(if (p0) View.VISIBLE else View.GONE)
                Unit
            }

            3 -> {
p0 as Resource<*>


                // LOADING is ignored here. ERROR shows the error dialog. SUCCESS copies the stored
                // phone number into the view model before loadAccounts is called.
                when (p0.status) {
                    Status.LOADING->Unit
                    Status.ERROR-> {
                        val fragment = target as AccountsDialogBottomSheet
                        val errorDialog = fragment.errorDialog.value
                        val context = fragment.requireContext()
                        errorDialog.show(context, ResourceMessages.message(context, p0), false)
                    }

                    Status.SUCCESS -> {
                        val fragment = target as AccountsDialogBottomSheet
                        val viewModel = fragment.viewModel
                        viewModel.phoneNumber = fragment.preferences.phoneNumber
                        fragment.viewModel.loadAccounts()
                    }
                }
                Unit
            }

            4 -> { (target as TransportPaymentFragment).onInnoforceForm(p0); Unit }

            5 -> {
p0 as Resource<*>
val t=target as PasswordConfirmFragment
                when (p0.status) {
                    // The progress frame is visible only while loading; both outcomes hide it
                    // again.
                    Status.LOADING -> t.binding.progressFrameLayout.visibility = View.VISIBLE
                    Status.ERROR -> {
                        t.binding.progressFrameLayout.visibility = View.GONE
                        val errorDialog = t.exceptionHandler
                        val context = t.requireContext()
                        // message can return null, and in that case no error is handed to the
                        // exception handler.
                        ResourceMessages.message(context, p0)?.let { errorDialog.handle(context, it) }
                    }

                    Status.SUCCESS -> {
                        t.binding.progressFrameLayout.visibility = View.GONE
                        // The sub-account is stored and the dashboard cleared before the router
                        // moves to MainScreen.
                        with(t.preferences) {
                            subAccount = t.account
                            dashboard = null
                        }
                        t.router.replace(MainScreen())
                    }
                }
                Unit
            }

            6-> {
                p0 as DocumentScanResult
                (target as SingleEmitter<DocumentScanResult>).onSuccess(p0)
                Unit
            }

            7-> {
                (target as DefaultMNPComponent).stack.push(
                    DefaultMNPComponent.Child.OrderContent(p0 as DeliveryInfo),
                )
                Unit
            }

            // Kinds 8 to 16 run the target's own handlers and return whatever those handlers return.
            8->Single.error<Any>((target as NumbersRepositoryImpl).getError<Nothing>(p0 as Throwable).exception)

            // postValue may be called from any thread; LiveData delivers the wrapped error on the
            // main thread.
            9->(target as NumberPurchaseOrderInfoViewModel).orderInfo.postValue(Result.error(p0 as Throwable))

            // The error steps of getPricePlanByCategoryId, getGovData and the loader's requests.
            10->(target as VelveRiaV2ViewModel).pricePlanData.postValue(Result.error(p0 as Throwable))

            11->(target as UserDataRegisterViewModel).govData.postValue(Result.error(p0 as Throwable))

            // The activation helper's step callback (its error callback is MultiActionCallback 10).
            12->(target as ESimRecoveryFragment).onCertificateStep(p0 as Int)

            // Unlike kinds 9 to 11, the throwable goes through repackErrorMessage before it is
            // wrapped.
            13->(target as CSALoaderViewModel).loaderResult.postValue(Result.error(repackErrorMessage(p0 as Throwable)))

            // The argument is ignored; this branch only posts a loading state.
            14->(target as CSAOrderContentViewModel).sharedResult.postValue(Result.loading())

            // The LiveData comes from startProcessResult(), and only a loading state is posted to
            // it.
            15->(target as CSAUserDataInfoViewModel).startProcessResult().postValue(Result.loading())

            // The argument must be a MessageScreen; it is wrapped as a message-screen result
            // instead of an error.
            16->(target as MNPLoaderViewModel).loaderResult().postValue(Result.messageScreen(p0 as MessageScreen))

            17-> {

                // The returned Single is not subscribed here. The token row is inserted only when
                // the caller subscribes and transformToken succeeds, and the insert runs before
                // the response reaches the downstream.
                p0 as String
                val dependencies=target as MnpDependencies
                // The flatMap step of MnpDependencies.transformSelfServiceTokenToMainAppToken: the
                // exchanged tokens are stored under the ported number p0.
                dependencies.mnpRepository.transformToken(p0).doOnSuccess { response ->
                    dependencies.authDao.insert(AuthEntity(p0, response.accessToken, response.refreshToken, response.expiresIn, response.refreshExpiresIn))
                }
            }


            18->{
                p0 as Resource<*>

                if (p0.status == Status.SUCCESS) {
                    // The title falls back to an empty string when the data or its firstTitle is
                    // null.
                    val title = (p0.data as NotificationPage?)?.firstTitle ?:""
                    (target as B2BNotificationActivity).setToolbarTitle(title)
                }
                Unit
            }

            19-> {
                // The string is passed straight to the target function, and its result is dropped.
                p0 as String
                (target as (String) -> Any?)(p0)
                Unit
            }

            20->{
                // A null session does nothing. Otherwise the click is logged first, then the app
                // navigates using the view model's lotteryCode and the session's id and url.
                p0 as TelneRoGameSessionModel?
                if(p0!=null)
                    with((target as TelneRoCategoryFragment).viewModel) {
                        analytics.logEvent("payments_lottery_click", emptyMap())
                        navigation.navigate(LotteryGameScreen(lotteryCode, p0.sessionId, p0.url))
                    }
                Unit
            }


            else -> {
                // Any kind not matched above is handled here and must receive a Resource together
                // with a TelneRoTicketDetailViewModel target.
                p0 as Resource<*>
                // A new LiveData is made on each call. Only SUCCESS posts to it, so after LOADING
                // or ERROR the caller receives it without a value.
                val r= MutableLiveData<List<ReceiptItemDisplayModel>?>()

                when (p0.status) {
                    Status.LOADING -> (target as TelneRoTicketDetailViewModel).loadingStatus.postValue(Event(Status.LOADING))
                    Status.ERROR -> {
                        (target as TelneRoTicketDetailViewModel).loadingStatus.postValue(Event(Status.ERROR))
                        // An ERROR resource must carry an exception, because the !! operator
                        // throws NullPointerException when it is null.
                        target.errorLiveData.postValue(Event(p0.exception!!))
                    }
                    Status.SUCCESS ->{
                        (target as TelneRoTicketDetailViewModel).loadingStatus.postValue(Event(Status.SUCCESS))
                        // Each receipt field is read on its own; when data is null, txnId, betId
                        // and ticketStatus all become null.
                        target.txnId=(p0.data as TelneRoTicketReceipt?)?.txnId
                        target.betId=(p0.data as TelneRoTicketReceipt?)?.betId
                        target.ticketStatus=(p0.data as TelneRoTicketReceipt?)?.status
                        val s=(p0.data as TelneRoTicketReceipt?)?.items
                        // A null title or value becomes "", and a null items list leads to null
                        // being posted.
                        val items=s?.map {
                            ReceiptItemDisplayModel(
                                title = it.title ?: "",
                                value = it.value ?: ""
                            )
                        }
                        r.postValue(items)
                    }
                }
                r
            }
        }
    }
}
