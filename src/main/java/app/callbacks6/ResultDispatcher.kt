/*
 * Packs many unrelated callbacks into one function type. The branch number fixed at construction
 * picks a case in invoke, which casts both the stored receiver and the incoming value to the types
 * that case expects. Most cases return Unit. Others return a value built from the input, such as a
 * rewritten form state, a failing Single or a repository call's result. If the receiver or value
 * does not match the branch, the cast throws ClassCastException before any work is done. Any
 * branch number outside 0 to 24 reaches the final message-showing case.
 */
package app.callbacks6

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.runtime.MutableLongState
import androidx.fragment.app.Fragment
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.BalanceViewModel
import syritro.orders.ui.CardViewModel
import cardui.CardUiState
import consumers.SuccessConsumer
import dispatch.PinActionHandler
import app.lifecycle3.ErrorReporter
import my.beeline.hub.utils.Event
import events.EventMessage
import app.fmc.constructor.DialogState
import formbuilder.FieldMode
import formbuilder.FormState
import formbuilder.SelectorItem
import formbuilder.TextFieldItem
import handlers.ErrorActions
import highlight.HighlightBounds
import highlight.HighlightDefaults
import my.beeline.selfservice.ui.identification.IdentificationViewModel
import logging.ErrorConsumer
import my.beeline.selfservice.ui.message.MessageFragment
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import my.beeline.hub.ui.main.MainActivity
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.entity.IdentificationEvent
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.otp.OTPEvent
import my.beeline.selfservice.ui.buynumber.deliveryinfo.DeliveryInfoNumberPurchaseViewModel
import my.beeline.selfservice.ui.buynumber.esim.EsimViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentWebPageFragment
import my.beeline.selfservice.ui.buynumber.processstatus.ProcessStatusViewModel
import my.beeline.selfservice.ui.changesim.authorized.valvono.CSValvoNoViewModel
import my.beeline.selfservice.ui.changesim.old.ChangeSimEvent
import my.beeline.selfservice.ui.changesim.old.ChangeSimViewModel
import my.beeline.selfservice.ui.mnp.face.MNPFacePhotoViewModel
import my.beeline.selfservice.ui.mnp.otp.MNPOtpFragment
import password.PasswordFragment
import pincode.PinAction
import qrpayment.QrPaymentCallable
import qrpayment.QrPaymentFragment
import qrresult.QrPaymentResult
import redirect.RedirectFragment
import app.di.modules.ResourceMessages
import shared.ViewModelActions
import my.beeline.hub.ui.beeline_pay_services.transport.ticket.TransportTicketViewModel
import kotlin.NoWhenBranchMatchedException

/** Shared callback: [branch] selects the action that runs against [receiver]. */
class ResultDispatcher(val branch: Int, val receiver: Any?) : Function1<Any?, Any?> {
  override fun invoke(obj: Any?): Any? {
    return when (branch) {
      0 -> {
        (receiver as DetailedPagerFragment).handleEvent(obj as Event<DatePickerAction>)
        Unit
      }
      1 -> {
        val resource = obj as Resource<*>
        val fragment = receiver as QrPaymentFragment
        // Status ordinals: 0 = data loaded, 1 = failure, 2 = in progress.
        when (resource.status.ordinal) {
          // The in-progress state only shows the spinner; both finished states hide it first.
          2 -> fragment.binding.progress.visibility = View.VISIBLE
          0 -> {
            fragment.binding.progress.visibility = View.GONE
            val data = resource.data as QrPaymentResult?
            if (data != null) {
              val viewModel = fragment.viewModel
              val transactionId = fragment.qrPayModel?.transactionId
              val callable = QrPaymentCallable(data, transactionId, 0)
              // The callable runs on an io thread, and its result is observed on the main thread
              // before the consumers built around the view model receive it.
              val subscribed = Single.fromCallable(callable).subscribeOn(Schedulers.io())
              val scheduler = AndroidSchedulers.mainThread()
              val single = subscribed.observeOn(scheduler)
              val onSuccess = SuccessConsumer(1, ViewModelActions(2, viewModel))
              val onError = ErrorConsumer(1, ErrorActions(2))
              single.subscribe(onSuccess, onError)
            }
          }
          1 -> {
            fragment.binding.progress.visibility = View.GONE
            // The delegate is read as a Lazy, so taking its value creates the reporter on first
            // use.
            val errorPresenter = (fragment.errorPresenterDelegate as Lazy<*>).value as ErrorReporter
            val context = fragment.requireContext()
            errorPresenter.reportThrowable(context, ResourceMessages.errorMessage(context, "requireContext(...)", resource), false)
          }
          else -> throw NoWhenBranchMatchedException()
        }
        Unit
      }
      2 -> {
        (receiver as DorteDorRepository).getElroVex()
      }
      3 -> {
        val response = obj as DashboardResponse
        // A missing balance, current value or amount gives an empty string, so the view model gets
        // empty text rather than null.
        val amount = response.balance?.currentValue?.amount?.toString() ?: ""
        val text = response.balance?.currentValue?.text ?: ""
        val viewModel = receiver as BalanceViewModel
        viewModel.balanceText.set(text)
        viewModel.balanceAmount = Lg.m_2.v(amount)
        // Visibility is turned on only after both text and amount are set, and refresh runs last.
        viewModel.isBalanceVisible.set(true)
        viewModel.refresh()
        Unit
      }
      4 -> {
        (receiver as MutableLongState).longValue = obj as Long
        Unit
      }
      5 -> {
        val fragment: Fragment = receiver as RedirectFragment
        // Opens the main activity with null as the second argument; the incoming value is not
        // used.
        fragment.startActivity(MainActivity.IntentFactory.createIntent(fragment.requireContext(), null))
        Unit
      }
      6 -> {
        val pin = obj as String
        (receiver as PinActionHandler).invoke(PinAction.PinEntered(pin))
        Unit
      }
      7 -> {
        val error = (obj as Event<*>).getContentIfNotHandled() as Exception?
        if (error != null) {
          val fragment = receiver as PasswordFragment
          val errorPresenter = (fragment.errorPresenterDelegate as Lazy<*>).value as ErrorReporter
          val context = fragment.requireContext()
          errorPresenter.reportThrowable(context, error, false)
        }
        Unit
      }
      8 -> {
        // Returns a new success state in which text fields switch to INFO mode with a hidden
        // dialog and selectors switch to EDIT mode. Any other item keeps its current value.
        val state = obj as FormState.SuccessState
        val items = state.items.map { item ->
          when (item) {
            is TextFieldItem -> TextFieldItem.copyWithDefaults(item, FieldMode.INFO, DialogState.HiddenDialog, false, null, null, null, 16343)
            is SelectorItem -> SelectorItem.copyWithDefaults(item, FieldMode.EDIT, null, null, null, null, false, null, 131067)
            else -> item
          }
        }
        FormState.SuccessState.copyWithDefaults(state, items, false, null, 6)
      }
      9 -> {
        val phone = obj as String
        val context = receiver as Context
        // ACTION_DIAL opens the dialer with the number filled in without placing the call, e.g.
        // "5551234" becomes the URI tel:5551234.
        val intent = Intent("android.intent.action.DIAL")
        intent.data = Uri.parse("tel:$phone")
        context.startActivity(intent)
        Unit
      }
      10 -> {
        val ticketId = obj as Long?
        val repository = (receiver as TransportTicketViewModel).dorteDorRepository
        // The id must be non-null; a null id throws at the non-null assertion before the
        // repository is reached.
        repository.getTransportTicketPdf(ticketId!!)
      }
      // Branches 11 through 21 run the receiver's own handler, whose return value becomes the
      // callback's result.
      11 -> Single.error<Any>((receiver as ChangeSimAuthorizedRepositoryImpl).getError<Nothing>(obj as Throwable).exception)
      12 -> Single.error<Any>((receiver as MnpRepositoryImpl).getError<Nothing>(obj as Throwable).exception)
      13 -> Single.error<Any>((receiver as NumbersRepositoryImpl).getError<Nothing>(obj as Throwable).exception)
      // The view-model branches wrap the throwable in Result.error and publish it through the
      // receiver's result holder or setter.
      14 -> (receiver as DeliveryInfoNumberPurchaseViewModel).createOrderResult.postValue(Result.error(obj as Throwable))
      15 -> (receiver as EsimViewModel).setCancelOrderResult(Result.error(obj as Throwable))
      16 -> (receiver as PaymentWebPageFragment).showMessageScreenOrError(obj as Result<*>)
      // checkPaymentStatus's error: the error is posted as the status result.
      17 -> (receiver as ProcessStatusViewModel).processStatus.postValue(Result.error(obj as Throwable))
      18 -> (receiver as CSValvoNoViewModel).docDataResult().postValue(Result.error(obj as Throwable))
      19 -> {
        // The identification check's result: face verification when identified, otherwise the
        // identification flow.
        val identified = obj as Boolean
        val viewModel = receiver as ChangeSimViewModel
        // The event name is set before any event is sent, and the progress indicator is turned off
        // before either flow is started.
        viewModel.identificationInteractor.eventName = "SIM_CHANGE"
        viewModel.event(ChangeSimEvent.Progress(false))
        if (identified) {
          viewModel.event(ChangeSimEvent.StartVerificationFace)
        } else {
          viewModel.event(ChangeSimEvent.StartIdentification(viewModel.isAuthorized))
        }
        Unit
      }
      20 -> (receiver as MNPFacePhotoViewModel).setFaceResult(Result.error(obj as Throwable))
      21 -> {
        // Only an error event is shown; the other OTP events change nothing here.
        val event = obj as OTPEvent
        if (event is OTPEvent.Error) (receiver as MNPOtpFragment).showError(event.message)
        Unit
      }
      22 -> {
        (receiver as IdentificationViewModel).events.e(IdentificationEvent.Progress(false))
        Unit
      }
      23 -> {
        val uiState = (receiver as CardViewModel).uiState
        // Swaps in a copy of the initial state, retrying until the compare-and-set succeeds.
        do {
          val current = uiState.value
        } while (!uiState.e(current, CardUiState.copyWithDefaults(CardUiState.initial(), null, false, false, false, null, null, true, null, null, 8063)))
        Unit
      }
      24 -> {
        val drawScope = obj as DrawScope
        val cornerRadius = HighlightDefaults.cornerRadius
        // Dp radii are converted to pixels using the draw scope's density, so the corners scale
        // with the screen.
        val corner = with(drawScope) { CornerRadius(cornerRadius.toPx(), cornerRadius.toPx()) }
        val path = Path()
        val bounds = receiver as HighlightBounds
        // The highlight rectangle starts at the bounds' offset and spans their size.
        val rect = Rect(bounds.offset, bounds.size)
        val bottomLeftRadius = HighlightDefaults.bottomLeftCornerRadius
        val bottomLeftCorner = with(drawScope) { CornerRadius(bottomLeftRadius.toPx(), bottomLeftRadius.toPx()) }
        // The top-left, top-right and bottom-right corners share the common radius; only the
        // bottom-left corner uses its own radius.
        path.addRoundRect(RoundRect(rect, corner, corner, corner, bottomLeftCorner))
        // Draws the scrim outside the highlight's rounded rectangle (ClipOp 0 = Difference).
        drawScope.clipPath(path, ClipOp.Difference) {
          drawRect(HighlightDefaults.scrimColor)
        }
        Unit
      }
      else -> {
        // A null content or a consumed event shows nothing; otherwise the message goes to the
        // fragment's lazily created reporter.
        val message = (obj as Event<*>).getContentIfNotHandled() as EventMessage?
        if (message != null) {
          val fragment = receiver as MessageFragment
          val errorPresenter = (fragment.errorPresenterDelegate as Lazy<*>).value as ErrorReporter
          val context = fragment.requireContext()
          errorPresenter.showMessage(context, message)
        }
        Unit
      }
    }
  }
}
