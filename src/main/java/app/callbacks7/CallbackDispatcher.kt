/*
 * Routes one-argument callbacks to screens, view models and repositories, choosing the behaviour
 * by the integer kind fixed at construction. Each instance pairs one kind with one target; invoke
 * casts the target and the input to the types that kind expects, then either updates views or
 * forwards to a handler. Kinds 0 to 25 have their own branches, and every other value falls
 * through to the card-list branch at the end. Branches that only touch views, listeners or event
 * streams return Unit, while kinds 9 to 24 return whatever the delegated call yields.
 */
package app.callbacks7

import io.reactivex.Single
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import kotlin.Pair
import auth.state.AuthState
import app.di.modules.ResourceMessages
import app.disposables.DataState
import app.buynumber.delivery.DeliveryField
import my.beeline.hub.utils.Event
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.InvoiceFragment
import java.io.File
import app.ui.managecards.ManageCardsFragment
import my.beeline.hub.data.models.velviVia.transport.TicketItemResponse
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.feature.mobileid.api.KeycloakToken
import my.beeline.hub.feature.pin.feature.create.root.CreatePinRootActivity
import my.beeline.hub.ui.velviViaServices.transport.confirm.TransportConfirmActivity
import my.beeline.hub.ui.velviViaServices.transport.ticket.TicketFragment
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsFragment2
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.entity.number.DefaultPriceplanItem
import my.beeline.selfservice.entity.verification.CheckNumbersEvent
import my.beeline.selfservice.entity.verification.VerificationResponse
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryViewModel
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel
import my.beeline.selfservice.ui.deliveryform.DeliveryFormBaseViewModel
import my.beeline.selfservice.ui.face.EmailFaceVerificationViewModel
import my.beeline.selfservice.ui.mnp.deliverytypes.MNPDeliveryTypesViewModel
import my.beeline.selfservice.ui.mnp.esim.MNPEsimViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import my.beeline.selfservice.ui.mnp.usercontact.MNPUserContactViewModel
import app.pin.create.CreatePinRoot
import servicestatus.ServiceStatusFragment
import app.jalvolor.TransportPaymentFragment
import app.transport.route.TransportRouteFragment
import ui.usersettings.UserSettingsDialogFragment
import app.selfservice.flow.VerificationDependencies

/**
 * kind and target never change after construction, and nothing checks that they match. A target or
 * input of the wrong type fails with a cast exception only when invoke runs.
 */
class CallbackDispatcher(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val id = target
        when (kind) {
            0 -> {
                // Kind 0 always fills in the FLAT field: the target function receives
                // DeliveryField.FLAT plus the text. A null or non-String input fails this cast.
                val s = input as String
                (id as (DeliveryField, String) -> Any?).invoke(
                    DeliveryField.FLAT,
                    s,
                )
                return Unit
            }

            1 -> {
                val b = input as Boolean
                val fragment = id as InvoiceFragment
                // The two views always take opposite states. true hides btnContinue and shows
                // linearLayout, false does the reverse, so exactly one of them is visible.
                fragment.binding.btnContinue.visibility = if (!b) View.VISIBLE else View.GONE
                fragment.binding.linearLayout.visibility = if (b) View.VISIBLE else View.GONE
                return Unit
            }

            2 -> {
                // Kind 2 wraps the message in AuthState.WebError before handing it to the target
                // function.
                val s = input as String
                (id as (AuthState) -> Any?).invoke(AuthState.WebError(s))
                return Unit
            }

            3 -> {
                // Because of the safe call, the string is dropped without error when no
                // resultListener is set.
                val s = input as String
                (id as UserSettingsDialogFragment).resultListener?.onResult(s)
                return Unit
            }

            4 -> {
                val event = input as Event<*>
                // When getContentIfNotHandled returns null, the whole branch is skipped and only
                // Unit is returned.
                val path = event.getContentIfNotHandled() as String?
                if (path != null) {
                    val fragment = id as ServiceStatusFragment
                    // Any exception while building the URI or launching the viewer is caught and
                    // reported as a generic error, so it does not propagate to the caller.
                    try {
                        val file = File(path)
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        // FLAG_ACTIVITY_NO_HISTORY | FLAG_GRANT_READ_URI_PERMISSION
                        intent.flags = 1073741825
                        // A fragment without a context shows no toast and launches nothing.
                        val context = fragment.context
                        if (context != null) {
                            // The toast is shown before the URI is built, so it still appears when
                            // getUriForFile throws.
                            Toast.makeText(context, fragment.getString(2132017377), Toast.LENGTH_LONG).show()
                            // The authority is applicationId plus ".provider". For an
                            // applicationId of "a.b" it becomes "a.b.provider", which has to match
                            // a provider declared for the app, or getUriForFile throws into the
                            // catch below.
                            intent.setDataAndType(
                                FileProvider.getUriForFile(
                                    context,
                                    fragment.appInfoLazy.value.applicationId + ".provider",
                                    file,
                                ),
                                "application/pdf",
                            )
                            // The viewer starts only when some activity resolves this PDF view
                            // intent. Otherwise the branch ends silently after the toast.
                            if (intent.resolveActivity(context.packageManager) != null) {
                                context.startActivity(intent)
                            }
                        }
                    } catch (e: Exception) {
                        val errorReporter = fragment.errorReporterLazy.value
                        // Unlike the try block, this path uses requireContext, so it expects the
                        // fragment to still be attached when reporting.
                        val context = fragment.requireContext()
                        errorReporter.showGenericError(context)
                    }
                }
                return Unit
            }

            5 -> {
                val dest = input as CreatePinRoot.Destination
                val activity = id as CreatePinRootActivity
                // Each destination runs exactly one handler, whose lazy is read only at this
                // point. None does nothing.
                when (dest) {
                    is CreatePinRoot.Destination.Created ->
                        activity.createdHandlerLazy.value.onPinCreated(dest.pin)
                    CreatePinRoot.Destination.Cancelled ->
                        activity.cancelledHandlerLazy.value.onCancelled()
                    CreatePinRoot.Destination.Skipped ->
                        activity.skippedHandlerLazy.value.onSkipped()
                    CreatePinRoot.Destination.None -> {}
                }
                return Unit
            }

            6 -> {
                // The cast to List<String> is unchecked because of erasure, so element types are
                // only checked where updatePaymentVisibility reads them.
                val list = input as List<*>
                (id as TransportPaymentFragment).updatePaymentVisibility(list as List<String>)
                return Unit
            }

            7 -> {
                val event = input as Event<*>
                val model = event.getContentIfNotHandled() as TransportFormModel?
                if (model != null) {
                    val fragment = id as TransportRouteFragment
                    // TolemPayTransportModel and InnoforcePayTransportModel are matched here but
                    // start nothing.
                    when (model) {
                        is TransportFormModel.SMSAndOnayPayTransportModel -> {
                            // For the SMS model, type becomes "QR" only when routeJson is
                            // non-null. The same routeJson, possibly null, is then passed on as
                            // the QR data.
                            if (fragment.routeJson != null) {
                                model.type = "QR"
                            }
                            val qrData = fragment.routeJson
                            // All three confirm cases start TransportConfirmActivity with the same
                            // request code 1101 and differ only in the mode string. A result
                            // handler cannot tell them apart by request code alone.
                            fragment.startActivityForResult(
                                TransportConfirmActivity.createConfirmIntent(fragment.context, model, "SMS_BUS", qrData),
                                1101,
                            )
                        }

                        is TransportFormModel.TolemPayConfirmModel -> {
                            val qrData = fragment.routeJson
                            fragment.startActivityForResult(
                                TransportConfirmActivity.createConfirmIntent(fragment.context, model, "TOLEM", qrData),
                                1101,
                            )
                        }

                        is TransportFormModel.TolemPayTransportModel -> {}

                        is TransportFormModel.InnoforceConfirmModel -> {
                            val qrData = fragment.routeJson
                            fragment.startActivityForResult(
                                TransportConfirmActivity.createConfirmIntent(fragment.context, model, "INNOFORCE", qrData),
                                1101,
                            )
                        }

                        is TransportFormModel.InnoforcePayTransportModel -> {}
                    }
                }
                return Unit
            }

            8 -> {
                val res = input as Resource<*>
                val fragment = id as TicketFragment
                // branches by status ordinal: 0 shows the ticket, 1 reports the error, 2 hides the content
                when (res.status.ordinal) {
                    // Ordinals 2 and 1 leave the same stub visible, and only 1 also reports the
                    // error. Any ordinal outside 0 to 2 throws NoWhenBranchMatchedException.
                    2 -> {
                        fragment.binding.loadingView.visibility = View.GONE
                        fragment.binding.stubView.visibility = View.VISIBLE
                        fragment.binding.contentView.visibility = View.GONE
                    }

                    1 -> {
                        fragment.binding.loadingView.visibility = View.GONE
                        fragment.binding.stubView.visibility = View.VISIBLE
                        fragment.binding.contentView.visibility = View.GONE
                        val errorReporter = fragment.errorReporter
                        val context = fragment.requireContext()
                        // The text comes from ResourceMessages.errorMessage applied to the failed
                        // resource. The trailing false is passed to showError unchanged.
                        errorReporter.showError(
                            context,
                            ResourceMessages.errorMessage(context, "requireContext(...)", res),
                            false,
                        )
                    }

                    0 -> {
                        fragment.binding.loadingView.visibility = View.GONE
                        fragment.binding.stubView.visibility = View.GONE
                        fragment.binding.contentView.visibility = View.VISIBLE
                        // res.data is cast twice, once for binding and once to read qrUrl.
                        // showQrCode receives null when data is null.
                        fragment.bindTicket(res.data as TicketItemResponse?)
                        val data = res.data as TicketItemResponse?
                        fragment.showQrCode(data?.qrUrl)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            9 -> {
                val e = input as Throwable
                // From here to kind 24 the delegate's return value is returned instead of Unit, so
                // the caller gets whatever the repository or view model produces for the input.
                return ChangeSimAuthorizedRepositoryImpl.mapNewEsimCertificateError(
                    id as ChangeSimAuthorizedRepositoryImpl,
                    e,
                )
            }

            10 -> {
                val e = input as Throwable
                // getError's wrapper is unwrapped to its exception and re-emitted as a failed
                // Single. Kind 14 does the same for NumbersRepositoryImpl.
                return Single.error<Any>((id as ChangeSimRepositoryImpl).getError<Nothing>(e).exception)
            }

            11 -> {
                val e = input as Throwable
                return MnpRepositoryImpl.handleSendDocumentPhotoError(
                    id as MnpRepositoryImpl,
                    e,
                )
            }

            12 -> {
                val b = input as Boolean
                val binding = (id as PricePlanDetailsFragment2).binding
                // Unlike kind 1, only one view is toggled here: true shows the progress view, and
                // false removes it with GONE rather than INVISIBLE.
                val visibility = if (b) View.VISIBLE else View.GONE
                binding.progressView.visibility = visibility
                return Unit
            }

            13 -> {
                val state = input as DataState
                // Here the target is the LiveData itself, not a repository instance, and it is
                // passed on star-projected.
                return DorteDorRepositoryImpl.getServiceHistoryLoading(
                    id as MutableLiveData<*>,
                    state,
                )
            }

            14 -> {
                val e = input as Throwable
                return Single.error<Any>((id as NumbersRepositoryImpl).getError<Nothing>(e).exception)
            }

            15 -> {
                val state = input as DataState
                return FreeNPBiometryViewModel.handleDataState(
                    id as FreeNPBiometryViewModel,
                    state,
                )
            }

            16 -> {
                val result = input as List<*>
                // The list is passed as List<*>, so no element type is checked at this point.
                return NumbersViewModel.handleDuplicateNumbers(
                    id as NumbersViewModel,
                    result,
                )
            }

            17 -> {
                val state = input as DataState
                return PaymentViewModel.postPaymentStatusLoading(
                    id as PaymentViewModel,
                    state,
                )
            }

            18 -> {
                val item = input as DefaultPriceplanItem
                return PricePlanConstructorViewModel.mapCustomTariffSuccess(
                    id as PricePlanConstructorViewModel,
                    item,
                )
            }

            19 -> {
                val state = input as DataState
                return DeliveryFormBaseViewModel.onNecessaryDataLoading(
                    id as DeliveryFormBaseViewModel,
                    state,
                )
            }

            20 -> {
                val e = input as Throwable
                // The Throwable is mapped by the view model itself, and the mapped value is what
                // invoke returns.
                return (id as EmailFaceVerificationViewModel).mapError(
                    e,
                )
            }

            21 -> {
                val state = input as DataState
                return MNPDeliveryTypesViewModel.postDeliveryTypesLoading(
                    id as MNPDeliveryTypesViewModel,
                    state,
                )
            }

            22 -> {
                val result = input as Pair<*, *>
                // The pair is cast unchecked to Pair<String?, Bitmap?> and wrapped as a successful
                // Result before being handed to the view model.
                return (id as MNPEsimViewModel).setEsimCertificateResult(my.beeline.selfservice.entity.Result.success(result as Pair<String?, android.graphics.Bitmap?>))
            }

            23 -> {
                val token = input as KeycloakToken
                // A successful Result with null content is posted to the LiveData returned by
                // loaderResult, and whatever postValue returns is passed back.
                return (id as MNPLoaderViewModel).loaderResult().postValue(my.beeline.selfservice.entity.Result.success(null))
            }

            24 -> {
                val e = input as Throwable
                // The Throwable is wrapped with Result.error and posted to contactSend, and
                // postValue's return value becomes invoke's result.
                return (id as MNPUserContactViewModel).contactSend.postValue(my.beeline.selfservice.entity.Result.error(e))
            }

            25 -> {
                val response = input as VerificationResponse
                val dep = id as VerificationDependencies
                // Progress(false) is emitted first and the Result second on the same stream, so a
                // collector sees loading end before it sees the response.
                dep.verificationEvents.emit(CheckNumbersEvent.Progress(false))
                dep.verificationEvents.emit(CheckNumbersEvent.Result(response))
                return Unit
            }

            else -> {
                // Every kind not matched above ends here, including negative values and anything
                // above 25. Such a kind must carry a ManageCardsFragment target and a Resource
                // input.
                val resource = input as Resource<*>
                val fragment = id as ManageCardsFragment
                // branches by status ordinal: 0 posts the data, 1 reports the error, 2 shows refreshing
                when (resource.status.ordinal) {
                    // Ordinal 2 only starts the refresh indicator, while 0 and 1 both stop it
                    // before acting.
                    2 -> fragment.binding.swipeRefresh.isRefreshing = true

                    0 -> {
                        fragment.binding.swipeRefresh.isRefreshing = false
                        // A null data list leaves the current cards in the view model untouched
                        // instead of clearing them.
                        val data = resource.data as List<*>?
                        if (data != null) {
                            val viewModel = fragment.viewModel
                            viewModel.cards.postValue(data)
                        }
                    }

                    1 -> {
                        fragment.binding.swipeRefresh.isRefreshing = false
                        val errorReporter = fragment.errorReporterLazy.value
                        val context = fragment.requireContext()
                        // The error text is built from the failed resource in the same way as the
                        // ticket branch, but the reporter here is read through its lazy.
                        errorReporter.showError(
                            context,
                            ResourceMessages.errorMessage(context, "requireContext(...)", resource),
                            false,
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
        }
    }
}
