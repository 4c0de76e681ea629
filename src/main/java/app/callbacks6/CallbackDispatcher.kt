/*
 * Runs one of thirty handlers, chosen by the integer kind, against the receiver object captured at
 * construction, so one class can serve as many different one-argument callbacks. Kinds 0 to 28
 * each have their own branch, and any other value falls through to the ChangeSimHelper branch.
 * Each branch casts both the captured target and the incoming argument to the types it expects, so
 * the kind, the target and the argument type must match when the dispatcher is created. A mismatch
 * throws ClassCastException only when the callback fires. No state is kept between calls beyond
 * the two constructor values.
 */
package app.callbacks6

import app.screens3.PaymentsEvent
import android.view.View
import androidx.core.view.isVisible
import app.selfservice.flow.ChangeSimHelper
import com.arkivanov.decompose.router.stack.push
import app.fmc.constructor.FmcConstructorViewModel
import app.fmc.constructor.ProductsState
import io.reactivex.SingleEmitter
import my.beeline.selfservice.ui.message.MessageFragment
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.details.PeriodResponse
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.feature.buynumber.root.DefaultBuyNumberComponent
import my.beeline.hub.feature.velveria.VelveRiaComponentImpl
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.hub.ui.velviViaServices.confirm.custom.CustomServiceConfirmVelviViaActivity
import my.beeline.selfservice.data.PortationData
import my.beeline.selfservice.data.repository.identification.IdentificationRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.entity.IdentificationEvent
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.buynumber.esim.EsimViewModel
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryViewModel
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.buynumber.usercontact.UserContactFragment
import my.beeline.selfservice.ui.changesim.authorized.valvono.CSValvoNoViewModel
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimViewModel
import my.beeline.selfservice.ui.changesim.authorized.loader.CSAStartProcessAfterVerificationLoaderFragment
import my.beeline.selfservice.ui.changesim.authorized.paymentwebpage.CSAPaymentWebPageFragment
import my.beeline.selfservice.ui.face.SelfServiceIdentificationBiometryViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import my.beeline.selfservice.ui.mnp.onlinesim.MNPOrderInfoViewModel
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2ViewModel
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentViewModel
import my.beeline.selfservice.ui.registration.RegistrationFormViewModel
import okhttp3.ResponseBody
import my.beeline.hub.ui.dialog.OrderDialogViewModel
import app.valuepicker.ui.PaymentRepeatFragment
import my.beeline.hub.utils.Event
import app.phone.buildFormParams
import app.phone.buildSummaryItems
import app.phone.validateFields
import popup.PopupState
import my.beeline.hub.ui.main.offers.priceplan.own.page.PricePlanPageViewModel
import service.search.ServiceSearchFragment
import app.disposables.DataState
import my.beeline.hub.ui.beeline_pay_services.transport.pay.JalvoLorViewModel
import util.showMessage

/**
 * Single-argument callback that runs one of several handlers, chosen by [kind],
 * against the captured [target].
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {

    /**
     * The generic casts below are unchecked because of erasure: for example, casting to
     * Resource<PeriodResponse> checks only the raw Resource type, so a wrong element type surfaces
     * later inside the handler.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The when is used as an expression, so the value of the chosen branch is the callback's
        // return value; branches ending in an explicit Unit return nothing useful.
        return when (kind) {
            // Returns whatever onPeriodsLoaded returns.
            0 -> (target as SubscriptionsViewModel).onPeriodsLoaded(p1 as Resource<PeriodResponse>)
            1 -> {
                (target as ServiceSearchFragment).run {
                    // The argument must be a non-null Boolean; a null argument fails the cast
                    // instead of hiding the bar.
                    binding.beelineProgressBar.isVisible = p1 as Boolean
                }
            }
            // When getContentIfNotHandled yields null, nothing below runs and the branch still
            // returns Unit.
            2 -> {
                (p1 as Event<ServiceFormData>).getContentIfNotHandled()?.let { item ->
                    (target as PaymentRepeatFragment).run {
                        // The item is mutated only after validation passes, so an invalid form
                        // leaves the Event's content untouched.
                        val isValid = validateFields(context, items)
                        if (isValid) {
                            // These three assignments change the Event's content object in place,
                            // and they happen before it is packed into the intent.
                            item.uiFields = uiFields
                            item.dynamicFields = buildSummaryItems(context, item)
                            item.fields = buildFormParams(item, null)
                            // The confirm screen is started for a result with request code 1101,
                            // which the fragment's activity-result handling must match.
                            CustomServiceConfirmVelviViaActivity.CustomIntentBuilder.createIntent(
                                requireContext(),
                                item,
                                sending
                            ).let { intent ->
                                startActivityForResult(
                                    intent,
                                    1101
                                )
                            }
                        } else {
                            // On failed validation, no screen is opened; every row of the list is
                            // rebound instead.
                            binding.itemList.adapter?.notifyDataSetChanged()
                        }
                        // Tracking runs whether or not validation passed. When sending is set,
                        // MY_PAYMENTS_PAY goes through repository with the service name; otherwise
                        // CLICK_PAY goes through router with no parameters.
                        if (sending) {
                            repository.track(
                                PaymentsEvent.MY_PAYMENTS_PAY.id,
                                mapOf("service" to item.serviceName)
                            )
                        } else {
                            router.track(
                                PaymentsEvent.CLICK_PAY.id,
                                emptyMap()
                            )
                        }
                    }
                }
                Unit
            }
            3 -> {
                // A LinkedHashMap also passes this cast because it extends HashMap, but a Map of
                // another class fails.
                val params = p1 as HashMap<String, String>
                (target as OrderDialogViewModel).run {
                    // The result of createAndExecuteOrder becomes the callback's return value.
                    orderRepository.createAndExecuteOrder(
                        preferences.phoneNumber,
                        preferences.subAccount,
                        params
                    )
                }
            }
            4 -> {
                (target as PopupState).run {
                    // A null popup is skipped, but action is still invoked.
                    popup?.dismiss()
                    action.invoke()
                }
                Unit
            }
            5 -> {
                // Only the SuccessState subtype is accepted; any other ProductsState throws here.
                val productsState = p1 as ProductsState.SuccessState
                // Returns a new state in which each item is replaced by its updateTariffPrices
                // result, in the same order; for example, three items yield three updated items.
                // The target is cast inside map, so with an empty list it is never cast.
                productsState.copy(
                    items = productsState.items.map { planOption ->
                        (target as FmcConstructorViewModel).updateTariffPrices(planOption)
                    }
                )
            }
            6 -> {
                // This reads event.content directly rather than through getContentIfNotHandled, so
                // an already handled event is still used.
                val event = p1 as Event<String>
                (target as JalvoLorViewModel).run {
                    dorteDorRepository.getOnayInfo(event.content)
                }
            }
            7 -> {
                (p1 as String?)?.let { message ->
                    (target as MessageFragment).run {
                        hideProgress()
                        // messageTarget is passed as it stands to showMessage.
                        showMessage(message, messageTarget)
                    }
                }
                Unit
            }
            8 -> (target as PricePlanPageViewModel).onPayClickListener(p1 as View)
            9 -> {
                (target as SingleEmitter<ResponseBody>).onSuccess(p1 as ResponseBody)
                Unit
            }
            10 -> {
                val item = p1 as ServerDrivenDesignDto
                (target as DefaultBuyNumberComponent).run {
                    // Pushes a Result child that carries the received DTO onto the navigation
                    // stack.
                    stack.push(DefaultBuyNumberComponent.Child.Result(item))
                }
                Unit
            }
            11 -> {
                (target as VelveRiaComponentImpl).run {
                    // params is invoked as a function with the portation data.
                    params.invoke(p1 as PortationData)
                }
                Unit
            }
            12 -> {
                // This bare cast smart-casts p1 to Throwable for the call below, or throws first.
                p1 as Throwable
                (target as NumbersRepositoryImpl).run {
                    // Returns whatever handleError returns.
                    handleError(p1)
                }
            }
            13 -> {
                // The certificate request's subscribe callback: the result shows loading.
                (target as EsimViewModel).setEsimCertificateResult(Result.loading())
            }
            14 -> {
                (target as FreeNPBiometryViewModel).run {
                    // The loading state passes straight through to the view model.
                    setLoading(p1 as DataState)
                }
            }
            15 -> {
                (target as OrderContentV2ViewModel).run {
                    setLoading(p1 as DataState)
                }
            }
            16 -> {
                // The price-plan save's subscribe callback (both saves share this body).
                (target as PricePlanConstructorViewModel).setVelveRiaSaved(Result.loading())
            }
            17 -> {
                (target as NumberPurchaseLoaderViewModel).run {
                    // The received error is handed to the loader view model.
                    handleError(p1 as Throwable)
                }
            }
            18 -> {
                (target as UserContactFragment).run {
                    // The whole Result, whatever its status, is passed on.
                    handleContactResult(result = p1 as Result<MessageScreen>)
                }
            }
            19 -> {
                // The document send's subscribe callback: the result shows loading.
                (target as CSValvoNoViewModel).setDocDataResult(Result.loading())
            }
            20 -> {
                // The recovery-option send's subscribe callback: the result shows loading.
                (target as CSEsimViewModel).setSendEsimRecoveryOptionsResult(Result.loading())
            }
            21 -> {
                (target as CSAStartProcessAfterVerificationLoaderFragment).run {
                    // Result<*> leaves the payload type unchecked; handleLoaderResult must cope
                    // with any payload.
                    handleLoaderResult(result = p1 as Result<*>)
                }
            }
            22 -> {
                (target as CSAPaymentWebPageFragment).run {
                    // The payment status Result is passed on without inspection.
                    handlePaymentStatusResult(result = p1 as Result<*>)
                }
            }
            23 -> {
                (target as SelfServiceIdentificationBiometryViewModel).run {
                    // Only a Throwable is accepted; the error is handed to the identification
                    // handler.
                    handleIdentificationError(throwable = p1 as Throwable)
                }
            }
            24 -> {
                (target as MNPLoaderViewModel).run {
                    // The argument must be a non-null Long.
                    requestPaymentStatus(p1 as Long)
                }
            }
            25 -> {
                (target as MNPOrderInfoViewModel).cancelPurchaseResult().postValue(Result.error(p1 as Throwable))
            }
            26 -> {
                (target as MNPOrderContentV2ViewModel).paymentResult(Result.error(p1 as Throwable))
            }
            27 -> {
                (target as MNPPaymentViewModel).run {
                    // The received screen is passed as the screen argument.
                    isPaymentDone(screen = p1 as MessageScreen)
                }
            }
            28 -> {
                (target as RegistrationFormViewModel).run {
                    // Each identification event is forwarded for mapping.
                    mapIdentificationEvent(p1 as IdentificationEvent)
                }
            }
            else -> {
                // Reached for any kind outside 0 to 28, such as 29 or -1.
                val messageScreen = p1 as MessageScreen
                (target as ChangeSimHelper).run {
                    // The phone number is copied only when initial is false and success is exactly
                    // true; a null or false success leaves selfServicePreferences unchanged.
                    if (!initial && messageScreen.success == true) {
                        selfServicePreferences.phoneNumber = preferences.phoneNumber
                    }
                }
                Unit
            }
        }
    }
}
