/*
 * Routes one-argument callbacks to a handler chosen by caseIndex, casting the captured target and
 * the incoming argument to the types that branch expects. An instance is built with a fixed index
 * and target, so every call on it takes the same branch and the caller supplies only the argument.
 * Branches set Compose semantics, react to Event and Resource updates in fragments, hand
 * throwables to repository and view-model error handlers, and wrap values in Result objects for
 * view models. A target or argument of the wrong type fails with a ClassCastException at the cast,
 * and any index not listed, negatives included, falls to the ticket-history handler.
 */
package app.di.modules

import android.content.Intent
import android.view.animation.AnimationUtils
import app.address.AddressForm
import app.screens3.TransportEvent
import app.auth.PurchaseAuthStorage
import app.documents.TicketDocument
import app.forms.FormEncoder
import app.haptics.Haptics
import app.dortedor.details.DorteDorHistoryDetailsFragment
import app.partners.paymentstatus.PartnerPaymentOrderBottomSheet
import app.partners.paymentstatus.PaymentConfirmation
import my.beeline.hub.utils.Event
import app.pin.keyboard.PinKeyboardEvent
import app.ui.navigation.TelneRoTicketDetailViewModel
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import app.tariffs.TariffHistoryFragment
import app.jalvolor.TransportPaymentFragment
import app.userdata.UserDataEvent
import app.firebase.AppUtils
import my.beeline.hub.data.models.auth.AuthResponse
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import my.beeline.hub.feature.partners.impl.otp.PartnersOtpActivity
import my.beeline.hub.feature.partners.impl.webview.PartnerWebViewArgs
import my.beeline.hub.network.ApiException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.hub.ui.auth.password_confirm.PasswordConfirmFragment
import my.beeline.hub.ui.velviViaServices.transport.confirm.TransportConfirmActivity
import com.google.accompanist.web.WebContent
import my.beeline.selfservice.data.AuthEntity
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.number.TariffConstructorData
import my.beeline.selfservice.ui.buynumber.esim.EsimViewModel
import my.beeline.selfservice.ui.buynumber.face.NumberPurchaseFacePhotoViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimWebFragment
import my.beeline.selfservice.ui.buynumber.priceplan.CatalogViewModel
import my.beeline.selfservice.ui.buynumber.processstatus.ProcessStatusViewModel
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimActivationFragment
import my.beeline.selfservice.ui.changesim.authorized.userdatainfo.CSAUserDataInfoViewModel
import my.beeline.selfservice.ui.mnp.deliveryinfo.MNPDeliveryInfoViewModel
import my.beeline.selfservice.ui.mnp.mnpstart.MNPStartFragment
import my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel
import my.beeline.selfservice.ui.new_.welrenor.CSAOrderContentFragmentOld

/**
 * caseIndex selects the branch and target is the object that branch casts and acts on; both are
 * public JVM fields, fixed at construction.
 */
class CallbackDispatcher(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?): Any? {
        // Branches return Unit, null, or whatever their delegate returns; callers that use the
        // result get a different type depending on the index.
        return when (caseIndex) {
            0 -> {
                // Gives the node an accessibility label taken from target and the Image role, so a
                // screen reader announces it as an image with that text.
                val scope = arg1 as SemanticsPropertyReceiver
                scope.contentDescription = target as String
                scope.role = Role.Image
                Unit
            }
            1 -> {
                val it = arg1 as Event<*>
                val tid = (it.content as FavoriteServiceModel).id
                // A model without an id is skipped and the branch yields null; otherwise the id is
                // converted with toLong and a null name is sent as an empty string.
                if (tid != null) {
                    (target as DorteDorRepository).renameFavoriteService(
                        tid.toLong(),
                        (it.content as FavoriteServiceModel).name ?: ""
                    )
                } else {
                    null
                }
            }
            // Wraps the incoming integer as a digit press and forwards it to the target callback,
            // e.g. 7 becomes DigitClick(7).
            2 -> {
                (target as Function1<Any?, Any?>)
                    .invoke(PinKeyboardEvent.DigitClick(arg1 as Int))
                Unit
            }
            3 -> {
                // If getContentIfNotHandled returns null, the branch returns Unit early and no
                // confirm screen is started.
                val model = (arg1 as Event<*>).getContentIfNotHandled() as TransportFormModel.TolemPayConfirmModel?
                    ?: return Unit
                val fragment = target as TransportPaymentFragment
                // The confirm intent combines the fragment context, the model, the fixed "TOLEM"
                // label and the fragment's QR fields, and is started for result with request code
                // 1101, so its result comes back tagged with that code.
                TransportConfirmActivity.createConfirmIntent(
                    fragment.context,
                    model,
                    "TOLEM",
                    fragment.qrFields
                ).let { intent ->
                    fragment.startActivityForResult(intent, 1101)
                }
                Unit
            }
            4 -> {
                val resource = arg1 as Resource<*>
                val fragment = target as PasswordConfirmFragment
                // Switches on the status ordinal rather than the enum constant, so it depends on
                // the declaration order of the status enum: 2 shows progress, 0 consumes data, 1
                // handles failure, and any other ordinal throws NoWhenBranchMatchedException.
                // Reordering that enum changes which branch runs.
                when (resource.status.ordinal) {
                    2 -> {
                        // Visibility 0 is View.VISIBLE; the other branches use 8, View.GONE.
                        fragment.binding.progressView.setVisibility(0)
                    }
                    0 -> {
                        val authResponse = resource.data as AuthResponse?
                        if (authResponse != null) {
                            // Navigation happens only when data is present; the progress view is
                            // hidden whether or not it is.
                            fragment.router.value.navigate(fragment.screens.value.nextScreen())
                        }
                        fragment.binding.progressView.setVisibility(8)
                    }
                    1 -> {
                        fragment.binding.progressView.setVisibility(8)
                        // Both ApiException and SessionExpiredException show their response
                        // message under the password field, with an empty string when there is no
                        // message; any other exception goes to the error reporter with a message
                        // built from the resource.
                        when {
                            resource.exception is ApiException -> {
                                fragment.binding.passwordLayout.setError(
                                    ((resource.exception as ApiException).responseError
                                        ?.message) ?: ""
                                )
                            }
                            resource.exception is SessionExpiredException -> {
                                fragment.binding.passwordLayout.setError(
                                    ((resource.exception as SessionExpiredException)
                                        .responseError?.message) ?: ""
                                )
                            }
                            else -> {
                                val reporter = fragment.errorReporter.value
                                val context = fragment.requireContext()
                                reporter.reportError(
                                    context,
                                    ResourceMessages.errorMessage(context, "requireContext(...)", resource),
                                    false
                                )
                            }
                        }
                        // Whatever the exception, a failure then animates the password container
                        // and triggers default haptic feedback.
                        val animation = AnimationUtils.loadAnimation(fragment.activity, 2130772016)
                        fragment.binding.passwordContainer.startAnimation(animation)
                        Haptics.Defaults.perform(fragment.haptics.value)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            5 -> {
                // Forwards the typed text as the FLAT field of the address form, e.g. "12" becomes
                // invoke(FLAT, "12").
                val flat = arg1 as String
                (target as Function2<Any?, Any?, Any?>)
                    .invoke(AddressForm.AddressField.FLAT, flat)
                Unit
            }
            6 -> {
                // Hands the throwable to the repository's static error handler and returns what it
                // returns; case 7 does the same for the MNP repository.
                ChangeSimAuthorizedRepositoryImpl.handleError(
                    target as ChangeSimAuthorizedRepositoryImpl,
                    arg1 as Throwable
                )
            }
            7 -> {
                MnpRepositoryImpl.handleError(
                    target as MnpRepositoryImpl,
                    arg1 as Throwable
                )
            }
            8 -> {
                val type = arg1 as PaymentConfirmation
                val sheet = target as PartnerPaymentOrderBottomSheet
                when (type) {
                    // Opens the partner OTP activity with the partner code and order id as extras
                    // under the "param:" keys; the activity has to read those exact key strings to
                    // get them.
                    PaymentConfirmation.OtpConfirmation -> {
                        val launcher = sheet.checkOtpLauncher
                        launcher.launch(
                            sheet.requireContext().let { context ->
                                Intent(
                                    context,
                                    PartnersOtpActivity::class.java
                                ).apply {
                                    putExtra("param:PARTNER_CODE", sheet.partnerCode)
                                    putExtra("param:PARTNER_ORDER_ID", sheet.partnerOrderId)
                                }
                            }
                        )
                    }
                    is PaymentConfirmation.UrlConfirmation -> {
                        // The view model is notified before the request is built, so it has
                        // already been told even when the POST check below throws.
                        sheet.viewModel.onWebPaymentStarted()
                        // resolves the lazily injected payment service
                        sheet.cardService.value
                        val url = type.url
                        // POST needs a body: a null body throws IllegalArgumentException and
                        // nothing is launched, while a present body is form-encoded. Any other
                        // method string loads the URL directly.
                        val content: WebContent = if (type.method == "POST") {
                            val body = type.body
                                ?: throw IllegalArgumentException("Body must not be null for POST method")
                            WebContent.Post(url, FormEncoder.encode(body))
                        } else {
                            WebContent.Url(url)
                        }
                        val args = PartnerWebViewArgs(
                            content,
                            arrayOf(
                                "https://payments.example/partner-payment-success-page",
                                "https://payments.example/partner-payment-error-page"
                            )
                        )
                        val launcher = sheet.webViewPaymentProcessingLauncher
                        // The web view intent is built from the fragment's context at launch time,
                        // so the sheet must still be attached when this runs.
                        launcher.launch(args.createIntent(sheet.requireContext()))
                    }
                }
                Unit
            }
            9 -> {
                EsimViewModel.handleError(target as EsimViewModel, arg1 as Throwable)
            }
            10 -> {
                (target as NumberPurchaseFacePhotoViewModel).setVerifyFaceResult(Result.error(arg1 as Throwable))
            }
            11 -> {
                (target as PaymentSmartSimWebFragment).handlePaymentStatusResult(arg1 as Result<*>?)
            }
            // Cases 12, 13 and 17 wrap the argument in a success or message-screen Result and post
            // it to a view-model holder; the other cases from 6 to 20 pass the argument straight
            // to the target's handler and return its result.
            12 -> {
                (target as CatalogViewModel).tariffDataResult().postValue(Result.success(arg1 as TariffConstructorData))
            }
            13 -> {
                (target as ProcessStatusViewModel).processStatus.postValue(Result.success(arg1 as ServerDrivenDesignDto))
            }
            14 -> {
                UserDataBuyNumberViewModel.handleError(
                    target as UserDataBuyNumberViewModel,
                    arg1 as Throwable
                )
            }
            15 -> {
                (target as CSEsimActivationFragment).onResultCode(arg1 as Int)
            }
            16 -> {
                CSAUserDataInfoViewModel.handleEvent(
                    target as CSAUserDataInfoViewModel,
                    arg1 as UserDataEvent
                )
            }
            17 -> {
                (target as MNPDeliveryInfoViewModel).createOrderResult.postValue(Result.messageScreen(arg1 as MessageScreen))
            }
            18 -> {
                (target as MNPStartFragment).handleResult(arg1 as Result<MessageScreen>?)
            }
            19 -> {
                MNPOtpViewModel.handleCode(
                    target as MNPOtpViewModel,
                    arg1 as String
                )
            }
            20 -> {
                CSAOrderContentFragmentOld.handleResult(
                    target as CSAOrderContentFragmentOld,
                    arg1 as Result
                )
            }
            21 -> {
                val response = arg1 as AuthResponseV2
                (target as PurchaseAuthStorage).authDao
                    .insert(
                        AuthEntity(
                            "operation_number_purchase",
                            response.accessToken,
                            response.refreshToken,
                            response.expiresIn,
                            response.refreshExpiresIn
                        )
                    )
                Unit
            }
            22 -> {
                // A null event or a null result from getContentIfNotHandled skips showError;
                // non-Exception content fails at the cast.
                val typedError = (arg1 as Event<*>?)
                    ?.let { it.getContentIfNotHandled() as Exception? }
                if (typedError != null) {
                    (target as TariffHistoryFragment).showError(typedError)
                }
                Unit
            }
            // Same null handling as case 22, but the Long content is the receipt id passed to the
            // repository, whose result is returned; a null at either step gives null.
            23 -> {
                (arg1 as Event<*>?)
                    ?.let { (it.getContentIfNotHandled() as Long?) }
                    ?.let {
                        (target as TelneRoTicketDetailViewModel).repository.getReceipt(it)
                    }
            }
            else -> {
                // The fallback branch uses the same ordinal mapping as case 4: 2 loading, 0 data,
                // 1 failure.
                val resource = arg1 as Resource<*>
                val fragment = target as DorteDorHistoryDetailsFragment
                when (resource.status.ordinal) {
                    2 -> {
                        // Shows the loader and logs a ticket-download analytics event with fixed
                        // parameters each time this status arrives.
                        DorteDorHistoryDetailsFragment.setLoading(fragment.binding, true)
                        fragment.analytics.value.logEvent(
                            TransportEvent.TICKET_DOWNLOAD_FROM_HISTORY.id,
                            AppUtils.eventParams(null, null, "sms_bus", null, 55)
                        )
                    }
                    0 -> {
                        DorteDorHistoryDetailsFragment.setLoading(fragment.binding, false)
                        val body = resource.data as TicketDocument?
                        if (body != null) {
                            // The ticket is saved only when data is present; the loader is cleared
                            // first either way.
                            fragment.ticketSaver.save(body, true)
                        }
                    }
                    1 -> {
                        DorteDorHistoryDetailsFragment.setLoading(fragment.binding, false)
                        // Unlike case 4, errorReporter is used without .value, and no animation or
                        // haptics follow the report.
                        val reporter = fragment.errorReporter
                        val context = fragment.requireContext()
                        reporter.reportError(
                            context,
                            ResourceMessages.errorMessage(context, "requireContext(...)", resource),
                            false
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
        }
    }
}
