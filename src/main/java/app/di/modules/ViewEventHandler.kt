/*
 * Implements a one-argument function in which kind selects one of twenty-three branches: kinds 0
 * through 21, plus an else branch for all other values. Each branch casts owner to one specific
 * fragment, view model, Decompose component, repository or state holder and hands it the argument.
 * Branches that end in a single delegated call return that call's result, and the rest return
 * Unit. The branches update view visibility and Compose state, post Result values, drive stack
 * navigation, map errors, insert data and launch an activity. A mismatched argument or owner type
 * throws ClassCastException.
 */
package app.di.modules

import my.beeline.hub.ui.oldsettings.accountchange.ChangeAccountFragment
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.bridge.QrScannerFragment
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.pop
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import app.ui.transactions.DetailsTransactionViewHolder
import app.disposables.DataState
import app.display.DisplayItem
import extrapackage.ExtraPackageView
import app.selfservice.flow.MnpDependencies
import app.solsarix.compose.OrderCreationStatusComponent
import my.beeline.hub.ui.beeline_pay_services.happy_star.tickets.TelneRoTicketsFragment
import kotlin.NoWhenBranchMatchedException
import app.callbacks2.UtilityHelpers
import my.beeline.hub.data.RequestCodeEnums
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.feature.fixmoving.DefaultQuareTecComponent
import my.beeline.hub.feature.pin.feature.change.root.DefaultChangePinRootComponent
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.hub.ui.oldsettings.accountchange.accountrename.AccountRenameActivity
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.entity.verification.VerificationEvent
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimViewModel
import my.beeline.selfservice.ui.buynumber.processstatus.ProcessStatusViewModel
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimViewModel
import my.beeline.selfservice.ui.changesim.authorized.usercontact.CSAuserContactViewModel
import my.beeline.selfservice.ui.deliveryform.DeliveryFormViewModel
import my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel
import my.beeline.selfservice.ui.verification.VerificationViewModel
import app.payments.DorteDorViewModel
import my.beeline.hub.utils.DeviceUtils
import my.beeline.hub.utils.Event
import app.phone.PaymentFormatter
import app.pin2.PinResult
import semantics.ListStateKeys
import app.TransactionListFragment
import payment.transfer.PhonePaymentViewModel
import transport.confirm.TransportConfirmViewModel

// One-argument callback whose behaviour is selected by [kind]; [owner] is the object it acts on.
class ViewEventHandler(val kind: Int, val owner: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The owner list is stored under the ListStateKeys.items semantics key of the receiving
        // node.
        0 -> run {
            (p1 as SemanticsPropertyReceiver).set(ListStateKeys.items, owner as List<*>)
            Unit
        }
        1 -> run {
            // True shows the indicator (0 is View.VISIBLE); false hides it with 8, View.GONE,
            // which also frees its layout space.
            val e = p1 as Boolean
            (owner as QrScannerFragment).binding.indicatorView.visibility = if (e) 0 else 8
            Unit
        }
        // A null string posts nothing; a non-null one is wrapped by UtilityHelpers into the view
        // model's messageEvent.
        2 -> run {
            (p1 as String?)?.let { s -> UtilityHelpers.postWrappedValue(s, (owner as DorteDorViewModel).messageEvent) }
            Unit
        }
        3 -> run {
            // Only Success pushes the New configuration; any other PinResult throws
            // NoWhenBranchMatchedException.
            when (p1 as PinResult) {
                is PinResult.Success -> (owner as DefaultChangePinRootComponent).navigation.push(DefaultChangePinRootComponent.Config.New)
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        4 -> run {
            val k = p1 as OrderCreationStatusComponent.OrderCreationStatusOutput
            val component = owner as DefaultQuareTecComponent
            // Completed, Retry and Close all pop one entry off the navigation stack; any other
            // output throws.
            when (k) {
                is OrderCreationStatusComponent.OrderCreationStatusOutput.Completed -> component.navigation.pop()
                is OrderCreationStatusComponent.OrderCreationStatusOutput.Retry -> component.navigation.pop()
                is OrderCreationStatusComponent.OrderCreationStatusOutput.Close -> component.navigation.pop()
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        // Returns the repository's result for the string argument.
        5 -> (owner as TransportConfirmViewModel).dorteDorRepository.payOnayTransport(p1 as String)
        6 -> run {
            // For example, text laid out on three lines sets intValue to 3.
            val lineCount = (p1 as TextLayoutResult).lineCount
            (owner as MutableIntState).intValue = lineCount
            Unit
        }
        7 -> (owner as ChangeSimAuthorizedRepositoryImpl).mapDeliveryTypesError(p1 as Throwable)
        // True only when both strings are non-empty; input "7" with an empty phoneNumber gives
        // false.
        8 -> (p1 as String).let { s -> s.length > 0 && (owner as PhonePaymentViewModel).phoneNumber.length > 0 }
        9 -> run {
            val list = p1 as List<*>
            val e = owner as TransactionListFragment
            // Titles are rewritten in place on the same items that are later passed to the
            // adapter.
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next() as DisplayItem
                // Local calls and messages show the formatted number, or the contact name when contacts may be read.
                if (item is DetailsTransactionViewHolder.DetailzTransactionModel && (item.categoryId == "LOCAL_CALLS" || item.categoryId == "LOCAL_MESSAGES")) {
                    // The number is formatted first, so the contact lookup below receives the
                    // formatted form.
                    item.title = PaymentFormatter.formatRussianPhone(item.title)
                    val context = (e as Fragment).context
                    // A detached fragment has no context, and its titles then stay merely
                    // formatted.
                    if (context != null) {
                        // 0 is PackageManager.PERMISSION_GRANTED; without that grant no contact
                        // lookup is made.
                        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") == 0) {
                            item.title = DeviceUtils.getContactName(item.title, e.context)
                        }
                    }
                }
            }
            // The adapter receives a mutable copy of the list; a null adapter skips the update.
            @Suppress("UNCHECKED_CAST")
            e.adapter?.updateItems((list as List<DisplayItem>).toMutableList())
            Unit
        }
        10 -> (owner as NumbersRepositoryImpl).mapLoadError(p1 as Throwable)
        11 -> (owner as PaymentSmartSimViewModel).isStatusDone(p1 as ServerDrivenDesignDto)
        // The throwable is wrapped as an error Result and posted to processStatus.
        12 -> (owner as ProcessStatusViewModel).processStatus.postValue(my.beeline.selfservice.entity.Result.error(p1 as Throwable))
        // The eSIM-support send's on-subscribe: the loading state is posted.
        13 -> (owner as CSEsimViewModel).setSendIsEsimSupportedResult(my.beeline.selfservice.entity.Result.loading())
        // The message screen is wrapped as a Result and posted to contactSend.
        14 -> (owner as CSAuserContactViewModel).contactSend.postValue(my.beeline.selfservice.entity.Result.messageScreen(p1 as MessageScreen))
        // The message screen is wrapped as a Result and posted to createOrderResult.
        15 -> (owner as DeliveryFormViewModel).createOrderResult.postValue(my.beeline.selfservice.entity.Result.messageScreen(p1 as MessageScreen))
        16 -> (owner as MNPOtpViewModel).onOtpState(p1 as DataState)
        17 -> (owner as VerificationViewModel).event(p1 as VerificationEvent)
        18 -> run {
            val idData = p1 as IdData
            val e = (owner as MnpDependencies).idDataDao
            // Purpose is overwritten before insertion, so every row stored here carries
            // "purposeMNP".
            idData.purpose = "purposeMNP"
            e.insert(idData)
            Unit
        }
        19 -> run {
            (p1 as String?)?.let { k ->
                val e = owner as ChangeAccountFragment
                // A null account name launches nothing; otherwise the name travels as the
                // "account" extra.
                val intent = Intent((e as Fragment).context, AccountRenameActivity::class.java)
                intent.putExtra("account", k)
                // The request code from RequestCodeEnums.ACTIVITY_RENAME identifies the reply in
                // the fragment's result callback.
                e.startActivityForResult(intent, RequestCodeEnums.ACTIVITY_RENAME.id)
            }
            Unit
        }
        20 -> run {
            val extraInternetPackageInfo = p1 as ExtraPackageView.ExtraInternetPackageInfo
            (owner as ExtraPackageView).showOfferDetails(extraInternetPackageInfo.offerData)
            Unit
        }
        21 -> run {
            // A null event or null content does nothing; the content is read with peekContent.
            val event = p1 as Event<*>?
            event?.let { e ->
                (e.peekContent() as Exception?)?.let { k ->
                    val fragment = owner as TelneRoTicketsFragment
                    // The flag is cleared before the error is shown, so the listener no longer
                    // records a triggered load.
                    fragment.infiniteScrollListener.loadMoreTriggered = false
                    fragment.showError(k)
                }
            }
            Unit
        }
        else -> run {
            (owner as MutableState<String>).value = p1 as String
            // Every kind not listed above ends here, after the string argument becomes the owner
            // state's value.
            Unit
        }
    }

}
