/*
 * Packs many unrelated one-argument callbacks into one Function1: the constructor fixes an integer
 * selector and a captured receiver, and invoke casts both the argument and that receiver to the
 * types its branch expects before calling into view models, fragments, repositories, navigation or
 * LiveData. No cast is checked first, so each kind must be created with a target and later given
 * an argument of matching types, or invoke throws ClassCastException. Branches that compute
 * something (a mapped state, a Single, a DAO result) return it, while the rest end by returning
 * Unit. Any selector outside 0 to 28 runs the last branch.
 */
package app.dispatch

import androidx.navigation.navOptions
import com.arkivanov.decompose.router.stack.push
import my.beeline.selfservice.entity.DeliveryType
import io.reactivex.Single
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavHostController
import androidx.sqlite.db.SupportSQLiteDatabase
import accountdialog.AccountsDialogLauncher
import app.screens3.DashboardEvent
import app.analytics8.Event as AnalyticsEvent
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import ui.screen.wrappers.ComposableSingletons
import ui.screen.wrappers.LambdaAdapter
import app.config3.OdpConfig
import app.callbacks6.SubscriptionsViewModel
import app.subscriptions2.TransactionDetailScreen
import app.lifecycle3.ErrorReporter
import my.beeline.hub.utils.Event
import syritro.ProblemType
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcConstructorState
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcPricePlanConstructorViewModel
import my.beeline.hub.ui.weldetec.constructor.fmc.HomeInternetItem
import my.beeline.hub.ui.weldetec.constructor.fmc.HomeTvItem
import my.beeline.hub.ui.weldetec.constructor.fmc.MobileConnectionItem
import my.beeline.hub.ui.weldetec.constructor.fmc.Step
import loading.LoadEvent
import logging.AppLogger
import app.header.ui.SimplyMainFragment
import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.data.RequestCodeEnums
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.details.TransactionItem
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.models.settings.Language
import my.beeline.hub.feature.elmetix.ObbeFenView
import my.beeline.hub.feature.header.api.HeaderComponent.AccountsState
import my.beeline.hub.feature.pin.feature.create.root.DefaultCreatePinRootComponent
import my.beeline.hub.feature.pin.feature.create.root.DefaultCreatePinRootComponent.Config.Confirm as ConfirmConfig
import my.beeline.hub.ui.velviViaServices.transport.ticket.TicketFragment
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsFragment2
import my.beeline.hub.ui.web.WebFragment
import my.beeline.selfservice.data.CacheDao_Impl
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.data.repository.repackErrorMessage
import my.beeline.selfservice.ui.buynumber.numbers.NumbersEvent
import my.beeline.selfservice.ui.buynumber.numbers.NumbersFragment
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataInfoBuyNumberFragment
import my.beeline.selfservice.ui.changesim.message.CSMessage
import my.beeline.selfservice.ui.deliveryform.DeliveryFormBaseViewModel
import my.beeline.selfservice.ui.face.ResultMessage
import my.beeline.selfservice.ui.mnp.deliverytypes.MNPDeliveryTypesViewModel
import my.beeline.selfservice.ui.mnp.esim.MNPEsimViewModel
import network.ApiResponse
import my.beeline.hub.ui.dialog.PermissionDialogFactory
import app.permission.PermissionUtils
import pin3.PinConfirmation
import servicestatus.ReceiptPresenter
import settings.content.DefaultSettingsComponent
import settings.content.changeLanguage
import kotlinx.coroutines.launch
import app.disposables.DataState
import app.callbacks2.UtilityHelpers
import kotlin.NoWhenBranchMatchedException

// Single-argument callback that runs the handler selected by [kind] against [target].
class SwitchedLambda(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
        /**
         * The result is Unit unless a branch returns early, so callers that use the value, such as
         * a state mapper or an Rx chain, depend on that branch's own return.
         */
        override fun invoke(p1: Any?): Any? {
            val b1 = target
            when (kind) {
                0 -> {
                    // Whatever DataState arrives, loadingState receives true, and postValue lets
                    // this run off the main thread.
                    p1 as DataState
                    (b1 as FileSharingViewModel).loadingState.postValue(true)
                }
                1 -> {
                    val action = p1 as TransactionItem
                    val viewModel = b1 as SubscriptionsViewModel
                    // The selection is stored in the repository first, then the detail screen is
                    // opened with the title, where a null title becomes an empty string.
                    viewModel.subscriptionsRepository.selectDetail(action)
                    viewModel.resources.navigateTo(TransactionDetailScreen(action.title.orEmpty()))
                }
                2 -> {
                    val event = p1 as Event<*>
                    // A null content skips the whole branch, so nothing is logged or loaded.
                    val uri = event.getContentIfNotHandled() as Uri?
                    if (uri != null) {
                        AppLogger.d("open url=$uri")
                        val webFragment = b1 as WebFragment
                        webFragment.onOpenUrl(uri)
                        val url = uri.toString()
                        val postParams = webFragment.args.params
                        fun expectedEndpoint(uri: Uri) = uri.run { "$scheme://$host/$path" }
                        // The POST body is sent only when the opened URL matches the fragment's
                        // argument URL, the method is exactly "POST" (case-sensitive) and params
                        // exist; every other case is a plain load.
                        if (
                            expectedEndpoint(url.toUri()) == expectedEndpoint(webFragment.args.url.toUri()) &&
                            "POST" == webFragment.args.method && postParams != null
                        ) {
                            val binding = webFragment.binding
                            // The mapper held in paramsMapper is cast, and toPostData turns the
                            // params into the byte body that postUrl requires.
                            val postData = (webFragment.paramsMapper.value as StubMapper).toPostData(postParams)
                            binding.webView.postUrl(url, postData)
                        } else {
                            val binding = webFragment.binding
                            webFragment.headerProvider()
                            // The plain load sends Channel: APP as an extra request header.
                            binding.webView.loadUrl(url, mapOf("Channel" to "APP"))
                        }
                    }
                }
                3 -> {
                    val errorMessage = p1 as String
                    // The raw message string is wrapped in LoadEvent.Error and passed to the
                    // captured function.
                    val error = LoadEvent.Error(errorMessage)
                    (b1 as (LoadEvent.Error) -> Unit).invoke(error)
                }
                4 -> {
                    val dialogState = p1 as AccountsState
                    val fragment = b1 as SimplyMainFragment
                    // requireActivity throws if the fragment is detached, so the accounts dialog
                    // can open only while an activity is present.
                    AccountsDialogLauncher.showAccountsDialog(fragment.requireActivity(), dialogState)
                }
                5 -> {
                    val orderResult = p1 as Resource<*>
                    val activity = b1 as OrderDialogActivity
                    // Each status first switches the order view, then acts: success forwards the
                    // response, error reports the exception, loading only shows the loader.
                    when (orderResult.status) {
                        Status.SUCCESS -> {
                            activity.orderStateView().showSuccess()
                            // If SUCCESS carries null data, invoke returns Unit right after
                            // showSuccess, so onOrderConnected is not called.
                            activity.onOrderConnected(orderResult.data as ConnectOrderResponse? ?: return Unit)
                        }
                        Status.ERROR -> {
                            // The exception goes to the error reporter together with the activity
                            // and the flag true.
                            activity.orderStateView().showError()
                            (activity.errorReporter.value as ErrorReporter).handle(activity, orderResult.exception!!, true)
                        }
                        Status.LOADING -> {
                            activity.orderStateView().showLoading()
                        }
                    }
                }
                6 -> {
                    val scope = p1 as n0.H_2
                    // The same call is made twice with scope, null and 3: first with
                    // ComposableSingletons.lambda, then with the captured ComposableLambda wrapped
                    // by LambdaAdapter using selector 0.
                    H6.a_2.b(scope, null, ComposableSingletons.lambda, 3)
                    val content = LambdaAdapter(0, b1 as ComposableLambda)
                    H6.a_2.b(scope, null, composableLambdaInstance(-1533378311, true, content), 3)
                }
                7 -> {
                    p1 as String?
                    if (p1 != null) {
                        // A null string is dropped; otherwise the text and the presenter's
                        // textTarget go to postWrappedValue.
                        UtilityHelpers.postWrappedValue(p1, (b1 as ReceiptPresenter).textTarget)
                    }
                }
                8 -> {
                    val store = p1 as FmcConstructorState.Success
                    // Returns a new Success state with its items rebuilt: [internet, mobile, tv]
                    // becomes [internet unchanged, mobile at Step.EDIT, tv at Step.WAIT]. Any
                    // other item type throws NoWhenBranchMatchedException.
                    return store.copy(items = store.items.map { item ->
                        b1 as FmcPricePlanConstructorViewModel
                        when (item) {
                            is HomeInternetItem -> item
                            is MobileConnectionItem -> item.copy(step = Step.EDIT)
                            is HomeTvItem -> item.copy(step = Step.WAIT)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    })
                }
                9 -> {
                    val type = p1 as ProblemType
                    val builder = b1 as NavHostController
                    // Every problem type navigates after popping to recommendations, which stays
                    // on the stack because popUpTo is not inclusive here: both blocking types go
                    // to block, the two active types go to orders, and all others go to problem.
                    when (type) {
                        ProblemType.NEGATIVE_BALANCE -> {
                            builder.navigate("block",
                                navOptions { popUpTo("recommendations") })
                        }
                        ProblemType.LOGIN_BLOCKED -> {
                            builder.navigate("block",
                                navOptions { popUpTo("recommendations") })
                        }
                        ProblemType.ACTIVE_IMS, ProblemType.ACTIVE_CASES -> {
                            builder.navigate("orders",
                                navOptions { popUpTo("recommendations") })
                        }
                        else -> {
                            builder.navigate("problem",
                                navOptions { popUpTo("recommendations") })
                        }
                    }
                }
                10 -> {
                    val output = p1 as PinConfirmation
                    // Only Confirm is accepted and any other output throws; its pin goes into the
                    // Confirm config that is pushed on top of the stack.
                    if (output !is PinConfirmation.Confirm) {
                        throw NoWhenBranchMatchedException()
                    }
                    val component = b1 as DefaultCreatePinRootComponent
                    component.navigation.push(
                        ConfirmConfig(output.pin),
                    )
                }
                11 -> {
                    val language = p1 as Language
                    val viewModel = (b1 as DefaultSettingsComponent).viewModel
                    // A null language code stores "ru", and the preference is written
                    // synchronously before the coroutine runs changeLanguage.
                    viewModel.preferences.appLanguage = language.code ?: "ru"
                    viewModel.scope.launch { viewModel.changeLanguage(language) }
                }
                12 -> {
                    p1 as Event<*>
                    val fragment = b1 as TicketFragment
                    val context = fragment.requireContext()
                    // While the storage write permission is ungranted, the permission dialog is
                    // requested with the fragment's launcher instead; the PDF load runs only once
                    // nothing remains ungranted.
                    if (PermissionUtils.getUngrantedPermissions(context, "android.permission.WRITE_EXTERNAL_STORAGE").isNotEmpty()) {
                        PermissionDialogFactory.getPermissionDialog(fragment.permissionLauncher, fragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")
                    } else {
                        // The pay and confirm models of the first two kinds load with true and the
                        // SMS model loads with false; a null model does nothing and any other type
                        // throws.
                        when (fragment.transportFormModel) {
                            is TransportFormModel.InnoforcePayTransportModel -> fragment.viewModel.startLoadingTicketPdf(isInnoforce = true)
                            is TransportFormModel.InnoforceConfirmModel -> fragment.viewModel.startLoadingTicketPdf(isInnoforce = true)
                            is TransportFormModel.TolemPayTransportModel -> fragment.viewModel.startLoadingTicketPdf(true)
                            is TransportFormModel.TolemPayConfirmModel -> fragment.viewModel.startLoadingTicketPdf(true)
                            is TransportFormModel.SMSAndOnayPayTransportModel -> fragment.viewModel.startLoadingTicketPdf(false)
                            null -> Unit
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                13 -> {
                    // The repository is passed explicitly to its mapResponse helper, and that
                    // result is returned unchanged.
                    return ChangeSimAuthorizedRepositoryImpl.mapResponse(b1 as ChangeSimAuthorizedRepositoryImpl, p1 as ApiResponse)
                }
                14 -> {
                    // Turns the failure into a failed Single holding the exception that getError
                    // derives from the throwable, so downstream receives that error rather than
                    // the raw one.
                    return Single.error<Any>((b1 as MnpRepositoryImpl).getError<Nothing>(p1 as Throwable).exception)
                }
                15 -> {
                    val event = p1 as Event<*>
                    // A handled or absent amount returns Unit at once, before any analytics are
                    // logged.
                    val amount = event.getContentIfNotHandled() as Int? ?: return Unit
                    val fragment = b1 as PricePlanDetailsFragment2
                    fragment.screenNavigator.logEvent(AnalyticsEvent(DashboardEvent.offerTopup.id))
                    // The ?. chain leaves account null when offerData, action or account is
                    // missing.
                    val account = fragment.offerData?.action?.account
                    val intent = Intent().apply {
                        putExtra("KEY_TOP_UP_CONFLICT_AMOUNT", amount)
                        putExtra("KEY_ACCOUNT", account)
                        // The payment activity is addressed by class-name string inside
                        // OdpConfig.applicationId rather than by a class reference.
                        setClassName(OdpConfig.applicationId, "my.beeline.hub.payment.PaymentActivity")
                    }
                    // The outcome returns to this fragment under the PAYMENT_CONFIRM request id.
                    fragment.startActivityForResult(intent, RequestCodeEnums.PAYMENT_CONFIRM.id)
                }
                16 -> {
                    // The boolean is passed straight to setRefreshing.
                    val isTvStick = p1 as Boolean
                    (b1 as ObbeFenView).setRefreshing(isTvStick)
                }
                17 -> {
                    // The account request's success: the response is posted as a successful Resource.
                    @Suppress("UNCHECKED_CAST")
                    (b1 as MutableLiveData<Resource<Any?>>).postValue(Resource.success(p1))
                    return Unit
                }
                18 -> {
                    // The captured string is the statement run against the given database, and
                    // runStatement's result is returned.
                    return CacheDao_Impl.runStatement(b1 as String, p1 as SupportSQLiteDatabase)
                }
                19 -> {
                    // Same conversion as the MNP branch, using the numbers repository's getError.
                    return Single.error<Any>((b1 as NumbersRepositoryImpl).getError<Nothing>(p1 as Throwable).exception)
                }
                20 -> {
                    // The fragment is passed explicitly to the handler together with the event,
                    // and its result is returned.
                    return NumbersFragment.handleEvent(b1 as NumbersFragment, p1 as NumbersEvent)
                }
                21 -> {
                    // The loaded list and the view model go to onNumbersLoaded, and its result
                    // becomes the callback's result.
                    return NumbersViewModel.onNumbersLoaded(b1 as NumbersViewModel, p1 as List<Nothing>)
                }
                22 -> {
                    // The state change is delegated with the view model passed explicitly.
                    return OrderContentV2ViewModel.onStateChanged(b1 as OrderContentV2ViewModel, p1 as DataState)
                }
                23 -> {
                    // postValue returns Unit, so the message screen result is posted and Unit is
                    // returned.
                    return (b1 as NumberPurchaseLoaderViewModel).loaderResult().postValue(Result.messageScreen(p1 as MessageScreen))
                }
                24 -> {
                    // The shown ID data confirmed: kept for the retries, then the purchase starts.
                    val fragment = b1 as UserDataInfoBuyNumberFragment
                    val idData = p1 as IdData
                    fragment.data = idData
                    fragment.numberPurchaseAnalytics.numberPurchaseDataConfirm()
                    fragment.viewModel.loginAndStartProcessToBuyNumber(idData)
                    return Unit
                }
                25 -> {
                    // The SIM replacement status poll: a message screen swaps this screen for
                    // csBaseFragment carrying the new content.
                    val result = p1 as Result<*>?
                    if (result?.status == my.beeline.selfservice.entity.Status.MESSAGE_SCREEN) {
                        // findNavController needs CSMessage attached to a navigation host; popping
                        // first removes this screen before csBaseFragment is opened.
                        val navController = androidx.navigation.fragment.NavHostFragment.findNavController(b1 as CSMessage)
                        navController.popBackStack()
                        navController.navigate(my.beeline.selfservice.R.id.csBaseFragment, android.os.Bundle().apply {
                            putParcelable("screenContent", result.messageScreen)
                        })
                    }
                    return Unit
                }
                26 -> {
                    // getNecessaryData's failure: the repacked error is posted as the loading result.
                    (b1 as DeliveryFormBaseViewModel).necessaryDataLoadingResult.postValue(Result.error(repackErrorMessage(p1 as Throwable)))
                    return Unit
                }
                27 -> {
                    // The verification result's action (the button's ActionButton is not read):
                    // on to the add-email screen, and the flow's activity is finished.
                    p1 as ActionButton
                    val fragment = b1 as ResultMessage
                    fragment.router.navigateTo(app.changeemail.message.AddEmailScreen())
                    // Finishing the activity right after navigateTo ends the whole flow hosted by
                    // that activity.
                    fragment.requireActivity().finish()
                    return Unit
                }
                28 -> {
                    // The delivery types list is wrapped in a success Result and posted, and
                    // postValue's Unit is returned.
                    return (b1 as MNPDeliveryTypesViewModel).deliveryTypes().postValue(Result.success(p1 as List<DeliveryType>))
                }
                else -> {
                    // Reached for kind 28's successor and for every value outside 0 to 28,
                    // including negatives, which all treat target as MNPEsimViewModel.
                    return MNPEsimViewModel.onStateChanged(b1 as MNPEsimViewModel, p1 as DataState)
                }
            }
            // Only branches without their own return end here.
            return Unit
        }
    }
