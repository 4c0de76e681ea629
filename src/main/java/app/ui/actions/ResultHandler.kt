/*
 * Packs many unrelated single-argument result and event handlers into one class: kind selects a
 * branch, which casts target to the receiver type it expects and value to the payload type, then
 * forwards, maps or renders the result. Some branches return a mapped value, such as a Single, a
 * copied state or a LiveData; the rest return Unit after side effects. Some branches ignore value
 * entirely. A mismatched target or value throws ClassCastException, and any kind outside 0 to 24
 * runs the final receipt-download branch.
 */
package app.ui.actions

import okhttp3.ResponseBody
import address.AddressForm
import app.screens3.PaymentsEvent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import app.balance.BalanceComponentContract
import app.balancetransfer.BalanceTransferFragment
import app.dortedor.details.DorteDorHistoryDetailsFragment
import app.core.di.navigateToOrderDetailsByCaseId
import app.di.modules.ResourceMessages
import app.telnero.TelneRoTicketsViewModel
import my.beeline.hub.ui.beeline_pay_services.happy_star.tickets.TelneRoTicketsViewHolder
import app.partners.paymentstatus.PartnerPaymentOrderBottomSheet
import app.permission.PermissionUtils
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import app.priceplan.constructor.PricePlanConstructorFragment2
import app.selfservice.flow.IdentificationUseCase
import app.selfservice.flow.NumberPurchaseUseCase
import app.transfer.bonus.BalanceTransferBonusSheet
import app.transport.TransportViewModel
import my.beeline.hub.core.permission.PermissionDialogFactory
import form.MiddleNameLambda
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoTicketsModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.weldetec.checkctn.CheckCtnResponseItem
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.hub.ui.velviViaServices.telneRo.tickets.detail.TicketDetailFragment
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsState
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixState
import my.beeline.hub.ui.usages.PricePlanUsagesFragment
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import io.reactivex.Single
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.IdentificationEvent
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.buynumber.esim.EsimViewModel
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel
import my.beeline.selfservice.ui.changesim.old.otp.OTPViewModel
import my.beeline.selfservice.ui.mnp.esim.MNPEsimActivationFragment
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2Fragment
import my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentWebPageFragment
import payment.transfer.PhonePaymentViewModel
import androidx.navigation.NavController
import app.disposables.DataState

/** One-argument callback whose behaviour is selected by [kind] and applied to [target]. */
class ResultHandler(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val receiver: Any? = this.target
        when (this.kind) {
            0 -> {
                val fragment = receiver as PricePlanUsagesFragment
                // value is ignored; the fragment is wrapped in AccountRowClickListener, and that
                // listener is assigned as the sheet's viewModel before show is called.
                val listener = AccountRowClickListener(fragment)
                val balanceTransferBonusSheet = BalanceTransferBonusSheet()
                balanceTransferBonusSheet.viewModel = listener
                balanceTransferBonusSheet.show(fragment.parentFragmentManager, "BalanceTransferBonusBottomSheet")
                return Unit
            }
            1 -> {
                // value carries the case id used to open order details through the NavController.
                val caseId = value as String
                (receiver as NavController).navigateToOrderDetailsByCaseId(caseId)
                return Unit
            }
            2 -> {
                // A null list leaves the adapter's current items untouched.
                val list = value as List<Any?>?
                if (list != null) {
                    (receiver as PricePlanConstructorFragment2).mAdapter.setItems(list)
                }
                return Unit
            }
            3 -> {
                val transportViewModel = receiver as TransportViewModel
                // value is ignored; the branch returns whatever the regions repository produces.
                return transportViewModel.regionsRepository.getRegions()
            }
            4 -> {
                val solsaRixDetailsState = value as SolsaRixDetailsState.Success
                val item = solsaRixDetailsState.item
                val msisdn = item.msisdn
                // Here target is the check response and value is the current state; a null
                // response gives an empty ctn and an empty message.
                val response = receiver as CheckCtnResponseItem?
                val ctn: String = response?.ctn ?: ""
                val message: String = response?.message ?: ""
                val reason = SolsaRixState.Failure.Reason(message)
                // Builds a new state rather than mutating the old one: loading is turned off, and
                // msisdn is replaced by a MiddleNameLambda holding the response ctn, the previous
                // hint and a failure reason that carries the response message.
                return solsaRixDetailsState.copy(
                    isLoading = false,
                    item = item.copy(msisdn = MiddleNameLambda(ctn, msisdn.hint, reason))
                )
            }
            5 -> {
                // Forwards the text payload unchanged to the wrapped one-argument callback.
                val text = value as String
                (receiver as Function1<String, *>).invoke(text)
                return Unit
            }
            6 -> {
                val street = value as String
                // Tags the payload as the STREET field before handing it to the two-argument
                // callback.
                val field = AddressForm.Field.STREET
                (receiver as Function2<AddressForm.Field, String, *>).invoke(field, street)
                return Unit
            }
            // Delegates error mapping to the repository's static helper and returns its result.
            7 -> return ChangeSimAuthorizedRepositoryImpl.mapSendPersonPhotoError(
                receiver as ChangeSimAuthorizedRepositoryImpl,
                value as Throwable
            )
            8 -> {
                val viewModel = receiver as PhonePaymentViewModel
                // Posts a BALANCE_NOT_RETRIEVED event wrapped in Event, then resets
                // balanceRequested and requestInProgress to false before finishRequest runs.
                viewModel.resultEvent.postValue(Event(TransferResult.BALANCE_NOT_RETRIEVED))
                viewModel.balanceRequested = false
                viewModel.requestInProgress.set(false)
                viewModel.finishRequest()
                return Unit
            }
            // getMNPEsimCertificate's error: the repository's mapped exception.
            9 -> return Single.error<EsimData>((receiver as MnpRepositoryImpl).getError<Nothing>(value as Throwable).exception)
            10 -> {
                // Passes the deep link string straight to the balance component.
                val link = value as String
                (receiver as BalanceComponentContract).handleDeeplink(link)
                return Unit
            }
            11 -> {
                // Hands the received JSON to the bottom sheet's view model.
                val json = value as String
                (receiver as PartnerPaymentOrderBottomSheet).viewModel.onJsonReceived(json)
                return Unit
            }
            // cancelOrder's error.
            12 -> return (receiver as EsimViewModel).setCancelOrderResult(Result.error(value as Throwable))
            // Kinds 13 to 18 delegate to the receiver's own handler, several through static
            // helpers that take the receiver as their first argument, and return that handler's
            // result.
            13 -> return OrderContentV2ViewModel.handleDataState(receiver as OrderContentV2ViewModel, value as DataState)
            14 -> return OTPViewModel.onCheckOtpError(receiver as OTPViewModel, value as Throwable)
            15 -> return (receiver as MNPEsimActivationFragment).handleMessageScreen(value as Result<*>)
            16 -> return MNPOrderContentV2Fragment.handleOrderResult(receiver as MNPOrderContentV2Fragment, value as Result<*>)
            17 -> return MNPOtpViewModel.handleOtpCode(receiver as MNPOtpViewModel, value as String)
            18 -> return MNPPaymentWebPageFragment.onPaymentNotificationResult(
                receiver as MNPPaymentWebPageFragment,
                value as Result
            )
            19 -> {
                val error = value as Throwable
                val identificationUseCase = receiver as IdentificationUseCase
                // Progress(false) is posted before the error, so observers see progress end before
                // the error arrives; localizedMessage may be null and is passed on unchanged.
                identificationUseCase.events.post(IdentificationEvent.Progress(false))
                val localizedMessage = error.localizedMessage
                val errorEvent = IdentificationEvent.Error(localizedMessage)
                identificationUseCase.events.post(errorEvent)
                return Unit
            }
            20 -> {
                val dto = value as ServerDrivenDesignDto
                val numberDao = (receiver as NumberPurchaseUseCase).numberDao
                val sourceData = dto.sourceData
                var processId: String? = null
                if (sourceData != null) {
                    // processId stays null when the DTO has no source data or no PROCESS_ID entry;
                    // it is passed to setProcessId either way, together with 0.
                    processId = sourceData["PROCESS_ID"]
                }
                numberDao.setProcessId(processId, 0)
                return Unit
            }
            21 -> {
                val resource = value as Resource<*>
                // A fresh LiveData is returned on every call, and only the SUCCESS branch posts to
                // it; for LOADING and ERROR it never receives a value, and the status goes out
                // through loadingStatus instead.
                val liveData = MutableLiveData<Any?>()
                val holder = receiver as TelneRoTicketsViewModel
                when (resource.status) {
                    Status.LOADING -> {
                        holder.loadingStatus.postValue(Event(Status.LOADING))
                    }
                    Status.ERROR -> {
                        holder.loadingStatus.postValue(Event(Status.ERROR))
                        // An ERROR resource must carry an exception; the non-null assertion throws
                        // if it does not.
                        holder.errorLiveData.postValue(Event(resource.exception!!))
                    }
                    Status.SUCCESS -> {
                        holder.loadingStatus.postValue(Event(Status.SUCCESS))
                        val data = resource.data as List<TelneRoTicketsModel>?
                        var tickets: ArrayList<TelneRoTicketsViewHolder.TelneRoTicketsDisplayModel>? = null
                        // A null data list posts null, while an empty list posts an empty
                        // ArrayList.
                        if (data != null) {
                            tickets = ArrayList()
                            for (model in data) {
                                val game = model.game
                                val betId = model.betId
                                // bet and statusDescription fall back to empty values, so the
                                // display model gets non-null fields.
                                val bet = model.bet ?: emptyList()
                                val amount = model.amount.toInt().toString()
                                val imageUrl = model.imageUrl
                                val ticketStatus = model.status
                                val statusDescription = model.statusDescription ?: ""
                                val createdAt = model.createdAt
                                // Each display model gets the view model's refreshCommand as its
                                // action.
                                val ticketAction = holder.refreshCommand
                                tickets.add(
                                    TelneRoTicketsViewHolder.TelneRoTicketsDisplayModel(
                                        game, betId, bet, amount, imageUrl, ticketStatus, statusDescription, createdAt,
                                        ticketAction
                                    )
                                )
                            }
                        }
                        liveData.postValue(tickets)
                    }
                }
                return liveData
            }
            22 -> {
                val resource2 = value as Resource<*>
                val fragment = receiver as TicketDetailFragment
                when (resource2.status) {
                    Status.LOADING -> {
                        val ticketDetailBinding = fragment.binding
                        // While loading, content is hidden (8 is View.GONE) and the progress bar
                        // is shown (0 is View.VISIBLE).
                        ticketDetailBinding.content.setVisibility(8)
                        ticketDetailBinding.progress.setVisibility(0)
                    }
                    Status.SUCCESS -> {
                        // A SUCCESS without a body changes nothing on screen.
                        val responseBody = resource2.data as ResponseBody?
                        if (responseBody != null) {
                            fragment.showContent()
                            fragment.ticketsSource = responseBody
                            // The permission check needs an attached fragment; when context is
                            // null, the body is stored but tickets are not loaded.
                            if (fragment.context != null) {
                                val missingPermissions = PermissionUtils.getUngrantedPermissions(
                                    fragment.requireContext(),
                                    "android.permission.WRITE_EXTERNAL_STORAGE"
                                )
                                // An empty list of ungranted permissions means
                                // WRITE_EXTERNAL_STORAGE is held, so tickets load now; otherwise
                                // this branch only shows the permission dialog.
                                if (missingPermissions.size == 0) {
                                    fragment.loadTickets()
                                } else {
                                    val activity = fragment.requireActivity()
                                    PermissionDialogFactory.getPermissionDialog(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                                        .show(fragment.childFragmentManager, null)
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        // On error, the content is made clickable and is shown together with the
                        // error.
                        fragment.binding.content.setClickable(true)
                        fragment.showContent()
                        fragment.showError(resource2.exception)
                    }
                }
                return Unit
            }
            23 -> {
                val count = value as Int
                val balanceTransferFragment = receiver as BalanceTransferFragment
                // A positive count hides the loader, caps the seek bar at count and calls
                // updateAmounts(1); for example, a count of 5 gives a max of 5. A count of zero or
                // less shows the empty state and leaves loadingView as it was.
                if (count >= 1) {
                    balanceTransferFragment.binding.loadingView.setVisibility(8)
                    balanceTransferFragment.binding.amountSeekBar.setMax(count)
                    balanceTransferFragment.updateAmounts(1)
                } else {
                    balanceTransferFragment.showEmptyState()
                }
                return Unit
            }
            24 -> {
                // Writes the payload into the Compose state, which schedules recomposition of
                // anything that reads it.
                val size = value as Q1.l_2
                (receiver as MutableState<Any?>).value = size
                return Unit
            }
            else -> {
                val resource3 = value as Resource<*>
                val fragment = receiver as DorteDorHistoryDetailsFragment
                when (resource3.status) {
                    // The loading flag is switched off on both SUCCESS and ERROR before their
                    // other work.
                    Status.LOADING -> DorteDorHistoryDetailsFragment.setLoadingState(fragment.binding, true)
                    Status.SUCCESS -> {
                        DorteDorHistoryDetailsFragment.setLoadingState(fragment.binding, false)
                        // A body is saved only when present, but the download event is tracked on
                        // every SUCCESS, including one with no body.
                        val responseBody2 = resource3.data as ResponseBody?
                        if (responseBody2 != null) {
                            fragment.viewModel.saveReceipt(responseBody2, false)
                        }
                        val tracker = fragment.detailsLazy.value
                        tracker.trackEvent(PaymentsEvent.DETAILS_DOWNLOAD_RECEIPT.id, emptyMap())
                    }
                    Status.ERROR -> {
                        DorteDorHistoryDetailsFragment.setLoadingState(fragment.binding, false)
                        val detailsHelper = fragment.detailsHelper
                        val context = fragment.requireContext()
                        // The error message is built from the resource and shown through
                        // detailsHelper, and then the failure event is tracked.
                        detailsHelper.reportThrowable(
                            context,
                            ResourceMessages.errorOf(context, "requireContext(...)", resource3),
                            false
                        )
                        val tracker = fragment.detailsLazy.value
                        tracker.trackEvent(PaymentsEvent.DETAILS_DOWNLOAD_RECEIPT_ERROR.id, emptyMap())
                    }
                }
                return Unit
            }
        }
    }
}
