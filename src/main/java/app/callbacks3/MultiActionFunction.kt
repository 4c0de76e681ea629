/*
 * Routes one Function1 call to one of 28 behaviors chosen by caseId: cases 0 to 26, plus a
 * fallback for every other value. Each branch casts p1 to the argument type it expects. It also
 * casts receiver to the screen, view model, repository or helper it acts on. An instance therefore
 * only works with the receiver type its caseId implies, and a mismatch throws ClassCastException
 * when invoked. No state is shared between calls beyond the two fields fixed at construction. Most
 * branches return Unit after a side effect, while others return a formatted string, a view, an Rx
 * stream or a delegate's result.
 */
package app.callbacks3

import accountdialog.AccountsDialogBottomSheet
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.SQLiteConnection
import android.app.Activity
import android.content.Context
import android.content.Intent
import app.analytics8.Event as AnalyticsEvent
import app.bridge.QrScannerFragment
import app.dortedor.details.DorteDorHistoryDetailsFragment
import app.callbacks5.QrPayFragment
import app.di.modules.ResourceMessages
import app.auth4.SmsConfirmViewModel
import app.hitter.ui.HitterViewModel
import app.http.RawResponse
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import app.phone.formatDate
import app.phone.showToast
import io.reactivex.rxjava3.core.Single
import app.selfservice.flow.MnpDependencies
import app.selfservice.flow.NumberPurchaseUseCase
import app.ui.clicks.RoamingCountriesDialog
import app.ui.telnero.TelneRoViewModel
import app.di5.CalleNiaPresenter
import dashboard.BalanceRepository2
import app.dashboard.DashboardSpecModel
import my.beeline.hub.ui.dashboard.presentation.weldetec.services.WeldeTecServicesFragment
import kotlinx.coroutines.launch
import my.beeline.hub.ui.main.detailz.pager.v2.detailing.simple.TransactionDetailFragment
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsFragment2
import my.beeline.hub.navigation.PricePlanDetailsScreen
import my.beeline.hub.ui.oldsettings.accountchange.accountrename.AccountRenameFragment
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.CheckExistsResponse
import my.beeline.hub.data.models.velviVia.telneRo.GameInitModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.offers.RoamingCountries
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.NoDataException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.selfservice.data.AuthDao_Impl
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import my.beeline.selfservice.ui.changesim.authorized.userdatainfo.CSAUserDataInfoViewModel
import my.beeline.selfservice.ui.changesim.old.startunauthorized.ChangeSimStartUnauthorizedViewModel
import my.beeline.selfservice.ui.mnp.deliverystatus.MNPDeliveryStatusFragment
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2ViewModel
import my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel
import kotlin.NoWhenBranchMatchedException

/**
 * caseId selects the branch in invoke, and receiver is the object that branch casts and acts on;
 * both are fixed for the life of the instance and exposed as plain JVM fields.
 */
class MultiActionFunction(
    @JvmField val caseId: Int,
    @JvmField val receiver: Any?,
) : Function1<Any?, Any?> {
    /**
     * The when is the function's value, so each branch's last expression is the result: Unit for
     * side-effect branches, otherwise the value built there.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // Returns whatever formatDate produces from the receiver fragment's context and the string
        // argument.
        0 -> {
            val t0 = (p1) as String
            val c0 = receiver
            formatDate(
                ((c0) as DetailsFragment).context,
                t0
            )
        }
        1 -> {
            val t0 = (p1) as Event<TransferResult>
            val c0 = receiver
            // Content comes through getContentIfNotHandled; when that yields null, neither the
            // toast nor the error report runs.
            t0.getContentIfNotHandled()?.let {
                when (it) {
                    // EXTERNAL_ERROR_CODE shows a toast built from a format string resource filled
                    // with "10"; every other result goes to profileRepository.reportError with the
                    // fragment's context.
                    TransferResult.EXTERNAL_ERROR_CODE -> (c0 as QrPayFragment).requireContext().showToast(
                        String.format(
                            (c0 as QrPayFragment).getString(2132018321),
                            "10"
                        )
                    )
                    else -> {
                        (c0 as QrPayFragment).profileRepository.reportError(
                            (c0 as QrPayFragment).requireContext(),
                            it
                        )
                    }
                }
            }
            Unit
        }
        // The chosen code is saved through the view state first, then two events are logged in
        // order: dashboard_save_spower carrying the code under the soc key, then
        // dashboard_sp_choice with no parameters.
        2 -> {
            val t0 = (p1) as String
            val c0 = receiver
            (c0 as BalanceRepository2).presenter.viewState.saveSuperPower(
                t0
            )
            (c0 as BalanceRepository2).analytics.logEvent(
                AnalyticsEvent("dashboard_save_spower", mapOf("soc" to t0))
            )
            (c0 as BalanceRepository2).analytics.logEvent(
                AnalyticsEvent("dashboard_sp_choice", emptyMap())
            )
            Unit
        }
        // The string is stored as preferences.dorteDorToken only when getContentIfNotHandled
        // yields a value; otherwise the stored token is left as it was.
        3 -> {
            val t0 = (p1) as Event<String>
            val c0 = receiver
            (t0).getContentIfNotHandled()?.let {
                (c0 as QrScannerFragment).preferences.dorteDorToken = it
            }
            Unit
        }
        4 -> {
            val t0 = (p1) as Event<Exception>?
            val c0 = receiver
            // A null event, or content that was already handled, leaves the screen untouched.
            t0?.let { e1 ->
                e1.getContentIfNotHandled()?.let {
                    val hwUnit = (c0) as TransactionDetailFragment
                    hwUnit.binding.apply {
                        // The placeholder is made visible before the exception type is checked, so
                        // it is also shown on the session-expired path, which sets no image or
                        // text.
                        hwLinearLayoutEmptyPlaceholder.isVisible = true
                        when (it) {
                            is NoDataException -> {
                                // For NoDataException the same hwModel key fills both title and
                                // description, but the description is hidden, so only the title
                                // shows.
                                hwImageViewPlaceholderImage.setImageResource(2131231540)
                                hwTextViewPlaceholderDescription.isVisible = false
                                hwTextViewPlaceholderTitle.text =
                                    hwUnit.hwModel.get("no_data_for_galravel")
                                hwTextViewPlaceholderDescription.text =
                                    hwUnit.hwModel.get("no_data_for_galravel")
                            }
                            is NetworkException -> {
                                // For NetworkException the title and description take different
                                // keys, and the description is made visible again because an
                                // earlier NoDataException on the same binding may have hidden it.
                                hwImageViewPlaceholderImage.setImageResource(2131231539)
                                hwTextViewPlaceholderDescription.isVisible = true
                                hwTextViewPlaceholderDescription.text =
                                    hwUnit.hwModel.get("no_internet_alert")
                                hwTextViewPlaceholderTitle.text =
                                    hwUnit.hwModel.get("no_internet_alert_details")
                            }
                            is SessionExpiredException -> {
                                // The flag is set before the router is reset to the root
                                // component, so it is already true when the reset runs.
                                hwUnit.backgroundDurationTracker.invalidateByTokenError = true
                                hwUnit.appRouter.value.reset(hwUnit.rootComponentProvider.rootComponent)
                            }
                            else -> {
                                // Any other exception falls to the server-error image and texts,
                                // with the description visible.
                                hwImageViewPlaceholderImage.setImageResource(2131231541)
                                hwTextViewPlaceholderDescription.isVisible = true
                                hwTextViewPlaceholderDescription.text =
                                    hwUnit.hwModel.get("server_error_not_available_galravel")
                                hwTextViewPlaceholderTitle.text =
                                    hwUnit.hwModel.get("server_error_repairing")
                            }
                        }
                    }
                }
            }
            Unit
        }
        // Only serialNumber from the spec model is passed on to the presenter.
        5 -> {
            val t0 = (p1) as DashboardSpecModel
            val c0 = receiver
            (c0 as CalleNiaPresenter).showRoamingNotification(
                t0.serialNumber
            )
            Unit
        }
        6 -> {
            val t0 = (p1) as OfferData
            val c0 = receiver
            (c0 as WeldeTecServicesFragment).router.navigateTo(
                PricePlanDetailsScreen(
                    t0
                )
            )
            Unit
        }
        // p1 is a position in lazyHolder's multiAccounts items, and the id at that position
        // becomes selectedAccount before selectAccount runs, so the view model reads the new
        // value. If multiAccounts, items or the id is null, orEmpty stores an empty string
        // instead.
        7 -> {
            val t0 = (p1) as Int
            val c0 = receiver
            (c0 as AccountsDialogBottomSheet).viewModel.selectedAccount =
                (c0 as AccountsDialogBottomSheet).lazyHolder.value.multiAccounts?.items?.get(
                    t0
                )?.id.orEmpty()
            (c0 as AccountsDialogBottomSheet).viewModel.selectAccount()
            Unit
        }
        8 -> {
            // p1 is only checked to be a Context; the RecyclerView is built from the receiver,
            // which must itself be a Context, with a null attribute set.
            p1 as Context
            val c0 = receiver
            RecyclerView(
                (c0) as Context,
                null
            )
        }
        // Restarts progress tracking for the active melody. The state is updated, any running job
        // is cancelled and replaced by one running observeProgress, then hitter_click_music is
        // logged. Cancelling first stops the old job from updating progress alongside the new one.
        9 -> {
            val t0 = (p1) as Long
            val c0 = receiver
            // The duration is capped at 30000: an argument of 45000 yields 30000, while 12000
            // stays 12000.
            val duration = minOf(
                t0,
                30000L
            )
            // The state is replaced through copy with currentPosition reset to 0; a null
            // activeMelody stays null because the inner copy uses a safe call.
            val current = (c0 as HitterViewModel).mutableMutableStateFlow.value
            val activeMelody = (c0 as HitterViewModel).mutableMutableStateFlow.value.activeMelody
            (c0 as HitterViewModel).mutableMutableStateFlow.value = current.copy(
                activeMelody = activeMelody?.copy(
                    currentPosition = 0L,
                    melodyDuration = duration
                )
            )
            (c0 as HitterViewModel).job?.cancel(null)
            (c0 as HitterViewModel).job = (c0 as HitterViewModel).viewModelScope.launch {
                (c0 as HitterViewModel).observeProgress()
            }
            (c0 as HitterViewModel).analytics.session.logEvent(
                AnalyticsEvent("hitter_click_music", emptyMap())
            )
            Unit
        }
        10 -> {
            val t0 = (p1) as Throwable
            val c0 = receiver
            with(c0 as ChangeSimAuthorizedRepositoryImpl) {
                // getError turns the throwable into a wrapper whose exception is re-emitted as a
                // failed Single from the io.reactivex package, not the rxjava3 Single used
                // elsewhere in this file.
                io.reactivex.Single.error<Any>(getError<Nothing>(t0).exception)
            }
        }
        11 -> {
            val t0 = p1
            val c0 = receiver
            // An element that is the collection itself prints as "(this Collection)" instead of
            // recursing into its own toString; any other element, null included, uses toString.
            if (t0 === ((c0) as AbstractCollection<*>)) "(this Collection)" else t0.toString()
        }
        // changeOtpPass runs in a coroutine on viewModelScope, so invoke returns before it
        // finishes, and the work is cancelled when the view model is cleared.
        12 -> {
            val t0 = (p1) as String
            val c0 = receiver
            (c0 as SmsConfirmViewModel).viewModelScope.launch {
                (c0 as SmsConfirmViewModel).changeOtpPass(
                    t0
                )
            }
            Unit
        }
        13 -> {
            val t0 = (p1) as Throwable
            val c0 = receiver
            with(c0 as MnpRepositoryImpl) {
                // Same error mapping as case 10, but emitted as a failed io.reactivex Observable.
                io.reactivex.Observable.error<Any>(getError<Nothing>(t0).exception)
            }
        }
        14 -> {
            val t0 = (p1) as Resource<RoamingCountries>?
            val c0 = receiver
            // Progress is shown only for LOADING; any other status, or a null resource, hides it.
            when (t0?.status) {
                Status.LOADING -> {
                    (c0 as PricePlanDetailsFragment2).presenter.showProgress()
                }
                else -> {
                    (c0 as PricePlanDetailsFragment2).presenter.hideProgress()
                }
            }

            // A null resource or a LOADING status falls to the empty else branch.
            when (t0?.status) {
                Status.SUCCESS -> {
                    val roamingCountries = t0?.data
                    val dialog = RoamingCountriesDialog.newInstance(
                        roamingCountries
                    )
                    // dialogHolder is set right after show, and every destination it receives is
                    // passed to the fragment router's change.
                    dialog.show((c0 as PricePlanDetailsFragment2).childFragmentManager, "RoamingCountriesDialog")
                    dialog.dialogHolder = { destination ->
                        (c0 as PricePlanDetailsFragment2).router.change(destination)
                    }
                }
                Status.ERROR -> {
                    // The message comes from ResourceMessages.errorMessage using the context and
                    // the resource, and is reported through reportThrowable with false as its last
                    // argument.
                    val context = (c0 as PricePlanDetailsFragment2).requireContext()
                    (c0 as PricePlanDetailsFragment2).errorHandler.value.reportThrowable(
                        context,
                        ResourceMessages.errorMessage(context, "requireContext(...)", t0),
                        false
                    )
                }
                else -> Unit
            }
            Unit
        }
        15 -> {
            val t0 = (p1) as SQLiteConnection
            val c0 = receiver
            // Returns the DAO's result for the receiver string on the given connection; p1 must be
            // the SQLiteConnection.
            AuthDao_Impl.deleteMnpAuth(
                (c0) as String,
                t0
            )
        }
        16 -> {
            val t0 = (p1) as RawResponse?
            val c0 = receiver
            // Delegates to the static mapper with the repository first; a null response is passed
            // on to it as is.
            NumbersRepositoryImpl.mapResponseBody(
                c0 as NumbersRepositoryImpl,
                t0
            )
        }
        // Wraps the cancel operation in Result.success and posts it to the holder returned by
        // cancelPurchaseResult.
        17 -> {
            val t0 = (p1) as CancelOperation
            val c0 = receiver
            (c0 as NumberPurchaseOrderInfoViewModel).cancelPurchaseResult().postValue(Result.success(t0))
        }
        // The message screen is delivered as Result.messageScreen through setStartProcessResult.
        18 -> {
            val t0 = (p1) as MessageScreen
            val c0 = receiver
            (c0 as CSAUserDataInfoViewModel).setStartProcessResult(Result.messageScreen(t0))
        }
        19 -> {
            val t0 = (p1) as CheckExistsResponse?
            val c0 = receiver
            ChangeSimStartUnauthorizedViewModel.onCheckExistsReceived(
                c0 as ChangeSimStartUnauthorizedViewModel,
                t0
            )
        }
        20 -> {
            val t0 = (p1) as Result<*>?
            val c0 = receiver
            (c0 as MNPDeliveryStatusFragment).handleCancelPurchaseResult(
                t0 as Result<*>
            )
        }
        21 -> {
            // Here p1 is an Int, not a response object, and it is forwarded to
            // onCheckExistsReceived with the view model.
            val t0 = (p1) as Int
            val c0 = receiver
            MNPOrderContentV2ViewModel.onCheckExistsReceived(
                c0 as MNPOrderContentV2ViewModel,
                t0
            )
        }
        22 -> {
            val t0 = (p1) as Throwable
            val c0 = receiver
            MNPOtpViewModel.onCheckExistsError(
                c0 as MNPOtpViewModel,
                t0
            )
        }
        23 -> {
            p1 as String
            val c0 = receiver
            // p1 is only type-checked. Single.just captures the value isMNPAuthExists returns
            // while invoke runs, not when the Single is subscribed.
            Single.just(
                (c0 as MnpDependencies).authDao.isMNPAuthExists()
            )
        }
        24 -> {
            val t0 = (p1) as ByteArray
            val c0 = receiver
            // getById(0) and getByPurpose supply the two halves of the pair. zip waits for both
            // lookups, and an error from either fails the stream before sendConfirmationMethod is
            // called.
            val getObteTecAuthData = (c0 as NumberPurchaseUseCase).numberDao.getById(0)
            val idData = (c0 as NumberPurchaseUseCase).idDataDao.getByPurpose("purposeObteTecUnAuthorized")
            val getIDData = Single.zip(
                getObteTecAuthData,
                idData
            ) { t1, t2 -> Pair(t1, t2) }
            // flatMap sends the byte array together with the zipped pair, so the returned Single
            // emits only after both lookups succeed.
            getIDData.flatMap {
                (c0 as NumberPurchaseUseCase).sendConfirmationMethod(
                    t0,
                    it
                )
            }
        }
        25 -> {
            val t0 = (p1) as Event<Pair<Long, String>>?
            val c0 = receiver
            // Only unhandled content starts a game; first and second fill GameInitModel in that
            // order, and the branch returns initGame's result, or null when nothing was started.
            t0?.getContentIfNotHandled()?.let {
                ((c0) as TelneRoViewModel).gameRepository.initGame(
                    GameInitModel(
                        it.first,
                        it.second
                    )
                )
            }
        }
        26 -> {
            val t0 = (p1) as Resource<*>
            val c0 = receiver
            // Each known status sets the save button and progress bar together: LOADING disables
            // the button and shows progress, while ERROR and SUCCESS enable it and hide progress;
            // any other status throws NoWhenBranchMatchedException.
            when (t0.status) {
                Status.LOADING -> {
                    (c0 as AccountRenameFragment).binding.btnSave.isEnabled = false
                    (c0 as AccountRenameFragment).binding.progressBar.isVisible = true
                }
                Status.ERROR -> {
                    (c0 as AccountRenameFragment).binding.btnSave.isEnabled = true
                    (c0 as AccountRenameFragment).binding.progressBar.isVisible = false
                }
                Status.SUCCESS -> {
                    (c0 as AccountRenameFragment).binding.btnSave.isEnabled = true
                    (c0 as AccountRenameFragment).binding.progressBar.isVisible = false
                    // The host activity gets RESULT_OK with an empty Intent and finishes only when
                    // the success data is non-null; a detached fragment skips both calls.
                    if ((t0.data as RawResponse?) != null) {
                        val intent = Intent()
                        (c0 as AccountRenameFragment).activity?.setResult(Activity.RESULT_OK, intent)
                        (c0 as AccountRenameFragment).activity?.finish()
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        else -> {
            // Every caseId outside 0 to 26, negative values included, ends here and passes the
            // boolean loading flag and the fragment's binding to setLoadingState.
            val t0 = (p1) as Boolean
            val c0 = receiver
            DorteDorHistoryDetailsFragment.setLoadingState(
                (c0 as DorteDorHistoryDetailsFragment).binding,
                t0
            )
            Unit
        }
    }
    
}
