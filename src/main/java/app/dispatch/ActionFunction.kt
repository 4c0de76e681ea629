/*
 * Each ActionFunction ties one fixed branch number to one target object, and invoke runs the arm
 * for that number on the argument it is given. In each arm, p1 and target are cast to the types
 * that arm expects. The arm then either updates a screen, view model or state holder, or returns
 * what the called code produces, such as a Single, a RecyclerView or a mapped stream. Arms that
 * only cause side effects return Unit. Several arms read an Event's content and skip all work when
 * that content is null.
 */
package app.dispatch

import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.order.OrderStatusEvent
import io.reactivex.Single
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.recyclerview.widget.RecyclerView
import app.adapters.FunctionAdapter
import app.bridge.QrScannerFragment
import app.velvivia.ui.DorteDorViewModel
import app.callbacks2.ActionSwitch
import app.callbacks3.MultiStepFunction
import app.click.MenuHeaderModel
import app.click.MenuItemModel
import app.di.modules.ReceiverLambda
import app.functions.BoundFunction
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.InvoiceFragment
import app.popup.PermissionDialogModel
import app.selfservice.flow.ChangeSimDependencies
import app.disposables.DataState
import my.beeline.hub.ui.beeline_pay_services.transport.tickets.TransportTicketsFragment
import app.web.InteractWithBlobContinuation
import velvivia.fields.LambdaFunction
import dialog.ListDialogFragment
import feature.components.ProfileComponent
import my.beeline.hub.data.models.velviVia.service.custom.DynamicDisplayItem
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.ui.web.WebFragment
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import my.beeline.selfservice.data.AuthDao_Impl
import my.beeline.selfservice.data.CSAData
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.ready.VelveRiaV2ViewModel
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterViewModel
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import my.beeline.selfservice.ui.changesim.authorized.ordercontent.CSAOrderContentViewModel
import my.beeline.selfservice.ui.changesim.authorized.userdatainfo.CSAUserDataInfoViewModel
import my.beeline.selfservice.ui.mnp.esim.MNPEsimViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import my.beeline.selfservice.ui.mnp.numberinput.MNPNumberInputViewModel
import my.beeline.selfservice.ui.order.OrderStatusViewModel
import servicepayment.ServiceFormFragment
import my.beeline.hub.menu.chat.ui.notifications.NotificationsViewModel
import ui.usersettings.UserSettingsBottomSheet

// Single-argument callback whose behaviour is selected by the branch index.
class ActionFunction(@JvmField val branch: Int, @JvmField val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The casts are unchecked, so a branch paired with the wrong target or argument type
        // throws ClassCastException at its first cast.
        return when (branch) {
			0 -> {
				// A null token leaves the preferences untouched and skips the refresh.
				val token = (p1 as Event<*>).getContentIfNotHandled() as String?
				if (token != null) {
					val wrapper = target as ActionClickWrapper
					wrapper.preferences.setDorteDorToken(token)
					// refresh runs only after the new token has been stored.
					wrapper.refresh()
				}
				Unit
			}
			1 -> {
				val data = (p1 as Event<*>).getContentIfNotHandled() as HashMap<*, *>?
				if (data != null && data.containsKey("type") && data.containsKey("message")) {
					val type = data["type"] as ErrorType
					val message = data["message"] as String
					val fragment = target as QrScannerFragment
					// Only the two QR error types show the message on screen; any other ErrorType
					// goes to errorReporter and the message is dropped.
					when (type) {
						ErrorType.INVALID_SIM2SIM_QR -> fragment.showQrError(ErrorType.INVALID_SIM2SIM_QR, message)
						ErrorType.INVALID_SMSBUS_QR -> fragment.showQrError(ErrorType.INVALID_SMSBUS_QR, message)
						else -> fragment.errorReporter.report(fragment.requireContext(), type)
					}
				}
				Unit
			}
			2 -> {
				val items = (p1 as Event<*>).getContentIfNotHandled() as ArrayList<*>?
				if (items != null) {
					// The dialog is built before the rows because each ActionSwitch and the
					// header's MultiStepFunction capture it.
					val dialog = ListDialogFragment.newInstance(LambdaFunction(25))
					val menuItems = ArrayList<Any>()
					for (element in items) {
						val item = element as DynamicDisplayItem
						// A null title or content becomes an empty string, so no row is skipped.
						menuItems.add(MenuItemModel(item.title ?: "", item.content ?: "", ActionSwitch(3, dialog)))
					}
					// The header is appended after every item, so it is the last entry passed to
					// setItems.
					menuItems.add(MenuHeaderModel(MultiStepFunction(2, dialog)))
					dialog.setItems(menuItems)
					dialog.show((target as InvoiceFragment).parentFragmentManager, "FieldMenu")
				}
				Unit
			}
			3 -> {
				val bytes = p1 as ByteArray
				val fragment = target as WebFragment
				// The raw bytes and the fragment are passed on in an InteractWithBlobContinuation
				// whose third argument is null.
				St.a_2.h(fragment).c(InteractWithBlobContinuation(fragment, bytes, null))
				Unit
			}
			4 -> {
				val viewModel = target as DorteDorViewModel
				// The error is posted before both busy flags are cleared, so the loading and
				// processing states end together.
				viewModel.errorEvent.postValue(Event(ErrorType.GENERIC_ERROR))
				viewModel.isLoading.set(false)
				viewModel.isProcessing.set(false)
				Unit
			}
			// p1 is ignored here; each call returns a new RecyclerView built on the target as
			// Context with null attributes.
			5 -> { RecyclerView(target as Context, null) }
			6 -> {
				val url = p1 as String
				(target as UserSettingsBottomSheet).listener?.onResult(url)
				Unit
			}
			7 -> {
				val receiver = p1 as SemanticsPropertyReceiver
				x_2.g(receiver)
				x_2.c(receiver, ReceiverLambda(5, target as PermissionDialogModel))
				Unit
			}
			8 -> {
				val result = p1 as ActivityResult
				// Any other result code, for example RESULT_CANCELED, does nothing.
				if (result.resultCode == Activity.RESULT_OK) {
					(target as ProfileComponent).onResultOk()
				}
				Unit
			}
			9 -> {
				val isEmpty = p1 as Boolean
				val fragment = target as TransportTicketsFragment
				// The two views always have opposite visibility: isEmpty true gives recyclerView
				// GONE and linearLayout VISIBLE, false gives the reverse.
				fragment.binding.recyclerView.visibility = if (!isEmpty) View.VISIBLE else View.GONE
				fragment.binding.linearLayout.visibility = if (!isEmpty) View.GONE else View.VISIBLE
				Unit
			}
			// Branches 10 to 24 run the target's own handler on p1 and return whatever it returns.
			10 -> { Single.error<Any>((target as MnpRepositoryImpl).getError<Nothing>(p1 as Throwable).exception) }
			// Here the target is a String and is passed as the first argument together with the
			// database.
			11 -> { AuthDao_Impl.mapCSAData(target as String, p1 as SupportSQLiteDatabase) }
			12 -> { Single.error<Any>((target as NumbersRepositoryImpl).getError<Nothing>(p1 as Throwable).exception) }
			13 -> { NumbersViewModel.addEmailToCart(target as NumbersViewModel, p1 as List<*>) }
			14 -> { PaymentViewModel.fetchPaymentInfo(target as PaymentViewModel, p1 as MessageScreen) }
			15 -> { PricePlanConstructorViewModel.onPurchaseForSelfSuccess(target as PricePlanConstructorViewModel, p1 as DataState) }
			16 -> { (target as VelveRiaV2ViewModel).setVelveRiaSaved(Result.messageScreen(p1 as MessageScreen)) }
			17 -> { UserDataRegisterViewModel.onChangeSimError(target as UserDataRegisterViewModel, p1 as IdData) }
			18 -> { CSALoaderViewModel.currentUserData(target as CSALoaderViewModel, p1 as Throwable) }
			19 -> { CSAOrderContentViewModel.addEmailToCart(target as CSAOrderContentViewModel, p1 as List<*>) }
			20 -> { (target as CSAUserDataInfoViewModel).setIdData(Result.success(p1 as IdData)) }
			21 -> { (target as MNPEsimViewModel).setSendIsEsimSupportedResult(Result.error(p1 as Throwable)) }
			22 -> { (target as MNPLoaderViewModel).loaderResult().postValue(Result.messageScreen(p1 as MessageScreen)) }
			23 -> { (target as MNPNumberInputViewModel).numberInputResult.postValue(Result.error(p1 as Throwable)) }
			// Progress(false) is sent before Error, so progress ends before the message arrives;
			// localizedMessage may be null.
			24 -> { (target as OrderStatusViewModel).run { event(OrderStatusEvent.Progress(inProgress = false)); event(OrderStatusEvent.Error((p1 as Throwable).localizedMessage)) } }
			25 -> {
				val csaData = p1 as CSAData
				val dependencies = target as ChangeSimDependencies
				// The lookup uses the fixed purpose key purposeChangeSimAuthorized.
				val byPurpose = dependencies.repository.getByPurpose("purposeChangeSimAuthorized")
				val function = BoundFunction(dependencies, 7, csaData)
				val mapper = FunctionAdapter(24, function)
				// The value returned by Te.g_2 is the arm's result, not Unit.
				Te.g_2(byPurpose, mapper)
			}
			26 -> {
				val errorType = (p1 as Event<*>).getContentIfNotHandled() as ErrorType?
				if (errorType != null) {
					val fragment = target as ServiceFormFragment
					fragment.errorReporter.report(fragment.requireContext(), errorType)
				}
				Unit
			}
			27 -> {
				(target as NotificationsViewModel).onCheckedNotificationInMultiselectMode(p1 as Long)
				Unit
			}
			else -> {
				(target as MutableIntState).intValue = p1 as Int
				Unit
			}
        }
    }
}
