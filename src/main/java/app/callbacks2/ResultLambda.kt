/*
 * Sends one callback, chosen by caseId, to a captured target whose type depends on the case. The
 * call argument p1 brings the per-call value: a focus state, a list, a Throwable, a Resource, an
 * Event or a Koin application. Most branches cast the target to a view model, fragment, repository
 * or collection and forward p1 to it. Some return what the call returns, such as a Single, a
 * Boolean or the repository result, and the rest return Unit. Mismatched types throw
 * ClassCastException when invoked.
 */
package app.callbacks2

import my.beeline.selfservice.entity.OrderContent
import io.reactivex.Single
import app.analytics8.Event as AnalyticsEvent
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.balancetransfer.BalanceTransferFragment
import app.display.DisplayAdapter
import app.display.DisplayItem
import app.clicks.DorteDorViewModel
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import my.beeline.hub.ui.beeline_pay_services.happy_star.tickets.TelneRoTicketsViewModel
import java.io.File
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel
import my.beeline.hub.app.App
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import my.beeline.hub.network.ApiException
import my.beeline.hub.sdd.PersonInfo
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.hub.ui.velviViaServices.telneRo.tickets.detail.TicketDetailFragment
import my.beeline.hub.ui.usages.PricePlanUsagesFragment
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.number.DeliveryStatus
import my.beeline.selfservice.ui.buynumber.valvono.NumberPurchaseValvoNoViewModel
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.ready.VelveRiaV2ViewModel
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterViewModel
import my.beeline.selfservice.ui.changesim.authorized.esim.CSESimDescriptionFragment
import my.beeline.selfservice.ui.dialog.DialogBottomDictionaryRecycler
import my.beeline.selfservice.ui.dialog.DialogDictionaryItem
import my.beeline.selfservice.ui.mnp.esim.MNPEsimActivationFragment
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentWebPageFragment
import app.core.di.navigateToOrderDetailsByOrderId
import my.beeline.hub.app.di.appComponentModules
import org.koin.core.KoinApplication
import app.dortedor.details.DorteDorHistoryDetailsFragment

/**
 * Any caseId below 0 or above 23 reaches the last branch, which opens a PDF file.
 */
class ResultLambda(val caseId: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            // The action runs only when focus is gained. A focus loss still calls this, but does
            // nothing.
            0 -> {
                val focusState = (p1 as FocusState)
                val action = (target as Function0<Unit>)
                if (focusState.isFocused) {
                    action.invoke()
                }
                Unit
            }
            1 -> {
                // A null list is ignored. Otherwise a copy of the list replaces the adapter's
                // items, and the whole list is redrawn, since notifyDataSetChanged reports no
                // item-level changes.
                val items = (p1 as List<Any>?)
                if( items != null ) (target as PricePlanUsagesFragment).also { frag ->
                    // The fragment's adapter is the one set on its list.
                    @Suppress("UNCHECKED_CAST")
                    (frag.binding.recyclerView.adapter as DisplayAdapter).items = items.toMutableList() as MutableList<DisplayItem>
                    // Runs after the items are swapped, so the redraw reads the new list.
                    frag.binding.recyclerView.adapter?.notifyDataSetChanged()
                }
                Unit
            }
            2 -> {
                (target as DorteDorRepository).getCategories()
            }
            // Returns the Boolean from Collection.contains, which compares p1 using the elements'
            // equals.
            3 -> {
                (target as Collection<Any?>).contains(p1)
            }
            4 -> {
                val scope = (p1 as SemanticsPropertyReceiver)
                // Sets the accessibility description of the composable that this semantics block
                // belongs to.
                scope.contentDescription = target as String
                Unit
            }
            // p1 is ignored. Any input posts the same generic transfer error, wrapped in an Event.
            5 -> (target as DorteDorViewModel).dialogLiveData.postValue(Event(TransferResult.GENERIC_ERROR))
            6 -> {
                (target as ObteTecViewModel).getContactScreen(p1 as PersonInfo)
                Unit
            }
            7 -> {
                (target as NavController).navigateToOrderDetailsByOrderId(p1 as String)
                Unit
            }
            8 -> {
                // The library's own merged lambda: mDatabase is protected in RoomDatabase, so it is
                // set by reflection from here.
                RoomDatabase::class.java.getDeclaredField("mDatabase").apply { isAccessible = true }
                    .set(target as RoomDatabase, p1 as SupportSQLiteDatabase)
                Unit
            }
            // Turns the Throwable into the repository's error and returns a Single that fails with
            // that error's exception, so the chain keeps an error rather than a value.
            9 -> Single.error<Any>((target as NumbersRepositoryImpl).getError<Nothing>(p1 as Throwable).exception)
            // sendBuyNumberDocumentInfo's doOnSubscribe: loading is posted before the request runs.
            10 -> (target as NumberPurchaseValvoNoViewModel).setDocDataResult(Result.loading())
            // The delivery status is posted as a success. postValue allows this to run off the
            // main thread.
            11 -> (target as NumberPurchaseOrderInfoViewModel).orderInfo.postValue(Result.success(p1 as DeliveryStatus))
            // Wraps the incoming Throwable as an error Result and stores it in the view model.
            12 -> (target as VelveRiaV2ViewModel).setVelveRiaSaved(Result.error(p1 as Throwable))
            // Posts a loading state without looking at p1.
            13 -> (target as UserDataBuyNumberViewModel).setIdData(Result.loading())
            // Cases 14 to 18 only cast and forward p1 to the named handler on the captured target.
            14 -> UserDataRegisterViewModel.startSmartSimProcessSuccess(target as UserDataRegisterViewModel, p1 as ServerDrivenDesignDto)
            15 -> CSESimDescriptionFragment.handleSendIsEsimSupportedResult(target as CSESimDescriptionFragment, p1 as Result<*>)
            16 -> DialogBottomDictionaryRecycler.handleItemSelected(target as DialogBottomDictionaryRecycler, p1 as DialogDictionaryItem)
            17 -> (target as MNPEsimActivationFragment).handleCertificateResult(p1 as Result<Pair<String?, android.graphics.Bitmap?>>)
            18 -> MNPLoaderViewModel.requestSilentStatus(target as MNPLoaderViewModel, p1 as Long)
            19 -> (target as MNPPaymentWebPageFragment).onOrderContentResult(p1 as Result<List<OrderContent>>)
            20 -> {
                val viewModel = target as TelneRoTicketsViewModel
                // Returns whatever getTickets returns, using the page held by the view model at
                // call time.
                viewModel.repository.getTickets(viewModel.page)
            }
            21 -> {
                // Registers the application's Koin modules.
                (p1 as KoinApplication).appComponentModules(target as App)
                // Koin combines every module the list names; the list decides which definitions
                // exist, and a missing one fails only when something requests it.
                Unit
            }
            22 -> {
                val flag = (p1 as Event<*>?)
                if (flag != null) {
                    // The error is shown only when both the event and its returned content are
                    // non-null. Content that is not an Exception throws ClassCastException.
                    val show = (flag.getContentIfNotHandled() as Exception?)
                    if (show != null) {
                        (target as TicketDetailFragment)
                            .also { frag -> frag.showError(show) }
                    }
                }
                Unit
            }
            23 -> {
                var error = p1 as Resource<*>
                // Error hides the loader, loading shows it, and success logs an event and reveals
                // the transfer controls.
                when (error.status) {
                    Status.ERROR -> {
                        (target as BalanceTransferFragment).binding.loadingData.visibility = View.GONE
                        // An ApiException shows its response message under the phone field, or an
                        // empty string if it has none. Any other exception is sent to the error
                        // reporter instead and leaves the field as it was.
                        val exError = error.exception as? ApiException
                        val errorText = (exError?.responseError?.message ?: "")
                        if ((exError == null)) {
                            target.errorReporter.value
                                .reportThrowable(target.requireContext(), error.exception, false)
                        } else
                        target.binding.tilPhoneNumber.error = errorText
                    }
                    Status.LOADING -> (target as BalanceTransferFragment).binding.loadingData.visibility = View.VISIBLE
                    Status.SUCCESS -> {
                        (target as BalanceTransferFragment).navigator
                            .logEvent(AnalyticsEvent("data_transfer_phone_number", emptyMap()))
                        target.binding.loadingData.visibility = View.GONE
                        target.binding.llTransferHolder.visibility = View.VISIBLE
                        // The transfer holder and the payment button become visible only on
                        // success. The loading and error states leave them as they were.
                        target.binding.btMakePayment.visibility = View.VISIBLE
                    }
                }
                Unit
            }
            else -> {
                // Opens the downloaded PDF in an external viewer.
                ((p1 as Event<*>)
                    .getContentIfNotHandled() as String?)
                    ?.let { filePath ->
                        val fragment = target as DorteDorHistoryDetailsFragment
                        try {
                            val file = File(filePath)
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            // NO_HISTORY keeps the viewer activity out of the back stack, and the
                            // read grant lets the viewer open the content URI.
                            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
                            val context = fragment.context
                            // A fragment with no context shows nothing and starts nothing.
                            if (context != null) {
                                // The toast appears before the viewer starts, even when no app can
                                // open the file.
                                Toast.makeText(context, fragment.getString(2132017377), Toast.LENGTH_LONG).show()
                                intent.setDataAndType(
                                    FileProvider.getUriForFile(context, context.packageName + ".provider", file),
                                    "application/pdf"
                                )
                                // Starts the viewer only if some installed activity can handle a
                                // PDF view intent, so a missing viewer causes no exception.
                                if (intent.resolveActivity(context.packageManager) != null) {
                                    context.startActivity(intent)
                                }
                            }
                        } catch (e: Exception) {
                            // Failures are reported through the fragment's helper and are not
                            // rethrown, so the observer keeps running.
                            fragment.helperLazy.reportThrowable(fragment.requireContext(), e, false)
                        }
                    }
                Unit
            }
        }
    }

}
