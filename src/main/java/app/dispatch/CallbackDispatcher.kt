/*
 * Runs one of many small callback bodies from a single (Any?) -> Any? object. The integer kind,
 * fixed at construction, picks the body, which casts both the captured target and the incoming
 * argument to the types it expects. A kind paired with the wrong target or argument type fails
 * with ClassCastException only when invoke runs, not when the object is built. Several bodies
 * unwrap an Event with getContentIfNotHandled and do nothing on null. Many bodies return Unit;
 * kinds 5, 6, 11, 12 and 14 return a value built from the argument, and the delegating kinds
 * return whatever the called method returns.
 */
package app.dispatch

import io.reactivex.Single
import android.content.Intent
import androidx.compose.ui.Modifier
import androidx.core.content.FileProvider
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.MutableLiveData
import androidx.compose.ui.graphics.Color
import weldetec.WeldeTecFlow
import app.form.ServiceFormFragmentHolder
import app.invoice.InvoiceFragment
import app.invoice.item.InvoiceChildModel
import app.invoice.list.InvoiceSection
import app.lifecycle3.ErrorReporter
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import navigation4.Router
import okhttp3.ResponseBody
import app.payments.PaymentsEventHolder
import my.beeline.hub.utils.Event
import app.phone.buildFormParams
import app.phone.buildSummaryItems
import app.phone.validateFields
import app.phone.TransferResult
import app.screens3.PaymentsEvent
import androidx.compose.ui.semantics.contentDescription
import app.config3.OdpSettings
import app.state.DataState
import app.callbacks6.SubscriptionsViewModel
import app.valuepicker.ui.PaymentRepeatFragment
import servicestatus.ServiceStatusFragment
import servicepayment.ServiceFormFragment
import my.beeline.hub.feature.elmetix.ui.ObbeFenActivity
import my.beeline.hub.ui.velviViaServices.confirm.custom.CustomServiceConfirmVelviViaActivity
import my.beeline.hub.ui.main.ServiceHistoryScreen
import my.beeline.hub.data.models.velviVia.mfs.PurchaseInitiationResponse
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import my.beeline.hub.data.models.velviVia.service.debt.DebtRequest
import my.beeline.hub.data.models.bls.PricePlanCatalog
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl
import my.beeline.selfservice.data.NumberToBuy
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2Fragment
import my.beeline.selfservice.ui.buynumber.payment.SmartSimPaymentViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel
import my.beeline.selfservice.ui.buynumber.qrscanner.QRScannerFragment
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimViewModel
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import my.beeline.selfservice.ui.face.EmailFaceVerificationViewModel
import my.beeline.selfservice.ui.mnp.esim.MNPEsimViewModel
import my.beeline.selfservice.ui.mnp.numberinput.MNPEvent
import my.beeline.selfservice.ui.mnp.numberinput.MNPPhoneInputFragment
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2ViewModel
import my.beeline.selfservice.ui.mnp.usercontact.MNPUserContactViewModel
import my.beeline.selfservice.ui.new_.welrenor.DeliveryInfoFragmentOld
import java.io.File

/**
 * Single-argument callback that runs one of several bodies, chosen by [kind],
 * against the captured [target].
 */
class CallbackDispatcher(val kind: Int, val target: Any) : (Any?) -> Any? {
    /**
     * Casts to generic types such as Event<File?> are unchecked because of erasure, so an Event
     * holding the wrong content type passes the cast and fails only where its content is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Shares the saved image file through the FileProvider
        0 -> { val actionFragment = target as ActionClickWrapper; val errorReporter = actionFragment.errorReporter; val event = p1 as Event<File?>
            val file = event.getContentIfNotHandled()
                if (file != null) {
                    try {
                        // The URI stays null when the fragment has no activity. The authority is
                        // the application id plus ".provider", which has to match the FileProvider
                        // authority declared in the manifest, or getUriForFile throws and the
                        // catch reports a generic error.
                        val uri = actionFragment.activity?.let { FileProvider.getUriForFile(it, (actionFragment.settings.value as OdpSettings).applicationId() + ".provider", file) }
                        if (uri != null) {
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.putExtra(Intent.EXTRA_STREAM, uri)
                            // Without this read grant the app that receives the share could not
                            // open the content URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.type = "image/*"
                            actionFragment.startActivity(intent)
                        } else {
                            (errorReporter.value as ErrorReporter).reportGenericError(actionFragment.requireContext())
                        }
                    } catch (e: Exception) {
                        (errorReporter.value as ErrorReporter).reportGenericError(actionFragment.requireContext())
                    }
                    // The sharing flag is cleared after a started share, a null URI or an
                    // exception alike, but stays as it was when getContentIfNotHandled gave null.
                    actionFragment.viewModel.isSharing.set(false)
            }
            Unit
        }
        1 -> { val booleanValue = p1 as Boolean
            val viewModel = target as SubscriptionsViewModel
            viewModel.showFinanceHistory = booleanValue
            viewModel.updateFinanceItems()
            Unit
        }
        // Any DataState value triggers a refresh; its content is not inspected.
        2 -> { val state = p1 as DataState<*>
            val holder = target as PaymentsEventHolder
            holder.refresh()
            Unit
        }
        // Sends the debt request when the form is valid, otherwise redraws the fields
        3 -> {    if ((p1 as Event<*>).getContentIfNotHandled() != null) {
                val fragment = target as PaymentRepeatFragment
                if (validateFields(fragment.context, fragment.fieldViews)) {  val viewModel = fragment.viewModel
                    val uiFields = fragment.uiFields
                    val map = java.util.HashMap<String, String>()
                    // Fields without a nameId are skipped, and a missing or blank value becomes an
                    // empty string, so fields {nameId "acc", value " "} and {nameId null} give
                    // {acc=""}; a repeated nameId keeps the later field's value.
                    for (fields in uiFields) {
                        val nameId = fields.nameId ?: continue
                        map[nameId] = when {
                            fields.value != null && !fields.value!!.isBlank()
                                -> fields.value!!
                            else -> ""
                        }
                    }
                    val debtRequest = DebtRequest(viewModel.serviceCode, map)
                    viewModel.debtRequestEvent.postValue( Event(debtRequest))
                }
                else {
                    val binding = fragment.binding
                    val adapter = binding.recyclerView.adapter
                    adapter?.notifyDataSetChanged()
                }
            }
            Unit
        }
        // Collects the invoice amounts and opens the payment confirmation
        4 -> { val event = p1 as Event<ServiceFormData?>
            val fragment = target as InvoiceFragment
            val data = event.getContentIfNotHandled()
                if (data != null) {
                    val item = fragment.utilityItem
                    val uiFields = item?.uiFields
                    // The item's uiFields replace those in the received data only when the
                    // fragment has a utilityItem with fields; otherwise the data keeps its own.
                    if (uiFields != null)  data.uiFields = uiFields
                    val map = java.util.HashMap<String, String>()
                    val items = fragment.items
                    // Only InvoiceChildModel children of GroupModel sections that have both an id
                    // and an amount contribute; an invoice with id 42 and amount 1500.0 adds "42"
                    // -> "1500.0", and a repeated id keeps the last amount seen.
                    items.forEach { parentModel ->
                        if (parentModel is InvoiceSection.GroupModel) {
                            parentModel.children.forEach { childModel ->
                                if (childModel is InvoiceChildModel) {
                                    if (childModel.invoice.id != null) {
                                        val invoice = childModel.invoice
                                        if (invoice.amount != null) {
                                            map[invoice.id.toString()] = invoice.amount.toString()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The summary items are set before the form params are built, and both come
                    // after uiFields were copied in, so buildFormParams receives data that already
                    // holds them.
                    data.dynamicFields = buildSummaryItems(fragment.context, data)
                    data.fields = buildFormParams(data, map)
                    // The confirmation screen's result comes back to the fragment's
                    // onActivityResult under request code 1101.
                    fragment.startActivityForResult(CustomServiceConfirmVelviViaActivity.CustomIntentBuilder.createIntent(fragment.context, data, false), 1101)
                }
            Unit
        }
        // With prefix "x-", input "12" becomes "x-12" and an empty input becomes "x-"; a blank
        // input at least as long as the prefix, such as three spaces, is returned unchanged, and
        // the returned string is the result of invoke.
        5 -> {    var text = p1 as String
            val blank = text.isBlank()
            val prefix = target as String
                 if (blank) { if (text.length < prefix.length) text = prefix
                }
                 else text = prefix + text
            text
        }
        6 -> { val modifier = p1 as Modifier
            val color = Color(521144383)
                // Draws a 16 dp shadow on the captured shape with a fixed spot color; clip and
                // ambient color keep their defaults.
                modifier.shadow(16.dp, target as Shape, spotColor = color)
        }
        7 -> {  val receiver = p1 as SemanticsPropertyReceiver
            // Sets the accessibility content description from the holder's description, which
            // screen readers announce for the element.
            receiver.contentDescription = (target as ServiceFormFragmentHolder).description
            Unit
        }
        // The history screen is opened before the SUCCESS_CLICK_HISTORY event is logged with no
        // parameters, so a navigate call that throws skips the log.
        8 -> { val event = p1 as Event<*>; if (event.getContentIfNotHandled() != null) { val fragment = target as ServiceStatusFragment; (fragment.router.value as Router).navigate(ServiceHistoryScreen()); val analytics = fragment.analytics; analytics.logEvent(PaymentsEvent.SUCCESS_CLICK_HISTORY.id, emptyMap<Any?, Nothing>()) }; Unit }
        9 -> { val event = p1 as Event<TransferResult?>; val result = event.getContentIfNotHandled()
                if (result != null) {
                    // The transfer result is shown through the error reporter only for an event
                    // whose getContentIfNotHandled gives non-null content.
                    val fragment = target as TransportRouteFragment
                    (fragment.errorReporter.value as ErrorReporter).showResult(fragment.requireContext(), result)
                }
            Unit
        }
        // The price-plan catalog request's success callback in OfferRepositoryImpl.getPriceplanCatalog
        10 -> { (target as MutableLiveData<Resource<PricePlanCatalog?>>).postValue(Resource.success(p1 as PricePlanCatalog?)) }
        // Kinds 11, 12 and 14 turn a Throwable into a failed Single carrying the exception from
        // the repository's getError, so the lambda can serve as an Rx error-mapping step that must
        // return a Single.
        11 -> { Single.error<Any>((target as ChangeSimRepositoryImpl).getError<Nothing>(p1 as Throwable).exception) }
        12 -> { Single.error<Any>((target as MnpRepositoryImpl).getError<Nothing>(p1 as Throwable).exception) }
        13 -> {    val output = p1 as WeldeTecFlow.Output
             // Only the Finish output closes the activity; every other output is ignored.
             when (output) {
                WeldeTecFlow.Output.Finish -> (target as ObbeFenActivity).finish()
                else -> Unit
            }
            Unit
        }
        14 -> { Single.error<Any>((target as NumbersRepositoryImpl).getError<Nothing>(p1 as Throwable).exception) }
        // Most later kinds pass the cast argument straight to one method of the target or to a
        // LiveData it exposes, with no checks of their own, and invoke returns whatever that call
        // returns.
        15 -> { OrderContentV2Fragment.onOrderResult(target as OrderContentV2Fragment, p1 as Result<*>) }
        16 -> { (target as SmartSimPaymentViewModel).publishNumberToBuy(p1 as NumberToBuy) }
        17 -> { PricePlanConstructorViewModel.onDataState(target as PricePlanConstructorViewModel, p1 as DataState<*>) }
        18 -> { (target as QRScannerFragment).handleSmartSimScanResult(p1 as Result<*>) }
        // The throwable is wrapped as Result.error before it reaches the view model, so the setter
        // gets a Result rather than the raw exception.
        19 -> { (target as CSEsimViewModel).setEsimCertificateResult(Result.error(p1 as Throwable)) }
        // CSALoaderViewModel's subscribe callback (its argument, the subscription, is not read)
        20 -> { (target as CSALoaderViewModel).loaderResult.postValue(Result.loading()) }
        // The face upload's success callback (its response body is not read)
        21 -> { p1 as ResponseBody; (target as EmailFaceVerificationViewModel).mapSuccess() }
        22 -> { MNPEsimViewModel.onEsimData(target as MNPEsimViewModel, p1 as EsimData) }
        23 -> { MNPPhoneInputFragment.onNumberInput(target as MNPPhoneInputFragment, p1 as MNPEvent.NumberInput) }
        24 -> { (target as MNPOrderContentV2ViewModel).orderContent.postValue(Result.error(p1 as Throwable)) }
        25 -> { (target as MNPUserContactViewModel).contactSend.postValue(Result.messageScreen(p1 as MessageScreen)) }
        26 -> { DeliveryInfoFragmentOld.onResult(target as DeliveryInfoFragmentOld, p1 as Result<*>) }
        27 -> { (target as ServiceFormFragment).onPurchaseInitiation(p1 as Resource<PurchaseInitiationResponse>); Unit }
        else -> {(target as (String) -> Any?).invoke(p1 as String); Unit}
    }
}
