/*
 * Dispatches on the integer kind to one of many small handlers, each casting the captured target
 * and the incoming argument to the types that branch expects. Kinds 0, 1, 2, 4 and the else branch
 * take Event wrappers, and they act only when getContentIfNotHandled yields a non-null payload.
 * Some branches return a value, such as a mapped config, a failing Single or a repository or
 * view-model result. The rest update UI, navigation or an activity result and end with Unit. Kind
 * and target must match, because a wrong pairing fails with ClassCastException at the first cast
 * inside invoke.
 */
package app.dispatch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.arkivanov.decompose.router.stack.push
import io.reactivex.Single
import telco.SingleActionDelegate
import actionsdialog.ActionsDialog
import adapter.ActionsAdapter
import tracking.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import buttons.ActionButtonViews
import core.ErrorMessage
import my.beeline.hub.utils.Event
import database.DbConnection
import app.buynumber.delivery.DeliveryField
import my.beeline.hub.analytics.TransportMetricEnums as AnalyticsEvent
import lambdas.IndexedContentType
import app.di.IndexedItemMapper
import lazyitems.ItemDefaults
import app.velveria.component.LazyItemsContent
import messages.MessageSink
import my.beeline.hub.data.models.velviVia.transport.TicketItemResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.feature.torlanix.screen.root.component.DefaultRootComponent
import my.beeline.hub.feature.elmetix.ObbeFenComponent
import my.beeline.hub.feature.elmetix.ObbeFenView
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrderCategory
import my.beeline.hub.feature.partners.impl.webview.PartnersPaymentWebViewActivity
import my.beeline.hub.ui.velviViaServices.transport.ticket.TicketFragment
import my.beeline.hub.ui.dialog.user_settings.UserSettingsDialogActivity
import my.beeline.hub.ui.qr.howitworks.HowQrWorksActivity
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.data.AuthDao_Impl
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.identification.IdentificationRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.buynumber.message.NumberPurchaseMessage
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2Fragment
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimViewModel
import my.beeline.selfservice.ui.changesim.old.startunauthorized.ChangeSimStartUnauthorizedViewModel
import my.beeline.selfservice.ui.face.EmailFaceVerificationViewModel
import my.beeline.selfservice.ui.mnp.deliverytypes.MNPDeliveryTypesFragment
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2ViewModel
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentViewModel
import my.beeline.selfservice.ui.mnp.usercontact.MNPUserContactViewModel
import notice.NoticeFragment
import outline.ResourceOutline
import params.AnalyticsParams
import app.messenger.QrFragment
import result.ApiResult
import selectors.ItemKeySelector
import summary.SummaryFragment
import app.tariff.SuperPowerBlock

/**
 * Neither kind nor target is checked when the object is built, so a target of the wrong type for
 * its kind only shows up when invoke runs.
 */
class ActionCallback(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {

    /**
     * Fixes kind 7 with the dialog as target, so a later call with a RecyclerView fills that list
     * with the dialog's actions.
     */
    constructor(dialog: ActionsDialog, context: Context) : this(7, dialog)

    /**
     * Branches 3 and 9 cast target to function types whose parameter types are erased at runtime,
     * so those casts only check the function arity.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: Any?): Any? {
        // Kinds 0 to 27 have their own branches; any other value, including negatives, reaches the
        // else branch.
        when (kind) {
            0 -> {
                // A null result means there is nothing to show this time, so the branch does
                // nothing.
                val message = (data as Event<*>).getContentIfNotHandled() as ErrorMessage?
                if (message != null) {
                    val fragment = target as ErrorStateFragment
                    val errorHandler = fragment.errorHandler.value
                    val context = fragment.requireContext()
                    errorHandler.showMessage(context, message)
                    // The loading flag is cleared after the error is shown, so a progress
                    // indicator bound to it does not stay on after a failure.
                    fragment.viewModel().isLoading.set(false)
                }
            }

            1 -> {
                val event = data as Event<*>
                // Casting to Unit? only checks that a payload is present; the Unit value itself
                // carries no data.
                if (event.getContentIfNotHandled() as Unit? != null) {
                    val fragment: Fragment = target as QrFragment
                    val context = fragment.context
                    fragment.startActivity(Intent(context, HowQrWorksActivity::class.java))
                }
            }

            2 -> {
                val message = (data as Event<*>).getContentIfNotHandled() as String?
                if (message != null) {
                    // The text is shown with the long duration, using the notice fragment's
                    // context.
                    Toast.makeText((target as NoticeFragment).context, message, Toast.LENGTH_LONG).show()
                }
            }

            3 -> {
                // The string is passed on as the STREET field of a two-argument setter, so one
                // setter can serve several delivery fields.
                val street = data as String
                (target as (DeliveryField, String) -> Any?).invoke(DeliveryField.STREET, street)
            }

            4 -> {
                val event = data as Event<*>
                // Uses the same Unit-signal pattern as kind 1, here to recompute the summary
                // total.
                if (event.getContentIfNotHandled() as Unit? != null) {
                    (target as SummaryFragment).updateTotal()
                }
            }

            5 -> {
                // This is one of the branches that returns its result instead of Unit: the Int
                // argument is mapped to a button config.
                val buttonView = data as Int
                return (target as ActionButtonViews.Mapper).mapButtonViewToConfig(buttonView)
            }

            6 -> {
                // push adds the Result config on top of the navigation stack, keeping the earlier
                // screens below it.
                val result = data as Boolean
                (target as DefaultRootComponent).navigation.push(
                    DefaultRootComponent.Config.Result(result)
                )
            }

            7 -> {
                val recyclerView = data as RecyclerView
                // The layout manager is set before the adapter so that the list can lay out as
                // soon as the adapter is attached.
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                // A null content or null actions list becomes an empty list, and toMutableList
                // always makes a new list, so the adapter never holds the dialog's own list.
                recyclerView.adapter = ActionsAdapter(
                    recyclerView,
                    SingleActionDelegate(25),
                    ((target as ActionsDialog).content?.actions ?: emptyList()).toMutableList()
                )
            }

            // The argument is passed unchanged, with no cast, so setData decides what it accepts.
            8 -> (target as UserSettingsDialogActivity).setData(data)

            9 -> {
                val value = data as String
                (target as (String) -> Any?).invoke(value)
            }

            10 -> {
                val resource = data as Resource<*>
                val fragment = target as TicketFragment
                // Each status shows exactly one of the error, progress and content views and hides
                // the other two.
                when (resource.status) {
                    Status.LOADING -> {
                        fragment.binding.errorView.visibility = View.GONE
                        fragment.binding.progressView.visibility = View.VISIBLE
                        fragment.binding.contentView.visibility = View.GONE
                    }
                    Status.ERROR -> {
                        fragment.binding.errorView.visibility = View.VISIBLE
                        fragment.binding.progressView.visibility = View.GONE
                        fragment.binding.contentView.visibility = View.GONE
                        val errorHandler = fragment.errorHandler()
                        val context = fragment.requireContext()
                        errorHandler.showError(
                            context,
                            ResourceOutline.errorOf(context, "requireContext(...)", resource),
                            false
                        )
                        val analytics: AnalyticsTracker = fragment.analytics()
                        val eventId = AnalyticsEvent.TICKET_ERROR.id
                        // If the region or its code is null, the city from the transport model is
                        // used instead; the success branch below has no such fallback, so its code
                        // can be null.
                        val code = fragment.preferences.userRegion?.code
                            ?: fragment.transportModel()?.getCity()
                        val model = fragment.transportModel()
                        analytics.logEvent(
                            eventId,
                            AnalyticsParams.build(code, null, "sms_bus", (model?.getAmount()).toString(), 38)
                        )
                    }
                    Status.SUCCESS -> {
                        fragment.binding.errorView.visibility = View.GONE
                        fragment.binding.progressView.visibility = View.GONE
                        fragment.binding.contentView.visibility = View.VISIBLE
                        // The same data is cast twice; when it is null, bindTicket gets null and
                        // showQrCode gets a null URL.
                        fragment.bindTicket(resource.data as TicketItemResponse?)
                        val ticket = resource.data as TicketItemResponse?
                        fragment.showQrCode(ticket?.qrUrl)
                        val analytics: AnalyticsTracker = fragment.analytics()
                        val eventId = AnalyticsEvent.TICKET_SUCCESS.id
                        val code = fragment.preferences.userRegion?.code
                        val model = fragment.transportModel()
                        analytics.logEvent(
                            eventId,
                            AnalyticsParams.build(code, null, "sms_bus", (model?.getAmount()).toString(), 38)
                        )
                    }
                }
            }

            // Returns whatever the repository's error handler produces for this throwable.
            11 -> return ChangeSimAuthorizedRepositoryImpl.handleError(
                target as ChangeSimAuthorizedRepositoryImpl,
                data as Throwable
            )

            12 -> return IdentificationRepositoryImpl.emitMessageScreen(
                target as MessageSink,
                data as MessageScreen
            )

            // The throwable is mapped by the repository, and only its exception is wrapped in a
            // Single that fails at once; kind 18 does the same for numbers.
            13 -> return Single.error<Any>((target as MnpRepositoryImpl).getError<Nothing>(data as Throwable).exception)

            14 -> {
                val scope = data as LazyListScope
                // The block's items are read once, and the same list backs the count, the key
                // mapper, the content type and the item content, so all four agree on indices.
                val items = (target as SuperPowerBlock).items as List<*>
                val keySelector = ItemKeySelector(11)
                val size = items.size
                val key = IndexedItemMapper(keySelector, items)
                // Content type is worked out per index from the same list, with the ItemDefaults
                // value as a fallback.
                val contentType = IndexedContentType(ItemDefaults.nullContentType, 2, items)
                val content = LazyItemsContent(items)
                // Uses the count-based items overload: for an index i, the key and content-type
                // mappers and the composable content all look up items[i].
                scope.items(size, key, contentType, composableLambdaInstance(-632812321, true, content) as @Composable LazyItemScope.(Int) -> Unit)
            }

            15 -> {
                val category = data as WeldeTecOrderCategory
                (target as ObbeFenView).onFilterSelectionChanged(ObbeFenComponent.State.FilterType.Category(category))
            }

            16 -> {
                val uri = data as Uri
                // The result Intent carries only the URI as its data, with no extras.
                val intent = Intent().setData(uri)
                val activity: Activity = target as PartnersPaymentWebViewActivity
                // A result code of -1 is Activity.RESULT_OK; setting it before finish lets the
                // caller read the URI from the result.
                activity.setResult(-1, intent)
                activity.finish()
            }

            // Here the target is a String and is passed as the first argument of the DAO query,
            // together with the connection.
            17 -> return AuthDao_Impl.query(target as String, data as DbConnection)

            18 -> return Single.error<Any>((target as NumbersRepositoryImpl).getError<Nothing>(data as Throwable).exception)

            19 -> return (target as NumberPurchaseMessage).handleSingleAction(data as ActionButton)

            20 -> return OrderContentV2Fragment.onResult(target as OrderContentV2Fragment, data as Result<*>)

            // The ScreensDto is wrapped in a success Result before it is handed to the view model.
            21 -> return (target as CSEsimViewModel).setEsimRecoveryOptionsResult(my.beeline.selfservice.entity.Result.success(data as ScreensDto))

            22 -> return ChangeSimStartUnauthorizedViewModel.handleError(
                target as ChangeSimStartUnauthorizedViewModel,
                data as Throwable
            )

            23 -> return EmailFaceVerificationViewModel.onResult(
                target as EmailFaceVerificationViewModel,
                data as ApiResult
            )

            24 -> return MNPDeliveryTypesFragment.onResult(target as MNPDeliveryTypesFragment, data as Result<*>)

            // The cancel operation is handed to the view model's static handler along with the
            // view model instance.
            25 -> return MNPOrderContentV2ViewModel.onCancelOperation(
                target as MNPOrderContentV2ViewModel,
                data as CancelOperation
            )

            26 -> return MNPPaymentViewModel.onResult(target as MNPPaymentViewModel, data as ApiResult)

            27 -> return MNPUserContactViewModel.onResult(target as MNPUserContactViewModel, data as ApiResult)

            else -> {
                // The message is written only while the container is visible; if it is hidden, the
                // message is still taken from the Event and so is not shown again later.
                val message = (data as Event<*>).getContentIfNotHandled() as String?
                if (message != null) {
                    val fragment = target as ServiceFormFragment
                    if (fragment.binding.container.visibility == View.VISIBLE) {
                        fragment.binding.messageText.text = message
                    }
                }
            }
        }
        // Branches that do not return a value of their own end here with Unit.
        return Unit
    }
}
