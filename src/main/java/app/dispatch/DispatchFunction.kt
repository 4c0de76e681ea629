/*
 * Acts as one function value whose kind selects a UI, navigation, repository or cipher action,
 * applied to target with the single argument. Branches that only cause side effects return Unit
 * explicitly, so every call still yields a value for the Any? result. Repository branches return
 * the object the repository produces, so the caller can chain it. Both error branches turn a
 * Throwable into an errored Single carrying the repository's mapped exception. Unlisted kinds
 * build an encrypting AesCtrCipher from target as the key and p1 as a Long.
 */
package app.dispatch

import io.reactivex.Single
import com.arkivanov.decompose.router.stack.push
import android.view.View
import addressselection.AddressSelectionController
import auth.state.AuthState
import forte.card.ForteCardViewModel
import app.crypto2.AesCtrCipher
import confirm.CustomServiceConfirmFragment
import app.crypto.CipherMode
import androidx.navigation.NavController
import app.core.di.navigateToOrderDetailsByOrderId
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import my.beeline.hub.ui.main.offers.priceplan.own.page.PricePlanPageViewModel
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import app.selfservice.flow.MnpDependencies
import app.selfservice.flow.NumberPurchaseUseCase
import app.selfservice.flow.VerificationDependencies
import app.disposables.DataState
import my.beeline.hub.ui.beeline_pay_services.transport.pay.JalvoLorViewModel
import app.valuepicker.ui.PaymentRepeatFragment
import app.webauth.AuthorizedViewModel
import java.security.Key
import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.feature.velveria.VelveRiaComponentImpl
import my.beeline.selfservice.data.NumberToBuy
import my.beeline.selfservice.data.PortationData
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.data.repository.otp.OTPRepositoryImpl
import my.beeline.selfservice.entity.BooleanSuccess
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.verification.AuthEvent
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimViewModel
import my.beeline.selfservice.ui.buynumber.usercontact.UserContactViewModel
import my.beeline.selfservice.ui.changesim.authorized.paymentwebpage.CSAPaymentWebPageFragment
import my.beeline.selfservice.ui.mnp.deliverytypes.MNPDeliveryTypesViewModel

/**
 * Single-argument function whose behaviour is selected by [kind]; [target] is the object it works on.
 */
class DispatchFunction(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Ignores p1 and always posts a generic-error event, so every call reports the same
        // failure.
        0 -> (target as ChangePasswordScreens).errorState.postValue(Event(TransferResult.GENERIC_ERROR))
        1 -> {
            // The title is shown only when getContentIfNotHandled yields non-null. The cast to
            // Unit? means the event's presence is its only payload.
            if ((p1 as Event<*>).getContentIfNotHandled() as Unit? != null) {
                (target as PaymentRepeatFragment).binding.titleView.visibility = View.VISIBLE
            }
            Unit
        }
        2 -> {
            (target as AddressSelectionController).changeContactNumber(p1 as String)
            Unit
        }
        // Returns the repository's result rather than Unit, so callers receive whatever
        // getUserType produces for that string.
        3 -> (target as AuthorizedViewModel).authRepository.getUserType(p1 as String)
        4 -> {
            (target as NavController).navigateToOrderDetailsByOrderId(p1 as String)
            Unit
        }
        // Branch 5 ignores p1 and always requests catalogs for category 5 with no container or
        // query.
        5 -> (target as JalvoLorViewModel).dorteDorRepository.getServiceCatalogs(
            categoryId = 5L,
            containerId = null,
            query = null
        )
        6 -> (target as PricePlanPageViewModel).onAnotherPricePlanClickListener(p1 as View)
        // The cast to SingleEmitter<MessageScreen> is checked at runtime only against
        // SingleEmitter, not its type argument.
        7 -> ChangeSimRepositoryImpl.emitBooleanSuccess(target as SingleEmitter<MessageScreen>, p1 as BooleanSuccess)
        // The repository maps the Throwable to an error whose exception fails a new Single, so
        // subscribers see the mapped exception rather than p1 itself.
        8 -> Single.error<Any>((target as OTPRepositoryImpl).getError<Nothing>(p1 as Throwable).exception)
        9 -> {
            (target as VelveRiaComponentImpl).router.push(
                VelveRiaComponentImpl.Child.PricePlanDetails(p1 as BlsOffer)
            )
            Unit
        }
        10 -> Single.error<Any>((target as NumbersRepositoryImpl).getError<Nothing>(p1 as Throwable).exception)
        11 -> PaymentSmartSimViewModel.onPaymentWebPageUrl(target as PaymentSmartSimViewModel, p1 as PaymentWebPageURL)
        12 -> UserContactViewModel.onContactState(target as UserContactViewModel, p1 as DataState)
        13 -> (target as CSAPaymentWebPageFragment).handlePaymentStatusResult(p1 as Result<*>)
        14 -> (target as MNPDeliveryTypesViewModel).setSaveSelectedDeliveryTypeResult(Result.messageScreen(p1 as MessageScreen))
        // Only the portation data's phone number is used, and the OTP request's result is
        // returned.
        15 -> (target as MnpDependencies).otpRepository.requestNonBeelineOtp((p1 as PortationData).phoneNumber)
        16 -> {
            // A null processId becomes an empty string through orEmpty, so the request is still
            // built. The returned Single is set to subscribe on the IO scheduler but is not
            // subscribed here.
            val buyNumber = (p1 as NumberToBuy)
            (target as NumberPurchaseUseCase).numbersRepository.getSmartSimPaymentWebPageURL(id = buyNumber.processId.orEmpty())
                .subscribeOn(Schedulers.io())
        }

        // Progress(false) is emitted before the Result so that observers leave their progress
        // state first. If p1 is not a Boolean, the cast throws after progress has already been
        // cleared.
        17 -> with(target as VerificationDependencies) {
            verificationEvents.onNext(AuthEvent.Progress(false))
            verificationEvents.onNext(AuthEvent.Result(p1 as Boolean))
            Unit
        }

        18 -> {
            (target as ForteCardViewModel).handleAction(p1 as AuthState)
            Unit
        }
        19 -> {
            // The error is reported only for a TransferResult that has not yet been handled.
            // requireContext throws if the fragment is not attached at that moment.
            val transferResult = (p1 as Event<*>).getContentIfNotHandled() as TransferResult?
            if (transferResult != null) {
                val completeBinding = target as CustomServiceConfirmFragment
                completeBinding.analytics.reportError(
                    completeBinding.requireContext(),
                    transferResult
                )
            }
            Unit
        }

        else -> AesCtrCipher(
            CipherMode.ENCRYPT,
            target as Key,
            p1 as Long
        )
    }
}
