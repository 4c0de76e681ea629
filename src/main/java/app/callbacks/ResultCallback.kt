/*
 * Adapts many asynchronous results to one function type: the integer kind picks a branch, which
 * casts both the incoming value and the stored target to the types that branch expects. A mismatch
 * throws ClassCastException, so each kind must be built with the matching target and fed the
 * matching value. Side-effect branches such as navigation, LiveData posts and view updates return
 * Unit. Delegating branches return what the delegated call produced, such as a Single or a
 * repository result, so the caller can keep chaining. Nothing is shared between calls except the
 * target, so one instance can be invoked any number of times.
 */
package app.callbacks

import my.beeline.hub.ui.qr.confirm.QRConfirmFragment
import io.reactivex.Single
import app.clicks.ServicePayFragment
import app.dispatch.DorteDorAuthViewModel
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import app.functions.FunctionAdapter
import app.functions.RouteOptions
import app.lambdas.DocDataMapper
import app.lambdas.RouteOptionsLambda
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.BalanceViewModel
import app.payments.QrStatusFragment
import app.reactive.MappedSingle
import app.routing.RouteController
import app.selfservice.flow.MnpDependencies
import cookies.CookieSettingsRepository
import app.payment.JalvoLorViewModel
import transport.confirm.JalvoLorFragment


import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.qr.QrPayModel
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.ui.qr.status.QrStatusActivity
import my.beeline.hub.ui.main.ServiceHistoryScreen
import my.beeline.hub.ui.web.WebViewModel
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.PortationData
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.Optional
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryViewModel
import my.beeline.selfservice.ui.buynumber.numbers.NumbersEvent
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentWebPageFragment
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import my.beeline.selfservice.ui.deliveryform.DeliveryFormFragment
import my.beeline.selfservice.ui.dialog.DialogDictionaryItem
import my.beeline.selfservice.ui.message.MessageFragment
import my.beeline.selfservice.ui.mnp.valvono.MNPValvoNoViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPPaymentStatusLoaderFragment
import my.beeline.selfservice.ui.mnp.onlinesim.MNPOrderInfoViewModel
import my.beeline.selfservice.ui.mnp.otp.MNPOtpFragment
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentViewModel
import my.beeline.selfservice.ui.mnp.userdatainfo.UserDataMNPViewModel
import my.beeline.selfservice.ui.verification.DeviceDateVerificationFragment

/** Single-argument callback whose action is chosen by [kind] and applied to [target]. */
class ResultCallback(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {
    /**
     * The result is Unit for side-effect kinds and the delegate's own result otherwise; callers
     * that chain on it must use a kind that returns a value.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // A null content skips the launch, so an event whose content is null starts
                // nothing. Otherwise the status activity starts with request code 1102, and the
                // fragment receives the result under that code.
                val model = (value as Event<*>).getContentIfNotHandled() as QrPayModel?
                if (model != null) {
                    val fragment = target as QRConfirmFragment
                    fragment.startActivityForResult(QrStatusActivity.IntentFactory.createIntent(fragment.requireContext(), model), 1102)
                }
                return Unit
            }
            1 -> {
                // The throwable is only cast, never read. The branch first writes an empty token,
                // then posts GENERIC_ERROR wrapped in an Event to loading.
                val error = value as Throwable
                (target as DorteDorAuthViewModel).phoneAuth.setDorteDorToken("")
                target.loading.postValue(Event(ErrorType.GENERIC_ERROR))
                return Unit
            }
            2 -> {
                // The event's content is never read, so any event value leads to the same
                // navigation.
                val result = value as Event<*>
                (target as QrStatusFragment)
                    .router
                    .navigateTo(ServiceHistoryScreen())
                return Unit
            }
            // The content must be a Number and is widened, for example Int 42 becomes 42L. The
            // repository's return value is passed back unchanged.
            3 -> return (target as DorteDorRepository).deleteFavoriteService(((value as Event<*>).content as Number).toLong())
            4 -> {
                // Only the Success subtype posts to successEvent; any other result is ignored.
                if ((value as CookieSettingsRepository.CookieSettingsResult) is CookieSettingsRepository.CookieSettingsResult.Success) {
                    (target as WebViewModel).successEvent.post(Unit)
                }
                return Unit
            }
            5 -> {
                val balance = (value as DashboardResponse)
                val balanceData = balance.balance
                // A null at any step gives an empty string. For example, amount 1500.5 gives
                // "1500.5", which parses to 1500.5, while a missing amount gives "", which parses
                // to null and then 0.0.
                val amountText = balanceData?.currentValue?.amount?.toString() ?: ""
                val displayText = balance.balance?.currentValue?.text ?: ""

                val viewModel = target as BalanceViewModel
                // The text, amount and loaded flag are set before onBalanceUpdated, so that call
                // reads the new values.
                viewModel.balanceText.set(displayText)
                viewModel.balanceAmount = amountText.toDoubleOrNull() ?: 0.0
                viewModel.balanceLoaded.set(true)
                viewModel.onBalanceUpdated()
                return Unit
            }
            6 -> {
                (target as ServicePayFragment).onHistoryEvent(value as Event<*>)
                return Unit
            }
            7 -> {
                val insuranceId = value as String
                val controller = target as RouteController
                // The placeholder is replaced by the value: "A17" gives
                // "trafficCompensationSuccessImsDetails/A17".
                androidx.navigation.e_2.s(
                    controller,
                    "trafficCompensationSuccessImsDetails/{orderId}".replace("{orderId}", insuranceId),
                    RouteOptions.build(RouteOptionsLambda(6)),
                    4
                )
                return Unit
            }
            8 -> {
                (target as JalvoLorFragment).onSmsPayResult(value as Event<*>)
                return Unit
            }
            9 -> {
                // num, fromZone and toZone may be absent, giving null, but when present they must
                // already be Long values. txnId must be present, since the !! throws
                // NullPointerException otherwise, and any Number is widened to Long.
                val params = value as HashMap<*, *>
                return (target as JalvoLorViewModel).dorteDorRepository.getTransportTicketRetry(
                    params["num"] as Long?,
                    params["fromZone"] as Long?,
                    params["toZone"] as Long?,
                    (params["txnId"]!! as Number).toLong()
                )
            }
            // Kinds 10 to 28 run the target's own handler (the body of its lambda) on value, whose
            // return value is passed back.
            10 -> return Single.error<Any>((target as ChangeSimRepositoryImpl).getError<Nothing>(value as Throwable).exception)
            11 -> return DorteDorRepositoryImpl.postResult(target as MutableLiveData<*>, value as ApiResult<*>)
            // Same as kind 10 for the numbers repository: the exception taken from getError
            // becomes a failing Single, so the chain ends in an error.
            12 -> return Single.error<Any>((target as NumbersRepositoryImpl).getError<Nothing>(value as Throwable).exception)
            // The purchase authorization's success chains into the session load.
            13 -> {
                // The response is only type-checked; its contents are not used.
                value as AuthResponseV2
                (target as FreeNPBiometryViewModel).startSmartSimProcess()
                return Unit
            }
            14 -> {
                val viewModel = target as NumbersViewModel
                // An Optional holding null means there is no old process to resume.
                val oldProcess = (value as Optional<*>).value
                if (oldProcess == null) viewModel.getGoldenNumbers()
                else viewModel.event(NumbersEvent.UserHasOldProcess(oldProcess as MessageScreen))
                return Unit
            }
            // These handlers take the target as an explicit argument and return their own result.
            15 -> return NumberPurchaseOrderInfoViewModel.onOrderInfoResult(target as NumberPurchaseOrderInfoViewModel, value as ApiResult<*>)
            16 -> return OrderContentV2ViewModel.onOrderContentResult(target as OrderContentV2ViewModel, value as ApiResult<*>)
            17 -> return (target as PaymentWebPageFragment).showMessageScreenOrError(value as Result<*>)
            18 -> return UserDataBuyNumberViewModel.onUserDataResult(target as UserDataBuyNumberViewModel, value as ApiResult<*>)
            // The value must be a boxed Long; an Int here throws ClassCastException.
            19 -> return CSALoaderViewModel.onLoaderUpdate(target as CSALoaderViewModel, value as Long)
            20 -> return DeliveryFormFragment.onDictionaryItemSelected(target as DeliveryFormFragment, value as DialogDictionaryItem)
            21 -> {
                val fragment = target as MessageFragment
                val action = value as ActionButton
                // Each listener is optional and is called only when set, the first and then the
                // second, with the same action. The first also gets the screen content, the second
                // the identification and transaction fields.
                fragment.listener?.handleAction(action, fragment.screenContent)
                fragment.listener2?.handleAction(action, fragment.isIdentified, fragment.transactionId, fragment.actionName)
                return Unit
            }
            22 -> return MNPValvoNoViewModel.onValvoNoResult(target as MNPValvoNoViewModel, value as ApiResult<*>)
            23 -> return (target as MNPPaymentStatusLoaderFragment).handleLoaderResult(value as Result<*>)
            // Builds an error Result from the throwable; the returned value is whatever postValue
            // returns.
            24 -> return (target as MNPOrderInfoViewModel).orderInfo.postValue(Result.error(value as Throwable))
            // The cells follow the view model's entered code.
            25 -> return (target as MNPOtpFragment).binding.pinCode.setText(value as String)
            26 -> return MNPPaymentViewModel.onPaymentResult(target as MNPPaymentViewModel, value as ApiResult<*>)
            // The plain IdData is wrapped in a success Result before it is stored.
            27 -> return (target as UserDataMNPViewModel).setIdData(Result.success(value as IdData))
            28 -> return (target as DeviceDateVerificationFragment).setTime(value as DialogDictionaryItem)
            else -> {
                val data = value as PortationData
                val dependencies = target as MnpDependencies
                // The document data is looked up by the portation's phone number. This method does
                // not subscribe; it returns a MappedSingle over getDocData's result.
                val docData = dependencies.mnpRepository.getDocData(data.phoneNumber)
                // Maps the loaded document data through the dependencies' mapper.
                val mapper = FunctionAdapter(20, DocDataMapper(18, dependencies))
                return MappedSingle(docData, mapper)
            }
        }
    }
}
