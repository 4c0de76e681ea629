/*
 * Routes one value to a handler picked by the integer type fixed at construction, casting the
 * value and the stored target to whatever that handler needs. It is a plain one-argument function,
 * not an observer, so callers invoke it directly. Branches drive screens, navigation, view models
 * and repositories; code 4 returns the repository's login result and code 6 returns a failing
 * Single. The fallback branch follows a Resource through loading, success and error for a
 * DorteDorHistoryDetailsFragment, and two private helpers build the QR error status screen and the
 * disconnect confirmation dialog.
 */
package app.callbacks5

import io.reactivex.Single
import androidx.navigation.NavHostController
import android.widget.TextView
import accountdialog.AccountsDialogBottomSheet
import app.auth4.OtpCode
import app.dortedor.details.DorteDorHistoryDetailsFragment
import my.beeline.hub.utils.Event
import app.phone.createWebViewIntent
import com.arkivanov.decompose.router.stack.push
import app.disposables.DataState
import my.beeline.hub.coredata.models.Accordeon
import my.beeline.hub.data.ConfirmDialogEnums
import my.beeline.hub.data.RequestCodeEnums
import my.beeline.hub.data.models.auth.FttbAuthRequestBody
import my.beeline.hub.data.models.velviVia.qr.QrPayModel
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem
import my.beeline.hub.data.models.custom.ActionEnumText
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.offers.ConfirmDialogBody
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.feature.mnp.root.DefaultMNPComponent
import my.beeline.hub.network.DorteDorApiRedirectException
import my.beeline.hub.ui.main.DashboardScreen
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsFragment2
import my.beeline.hub.ui.qr.status.QrStatusActivity
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.number.PricePlanData
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.ready.VelveRiaV2ViewModel
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel
import my.beeline.selfservice.ui.changesim.old.startunauthorized.ChangeSimStartUnauthorizedFragment
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.ui.dialog.DialogDictionaryItem
import my.beeline.selfservice.ui.document.DocumentScannerEvent
import my.beeline.selfservice.ui.document.DocumentScannerViewModel
import timber.log.Timber
import my.beeline.selfservice.ui.mnp.deliverystatus.MNPDeliveryStatusFragment
import my.beeline.selfservice.ui.mnp.numberinput.MNPNumberInputViewModel
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2ViewModel
import app.gartadex.OrderViewModel
import servicepayment.ServiceFormFragment
import ui.dialog.ConfirmBodyDialog

/**
 * Same dispatch scheme as MultiActionCallback; any type above 18 is handled as a DorteDor history
 * Resource.
 */
class MultiEventCallback(
    val type: Int,
    val target: Any
) : Function1<Any, Any> {
    /**
     * Each branch casts the event itself, so the event's expected class depends entirely on the
     * type code.
     */
    override fun invoke(event: Any): Any {
        return when (type) {
            0 -> onQrPayError(event as Event<String>)
            1 -> {
                val view = event as TextView
                val content = (target as Accordeon).content
                // A null accordion content is formatted as an empty string; the formatter is
                // always called with the fixed argument 63.
                view.setText(app.formatting.TextFormatter.format(63, content ?: ""))
                Unit
            }
            2 -> {
                val sheet = target as AccountsDialogBottomSheet
                // Navigation to the dashboard, with the event as its swipe index, happens before
                // the sheet is dismissed.
                sheet.routerLazy.value.navigateTo(DashboardScreen(swipeIndex = event as Int))
                sheet.dismiss()
                Unit
            }

            3 -> {
                (target as NavHostController).navigate(event as String)
                Unit
            }

            // The repository's return value is passed back to the caller unchanged as this
            // branch's result.
            4 -> (target as AuthRepository).authFttbLogin(event as FttbAuthRequestBody)
            
            5 -> {
                (target as OtpCode).onOtpChange.invoke(event as String)
                // return Unit exits invoke at once; its effect matches the other branches that
                // yield Unit.
                return Unit
            }

            // The throwable is mapped through the repository's getError and only its exception is
            // kept, so the returned Single fails with that exception and emits no value.
            6 -> Single.error<Any>((target as MnpRepositoryImpl).getError<Nothing>(event as Throwable).exception)
            7 -> onDisconnectMessage(event as Event<String>)
            8 -> {
                (target as DefaultMNPComponent).stack.push(
                    DefaultMNPComponent.Child.Message(event as MessageScreen),
                )
                Unit
            }
            9 -> NumbersViewModel.handleSearchResults(target as NumbersViewModel, event as ArrayList<*>)
            10 -> {
                val data = event as PricePlanData
                // The data is logged before it is posted; postValue delivers on the main thread,
                // so this branch may be called from a background thread.
                Timber.d("Kat4XLogJson: $data")
                (target as VelveRiaV2ViewModel).pricePlanData.postValue(Result.success(data))
            }
            11 -> UserDataBuyNumberViewModel.postSmartSimProcessError((target as UserDataBuyNumberViewModel), (event as Throwable))
            12 -> {
                // The region picked in the selector becomes the form's region.
                val item = event as DialogDictionaryItem
                (target as ChangeSimStartUnauthorizedFragment).setRegion(Dictionary(item.code, item.name))
            }
            13 -> {
                // The document check's error: an error with no localized message gives an empty
                // string, not null.
                val viewModel = target as DocumentScannerViewModel
                // Progress is turned off before the error event is sent.
                viewModel.progress(false)
                viewModel.event(DocumentScannerEvent.Error((event as Throwable).localizedMessage.orEmpty()))
            }
            14 -> (target as MNPDeliveryStatusFragment).handleOrderInfo((event as Result<*>))
            // The event is ignored; only a loading result is posted to the input result.
            15 -> (target as MNPNumberInputViewModel).numberInputResult.postValue(Result.loading())
            // The event is ignored here too; the order view model gets a loading payment result.
            16 -> (target as MNPOrderContentV2ViewModel).paymentResult(Result.loading())
            17 -> (target as ServiceFormFragment).onVerifiedEvent(event as Event<Unit>)
            18 -> {
                val state = event as OrderViewModel.SubscriptionUiState.Selected
                (target as OrderViewModel).selectOption(state.value ?: "")
                Unit
            }
            else -> {
                val resource = event as Resource<*>
                val fragment = target as DorteDorHistoryDetailsFragment
                // Every status first settles the loading indicator: LOADING turns it on, while
                // SUCCESS and ERROR turn it off before anything else.
                when (resource.status) {
                    Status.LOADING -> DorteDorHistoryDetailsFragment.setLoadingState(fragment.binding, true)
                    Status.SUCCESS -> {
                        DorteDorHistoryDetailsFragment.setLoadingState(fragment.binding, false)
                        val viewModel = fragment.viewModel
                        val repeatModel = viewModel.repeatModel
                        // A repeat event is posted only when the view model already holds a repeat
                        // model, and it is wrapped in a new Event each time.
                        if (repeatModel != null) {
                            viewModel.repeatEvent.postValue(Event(repeatModel))
                        }
                    }
                    Status.ERROR -> {
                        DorteDorHistoryDetailsFragment.setLoadingState(fragment.binding, false)
                        val exception = resource.exception
                        // An error without an exception only hides the loading state.
                        if (exception != null) {
                            // A redirect exception carries the target page in its Location header;
                            // that becomes the web link, and the repeat model's service name,
                            // possibly null, becomes the display name.
                            if (exception is DorteDorApiRedirectException) {
                                // The payment continues on the page the server redirected to
                                val item = CatalogItem(
                                    displayName = fragment.viewModel.repeatModel?.serviceName,
                                    webViewLink = exception.headers.get("Location"),
                                )
                                fragment.startActivity(createWebViewIntent(fragment.context, item))
                            } else {
                                // Any other exception goes to the helper's reportThrowable with
                                // the fragment's context.
                                fragment.helperLazy.reportThrowable(fragment.requireContext(), exception, false)
                            }
                        }
                    }
                }
                Unit
            }
        }
    }

    /**
     * Builds a QrPayModel carrying the message with status false and opens the same status screen
     * with request code 1102; unlike the success path in MultiActionCallback, the hosting activity
     * is not finished, and null content does nothing.
     */
    private fun onQrPayError(event: Event<String>) {
        val message = event.getContentIfNotHandled()
        if (message != null) {
            val qrPayModel = QrPayModel()
            qrPayModel.message = message
            qrPayModel.status = false
            val fragment = target as QrPayFragment
            val startIntent = QrStatusActivity.IntentFactory.createIntent(fragment.requireContext(), qrPayModel)
            fragment.startActivityForResult(startIntent, 1102)
        }
    }

    /**
     * Shows a confirmation dialog titled with the translated "disconnecting_service" text, with
     * the status as its body and one translated "ok" action using the DIALOG_MAIN id.
     */
    private fun onDisconnectMessage(event: Event<String>) {
        val status = event.getContentIfNotHandled()
        if (status != null) {
            val fragment = target as PricePlanDetailsFragment2
            val builder = ConfirmDialogBody(
                fragment.translator.translate("disconnecting_service"),
                status,
                2131232350,
                ActionEnumText(ConfirmDialogEnums.DIALOG_MAIN.id, fragment.translator.translate("ok")),
                ConfirmDialogEnums.DIALOG_MAIN.id
            )
            val dialog = ConfirmBodyDialog()
            dialog.body = builder
            // The fragment is set as the dialog's target with the DIALOG_INFO request code, so the
            // dialog can report back to it.
            dialog.setTargetFragment(fragment, RequestCodeEnums.DIALOG_INFO.id)
            val fragmentManager = fragment.fragmentManager
            // Without a fragment manager the dialog is built but never shown.
            if (fragmentManager != null) {
                dialog.show(fragmentManager, null)
            }
        }
    }
}
