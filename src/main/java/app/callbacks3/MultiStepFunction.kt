/*
 * Routes one Function1 call to one of ten behaviors chosen by caseId: cases 0 to 8, plus a
 * fallback for every other value. Each branch reads two values captured at construction, receiver
 * and extra, whose expected types differ per branch. p1 and both captured values are cast per
 * branch, so a mismatched instance fails with ClassCastException when invoked. The branches toggle
 * binding visibility, emit Compose list rows and state results, and post results or mapped errors
 * to LiveData. Others update a DAO, build a change-SIM start request, or set HTML text with link
 * callbacks.
 */
package app.callbacks3

import my.beeline.hub.data.models.custom.Resource
import android.content.Context
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.sqlite.SQLiteConnection
import app.binding2.FragmentDetailsBinding
import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.order.OrderRepositoryImpl
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepositoryImpl
import my.beeline.selfservice.data.AuthDao_Impl
import my.beeline.selfservice.data.CSAData
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepository
import my.beeline.selfservice.entity.Document
import my.beeline.selfservice.entity.StartProcessCSA
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.header.ui.DisposableStateResult
import app.selfservice.flow.ChangeSimDependencies
import my.beeline.hub.utils.Event
import app.phone.replaceUrlSpans
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.feature.torlanix.screen.address.component.AddressModel
import my.beeline.hub.feature.torlanix.screen.address.component.SearchItem
import my.beeline.hub.menu.chat.ui.notifications.NotificationsViewModel
import my.beeline.hub.menu.chat.ui.notifications.composeElements.SelectedItemState
import my.beeline.hub.menu.chat.ui.notifications.composeElements.NotificationSelectionInfo
import kotlin.NoWhenBranchMatchedException

class MultiStepFunction(
    @JvmField val receiver: Any?,
    @JvmField val caseId: Int,
    @JvmField val extra: Any?,
) : Function1<Any?, Any?> {
    /**
     * The when is the function's value: Unit for UI branches, otherwise the DAO, repository or
     * constructor result.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            val t0 = (p1) as Event<Status?>
            val b0 = receiver
            val c0 = extra
            t0.getContentIfNotHandled()?.let {
                // SUCCESS and ERROR only hide the status view. LOADING hides the fragment's
                // progress bar, shows the refresh icon and shows the status view. Any other status
                // throws NoWhenBranchMatchedException, and nothing runs if the content was already
                // handled.
                when (it) {
                    Status.SUCCESS, Status.ERROR -> {
                        (b0 as FragmentDetailsBinding).status.isVisible = false
                    }
                    Status.LOADING -> {
                        (c0 as DetailsFragment).binding.apply {
                            progressBar.isVisible = false
                            ivRefresh.isVisible = true
                        }
                        (b0 as FragmentDetailsBinding).status.isVisible = true
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            Unit
        }
        1 -> {
            val t0 = (p1) as LazyListScope
            val b0 = receiver
            val c0 = extra
            // Rows are keyed by each entry's index, and a click passes the entry's value, not the
            // IndexedValue wrapper, to the extra callback.
            t0.items(
                (b0 as SnapshotStateList<IndexedValue<Any?>>),
                key = { it.index },
            ) { item ->
                SearchItem(
                    onClick = { (c0 as Function1<Any?, Unit>)(item.value) },
                    text = (item.value as AddressModel).name,
                )
                // Dividers go only between rows: with items at indices 0, 1 and 2, dividers follow
                // 0 and 1 but not 2.
                if (item.index != b0.lastIndex) Divider(Modifier.padding(horizontal = 16.dp))
            }
            Unit
        }
        2 -> {
            // p1 is only type-checked; the result is a DisposableStateResult built from the
            // receiver context and the extra mutable state.
            p1 as DisposableEffectScope
            val b0 = receiver
            val c0 = extra
            DisposableStateResult(
                b0 as Context,
                c0 as MutableState<*>,
            )
        }
        3 -> {
            val t0 = (p1) as ConnectOrderResponse
            val b0 = receiver
            val c0 = extra
            // The dashboard is marked stale before success is posted.
            (b0 as OrderRepositoryImpl).preferences.isNeedRefreshDashboard = true
            (c0 as MutableLiveData<Any>).postValue(Resource.success(t0))
        }
        // Cases 4 and 5 map the throwable through the repository's getError and post that value to
        // the LiveData, so observers receive the error as a posted value, not a thrown exception.
        4 -> {
            val t0 = (p1) as Throwable
            val b0 = receiver
            val c0 = extra
            (b0 as MutableLiveData<Any>).postValue((c0 as SubscriptionsRepositoryImpl).getError<Any>(t0))
        }
        5 -> {
            val t0 = (p1) as Throwable
            val b0 = receiver
            val c0 = extra
            (b0 as MutableLiveData<Any>).postValue((c0 as DorteDorRepositoryImpl).getError<Any>(t0))
        }
        6 -> {
            val t0 = (p1) as SQLiteConnection
            val b0 = receiver
            val c0 = extra
            // Delegates to the DAO's static update with both strings in receiver-then-extra order
            // and the connection last.
            AuthDao_Impl.updateNpAccessToken(
                b0 as String,
                c0 as String,
                (t0),
            )
        }
        7 -> {
            val t0 = (p1) as IdData
            val b0 = receiver
            val c0 = extra
            val changeSimRepository: ChangeSimAuthorizedRepository = (b0 as ChangeSimDependencies).changeSimRepository
            // Dates go through the IdData formatters: birthdateFormattedTelco for the birthdate,
            // formatDateTelco for issueDate and formattedExpirationDateTelco for expiration; the
            // other fields are copied as they are.
            val birthdate_formatted_telco = t0.birthdateFormattedTelco()
            val countryCode = t0.countryCode
            val docNumber = t0.docNumber
            val docTypeValue = t0.docTypeValue
            val formattedExpirationDateTelco = t0.formattedExpirationDateTelco
            val firstName = t0.firstName
            val gender = t0.gender
            val iin = t0.iin
            val issueDate = t0.formatDateTelco(t0.issueDate)
            val issuer = t0.issuer
            val lastName = t0.lastName
            val middleName = t0.middleName
            // Arguments are positional, so their order must match the Document constructor.
            val document = Document(
                birthdate_formatted_telco,
                countryCode,
                docNumber,
                docTypeValue,
                formattedExpirationDateTelco,
                firstName,
                gender,
                iin,
                issueDate,
                issuer,
                lastName,
                middleName,
            )
            // Only deliveryType is taken from CSAData; the device id and model are read from
            // their providers at call time, not at construction.
            val deliveryType = (c0 as CSAData).deliveryType
            val scheduler = (b0 as ChangeSimDependencies).scheduler.deviceId
            val analytics = (b0 as ChangeSimDependencies).analytics.getModel()
            // The local named scheduler holds the device id and analytics holds the model. The
            // platform string is fixed to "ANDROID", and startProcess's result is returned to the
            // caller.
            changeSimRepository.startProcess(
                StartProcessCSA(
                    document,
                    deliveryType,
                    scheduler,
                    analytics,
                    "ANDROID",
                )
            )
        }
        8 -> {
            val t0 = (p1) as NotificationSelectionInfo
            // The selection goes to the view model before the local state is cleared, which drops
            // the selected item and resets isActionMenuCalled.
            val b0 = receiver
            val c0 = extra
            (b0 as NotificationsViewModel).onActionMenuCall(
                t0
            )
            (c0 as MutableState<SelectedItemState>).value = (c0 as MutableState<SelectedItemState>).value.copy(
                selectedItem = null,
                isActionMenuCalled = false,
            )
            Unit
        }
        else -> {
            val t0 = (p1) as TextView
            val b0 = receiver
            val c0 = extra
            // The receiver string is parsed as HTML before its URL spans are replaced.
            val message: Spanned = HtmlCompat.fromHtml(b0 as String, 63)
            // Each url handed to this lambda is forwarded to the extra callback, and the resulting
            // text replaces the TextView's content.
            val replaced = message.replaceUrlSpans { url: String ->
                (c0 as Function1<String?, Unit>)(url)
            }

            (t0).text = replaced
            Unit
        }
    }
    
}
