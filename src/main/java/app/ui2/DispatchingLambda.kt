/*
 * Combines many unrelated one-argument callbacks in one Function1 class. The constructor fixes an
 * integer kind and a captured receiver. Each invoke call casts p1 and that receiver to the types
 * its kind expects, then does that kind's work. A caller that pairs a kind with the wrong types
 * gets a ClassCastException only when the callback runs. Most branches return Unit, while several
 * return whatever the call they forward to returns. Kind 0 is the placement block that
 * StackMeasurePolicy builds for two or more children.
 */
package app.ui2

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.sqlite.SQLiteConnection
import retrofit2.Response as ApiResponse
import app.balancetransfer.BalanceTransferFragment
import app.dortedor.details.DorteDorHistoryDetailsFragment
import app.dortedor.details.DetailsAdapter
import app.lazyrow.ItemContentTypeLambda
import app.lazyrow.ItemTypeLambda
import app.lazyrow.RowItemLambda
import app.partners.paymentstatus.PartnerPaymentOrderBottomSheet
import my.beeline.hub.utils.Event
import app.pin.keyboard.KeyboardEvents
import app.disposables.DataState
import io.reactivex.SingleEmitter
import com.arkivanov.decompose.router.stack.push
import my.beeline.hub.data.models.velviVia.service.Limit
import my.beeline.hub.data.models.chat.PredictWord
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.feature.mnp.root.DefaultMNPComponent
import my.beeline.hub.menu.chat.ui.chat.ChatFragment2
import my.beeline.hub.network.NoDataException
import my.beeline.selfservice.data.AuthDao_Impl
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.PortationData
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.verification.VerificationRepositoryImpl
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.buynumber.esim.EsimViewModel
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimWebFragment
import my.beeline.selfservice.ui.buynumber.priceplan.CatalogViewModel
import my.beeline.selfservice.ui.buynumber.processstatus.ProcessStatusViewModel
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimActivationFragment
import my.beeline.selfservice.ui.changesim.authorized.ordercontent.CSAOrderContentViewModel
import my.beeline.selfservice.ui.document.DocumentScannerFragment
import my.beeline.selfservice.ui.mnp.deliveryinfo.MNPDeliveryInfoViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPTokenTransformLoaderFragment
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2Fragment
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentWebPageFragment
import my.beeline.selfservice.ui.new_.welrenor.CSAOrderContentFragmentOld
import payment.transfer.PhonePaymentViewModel
import ui.telnero.TelneRoCategoryFragment

/** One function object that runs one of several callbacks, chosen by [kind], on [captured]. */
class DispatchingLambda(
    val kind: Int,
    val captured: Any?,
) : Function1<Any?, Any?> {
    /**
     * Any kind without its own branch, including negative numbers and numbers above 27, falls into
     * the final else branch, which expects p1 to be the details event.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                // Places every child at the top-left corner.
                val scope = p1 as Placeable.PlacementScope
                @Suppress("UNCHECKED_CAST")
                val placeables = captured as ArrayList<Placeable>
                // Children are placed in list order, so a later index is drawn over an earlier one
                // wherever they overlap.
                for (i in 0..placeables.lastIndex) {
                    // with(scope) is needed because place is a Placeable extension that
                    // PlacementScope declares.
                    with(scope) { placeables[i].place(0, 0) }
                }
                Unit
            }
            1 -> {
                // p1 must be an Int; it is wrapped in KeyboardEvents.Key before it reaches the
                // captured callback.
                val key = KeyboardEvents.Key(p1 as Int)
                @Suppress("UNCHECKED_CAST")
                (captured as Function1<Any?, Any?>).invoke(key)
                Unit
            }
            2 -> {
                val scope = p1 as LazyListScope
                val rowItems = captured as SnapshotStateList<*>
                // The item count is read once here, and the content-type and item lambdas both
                // hold the same list and look items up by index.
                val size = rowItems.size
                val contentType = ItemContentTypeLambda(ItemTypeLambda.DEFAULT, rowItems, 0)
                val itemContent = RowItemLambda(0, rowItems)
                // Passing null for the key makes each item's position its key, so inserting into
                // the list shifts the identity of every later item.
                @Suppress("UNCHECKED_CAST")
                scope.items(
                    size,
                    null,
                    contentType as (Int) -> Any?,
                    composableLambdaInstance(-632812321, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit,
                )
                Unit
            }
            // Kinds 3 and 5 forward a Throwable to a repository's error handler and return what
            // that handler returns.
            3 -> {
                (captured as ChangeSimAuthorizedRepositoryImpl).mapDeliveryTypesError(p1 as Throwable)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val apiResponse = p1 as ApiResponse<Limit?>
                // body() is null for an unsuccessful or empty response, and then setLimits
                // receives null for both min and max.
                val min: Int? = apiResponse.body()?.minVal
                val max: Int? = apiResponse.body()?.maxVal
                val vm = captured as PhonePaymentViewModel
                vm.setLimits(min, max)
                // limitsLoading is cleared only when limitsRequested is set, so it stays unchanged
                // otherwise.
                if (vm.limitsRequested) vm.limitsLoading.set(false)
                Unit
            }
            5 -> {
                (captured as MnpRepositoryImpl).handleDeliveryStatusForNumberError(p1 as Throwable)
            }
            6 -> {
                // getToken's login error, passed on to its emitter.
                (captured as SingleEmitter<*>).onError(p1 as Throwable)
            }
            7 -> {
                val result = p1 as ActivityResult
                val sheet = captured as PartnerPaymentOrderBottomSheet
                // With RESULT_OK (-1), the "key:result" extra goes to the view model, and -1 is
                // used when the intent or the extra is missing. With RESULT_CANCELED (0), the
                // sheet is dismissed. Any other code, such as RESULT_FIRST_USER (1), throws.
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        val actionResult = result.data?.getIntExtra("key:result", -1) ?: -1
                        sheet.viewModel.handleResult(actionResult)
                    }
                    Activity.RESULT_CANCELED -> sheet.dismiss()
                    else -> throw IllegalArgumentException("Not found handler for result: $result")
                }
                Unit
            }
            8 -> {
                // Opens the OTP step of the MNP flow.
                val data = p1 as PortationData
                (captured as DefaultMNPComponent).stack.push(DefaultMNPComponent.Child.Otp(data))
                Unit
            }
            9 -> {
                // The captured String and the connection passed in go to AuthDao_Impl.runQuery,
                // and its return value becomes this call's result.
                AuthDao_Impl.runQuery(captured as String, p1 as SQLiteConnection)
            }
            10 -> {
                (captured as EsimViewModel).showSendEsimMessageScreen(p1 as MessageScreen)
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                (captured as OrderContentV2ViewModel).onOrderContentLoaded(p1 as List<my.beeline.selfservice.entity.OrderContent>)
            }
            12 -> {
                (captured as PaymentSmartSimWebFragment).handlePaymentStatusResult(p1 as Result<*>)
            }
            // The argument is ignored, and only the loading post happens.
            13 -> {
                (captured as CatalogViewModel).postLoading()
            }
            14 -> {
                // The payment-status check's on-subscribe: the loading state is posted.
                (captured as ProcessStatusViewModel).processStatus.postValue(Result.loading())
            }
            15 -> {
                (captured as UserDataBuyNumberViewModel).applyIdDataDateConversion(p1 as IdData)
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                (captured as CSEsimActivationFragment).handleCertificateResult(p1 as Result<Pair<String?, android.graphics.Bitmap?>>)
            }
            17 -> {
                // The order-content load's on-subscribe: the loading state is posted.
                (captured as CSAOrderContentViewModel).orderContent.postValue(Result.loading())
            }
            // p1 must be an Int, which is passed straight through as the document type.
            18 -> {
                (captured as DocumentScannerFragment).selectDocumentType(p1 as Int)
            }
            19 -> {
                // The delivery-info send's on-subscribe: the loading state is posted.
                (captured as MNPDeliveryInfoViewModel).createOrderResult.postValue(Result.loading())
            }
            20 -> {
                (captured as MNPTokenTransformLoaderFragment).handleLoaderResult(p1 as Result<*>)
            }
            21 -> {
                (captured as MNPOrderContentV2Fragment).handleOrderResult(p1 as Result<*>)
            }
            22 -> {
                (captured as MNPPaymentWebPageFragment).onPaymentStatusResult(p1 as Result<*>)
            }
            23 -> {
                (captured as CSAOrderContentFragmentOld).handleOrderResult(p1 as Result<*>)
            }
            25 -> {
                val rewardList = p1 as List<*>?
                val fragment = captured as TelneRoCategoryFragment
                // A null list and an empty list are handled the same way: both show a
                // NoDataException instead of the catalog.
                if (!rewardList.isNullOrEmpty()) {
                    val binding = fragment.binding
                    // The empty-state view is hidden and the list shown before the items are set.
                    binding.layoutEmptyState.root.visibility = View.GONE
                    binding.recyclerCatalog.visibility = View.VISIBLE
                    fragment.adapter.setItems(rewardList)
                } else {
                    fragment.showError(NoDataException())
                }
                Unit
            }
            24 -> {
                // p1 must be a PredictWord. Its title is sent as a chat message and also used as
                // the "id" in the tracked event.
                val value = p1 as PredictWord
                val fragment = captured as ChatFragment2
                // The suggestion row is hidden and the input cleared before the selection is
                // reported, so the chosen word is not left in the input.
                fragment.binding20.predictWords.visibility = View.GONE
                fragment.chatViewModel.sendMessage(value.title)
                fragment.binding20.messageInput.text.clear()
                fragment.chatViewModel.sendPredictWordSelection(value)
                fragment.chatRepository.value.trackEvent("predictWordChose", mapOf("id" to value.title))
                Unit
            }
            26 -> {
                val remainder = p1 as String
                val fragment = captured as BalanceTransferFragment
                // The format string is looked up by key, and p1 fills its one argument.
                // String.format uses the default locale.
                fragment.binding.remainderText.text =
                    String.format(
                        fragment.stringProvider
                            .getString("balance_transfer_remainder_format"),
                        remainder,
                    )
                Unit
            }
            27 -> {
                @Suppress("UNCHECKED_CAST")
                (captured as MutableState<Q1.l_2>).value = p1 as Q1.l_2
                Unit
            }
            else -> {
                // Shows the details map as key/value rows once it arrives.
                @Suppress("UNCHECKED_CAST")
                val event = p1 as Event<LinkedHashMap<String, String>>
                // When this yields null, the fragment and its list are left unchanged.
                val map = event.getContentIfNotHandled()
                if (map != null) {
                    val fragment = captured as DorteDorHistoryDetailsFragment
                    fragment.details = map
                    val details = fragment.details
                    // The adapter gets keys and values as two lists copied from fragment.details,
                    // one after the other.
                    fragment.binding.recyclerView.adapter = DetailsAdapter().apply {
                        keys = ArrayList(details.keys)
                        values = ArrayList(details.values)
                    }
                }
                Unit
            }
        }
}
