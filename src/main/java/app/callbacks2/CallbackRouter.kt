/*
 * Forwards a one-argument callback to one of many handlers, chosen by the integer id given at
 * construction. Each handler casts the shared target and the argument to the types its branch
 * expects, then navigates, posts a state to an observable holder, updates UI state, or returns a
 * Single. Ids 4, 5 and 8 turn a Throwable into a failed Single through a repository's getError,
 * and id 21 returns a Single too. Branches that only touch the UI end in Unit. The id stays fixed
 * for the router's lifetime, so each instance always runs the same branch.
 */
package app.callbacks2

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import com.arkivanov.decompose.router.stack.push
import my.beeline.selfservice.data.repository.repackErrorMessage
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.content.ContextCompat
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import android.os.Bundle

import account.DeleteAccountViewModel


import app.balancetransfer.BalanceTransferFragment

import callbacks.ResultMapper

import changepin.PinOutput

import my.beeline.hub.utils.Event

import identification.DeliveryTypeInteractor
import my.beeline.selfservice.ui.identification.IdentificationViewModel


import app.ContactsFragment
import my.beeline.hub.data.models.velviVia.category.CategoryModel
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.feature.pin.feature.change.root.DefaultChangePinRootComponent
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.IdentificationEvent
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.otp.OTPEvent
import my.beeline.selfservice.ui.buynumber.esim.EsimViewModel
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.ready.VelveRiaV2Fragment
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterFragment
import my.beeline.selfservice.ui.changesim.authorized.userdatainfo.MapperAdapter
import my.beeline.selfservice.ui.changesim.old.otp.OTPActivity
import my.beeline.selfservice.ui.mnp.esim.MNPEsimActivationFragment
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPStatusLoaderFragment
import my.beeline.selfservice.ui.mnp.onlinesim.MNPOrderInfoViewModel
import my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel

import app.transfers.TransfersFragment

import my.beeline.hub.ui.dialog.PermissionDialogFactory


/**
 * Routes a single-argument callback to the handler selected by [callbackId];
 * [target] is the object that handler works on.
 */
class CallbackRouter(
    private val callbackId: Int,
    private val target: Any
) : (Any?) -> Any? {
    /**
     * A target or argument of the wrong type for the chosen id fails with ClassCastException. Any
     * id not matched below, including negative ones, falls through to the balance-transfer branch.
     */
    override fun invoke(p1: Any?): Any? {
        val arg = p1
        return when (callbackId) {
            // The target runs as a no-argument function only when focus is gained; a focus loss
            // does nothing, and the if without else yields Unit either way.
            0 -> (arg as androidx.compose.ui.focus.FocusState).let { focusState -> if (focusState.isFocused) (target as () -> Unit)() }
            1 -> (arg as PinOutput).let { resultData ->
                when (resultData) {
                    is PinOutput.Success -> {
                        // The new PIN travels inside the Confirm config, so the confirm screen
                        // pushed next can check the second entry against it. Any other PinOutput
                        // reaching this branch throws.
                        val confirmConfig = DefaultChangePinRootComponent.Config.Confirm(resultData.pin)
                        val navigation = (target as DefaultChangePinRootComponent).navigation
                        navigation.push(confirmConfig)
                        Unit
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> (target as TransfersFragment).onCategoryClick(arg as Event<CategoryModel>)
            3 -> (arg as TextLayoutResult).let { state ->
                val authEvents = state.lineCount
                (target as MutableIntState).intValue = authEvents
                // The number of laid-out lines is copied into the int state, so text that wraps
                // onto three lines sets intValue to 3.
                Unit
            }
            // The exception taken from the repository's getError result becomes the Single's
            // error, so subscribers see it rather than the raw Throwable. Ids 5 and 8 do the same
            // for the MNP and numbers repositories.
            4 -> Single.error<Any>((target as ChangeSimAuthorizedRepositoryImpl).getError<Nothing>(arg as Throwable).exception)
            5 -> Single.error<Any>((target as MnpRepositoryImpl).getError<Nothing>(arg as Throwable).exception)
            // kotlinx.serialization's own TripleSerializer descriptor lambda (elements "first",
            // "second", "third"); the class is library-internal, so its body is called.
            6 -> Class.forName("kotlinx.serialization.internal.TripleSerializer").let { serializer ->
                serializer.getDeclaredMethod("descriptor\$lambda\$0", serializer, ClassSerialDescriptorBuilder::class.java)
                    .apply { isAccessible = true }.invoke(null, target, arg as ClassSerialDescriptorBuilder)
            }
            // The permission dialog is only offered while the fragment is attached and
            // READ_CONTACTS is not granted, 0 being PERMISSION_GRANTED. A detached fragment, whose
            // context is null, does nothing.
            7 -> (target as ContactsFragment).let { fragment ->
                val context = fragment.context
                if (context != null && ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") != 0) {
                    PermissionDialogFactory.getPermissionDialog(fragment.requestPermissionLauncher, fragment.requireActivity(), "android.permission.READ_CONTACTS")
                }
                Unit
            }
            8 -> Single.error<Any>((target as NumbersRepositoryImpl).getError<Nothing>(arg as Throwable).exception)
            // The failure is wrapped as an error Result before it reaches the view model.
            9 -> (target as EsimViewModel).setSendIsEsimSupportedResult(Result.error(arg as Throwable))
            // The argument is ignored; the order info only switches to a loading state. Id 18 does
            // the same for the ICCID result.
            10 -> (target as NumberPurchaseOrderInfoViewModel).orderInfo.postValue(Result.loading())
            // cancelOrder's success: the cancel result is posted as a successful Result.
            11 -> (target as OrderContentV2ViewModel).sharedResult.postValue(Result.success(arg as CancelOperation))
            12 -> {
                // A price plan tapped in the list: the fragment's own arguments get the plan id
                // and go on to the plan screen.
                val fragment = target as VelveRiaV2Fragment
                // The analytics event is sent before navigating, so it is recorded even if
                // navigation fails.
                fragment.selfServiceAnalytics.buyNumber("Просмотр_определенного_ТП")
                // If the fragment has no arguments, the id is not stored and navigation gets a
                // null bundle.
                fragment.arguments?.putString("pricePlanListId", arg as String)
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                    .navigate(my.beeline.selfservice.R.id.pricePlanScreenV2, fragment.arguments)
            }
            13 -> (target as UserDataRegisterFragment).navigateToSmartSimStart(arg as IdData)
            14 -> {
                // The OTP check's events; a success closes the activity with RESULT_OK.
                val activity = target as OTPActivity
                when (val event = arg as OTPEvent) {
                    is OTPEvent.Progress -> activity.showProgress(event.inProgress)
                    is OTPEvent.Result -> {
                        // Progress is hidden first, so both the success and the failure paths
                        // start with the spinner gone.
                        activity.showProgress(false)
                        // A null response counts as a failure.
                        if (event.response?.success == true) {
                            activity.analytics.navigator.track(app.analytics8.Event("verify_otp_success", emptyMap()))
                            activity.finishWithSuccess()
                        } else {
                            activity.analytics.navigator.track(app.analytics8.Event("verify_otp_fail", emptyMap()))
                            activity.showError(event.response?.message)
                        }
                    }
                    is OTPEvent.Error -> activity.showError(event.message)
                }
                Unit
            }
            // The activation result code is passed on unchanged for tracking.
            15 -> (arg as Int).let { resultCode -> (target as MNPEsimActivationFragment).trackResultCode(resultCode) }
            // The Throwable's message is repacked before the error Result is posted to the loader
            // result.
            16 -> (target as MNPLoaderViewModel).loaderResult().postValue(Result.error(repackErrorMessage(arg as Throwable)))
            17 -> {
                // The MNP status loader's result: a message screen replaces the loader with the
                // retry screen; an error offers retry (the status check again) or back; EMPTY goes back.
                val fragment = target as MNPStatusLoaderFragment
                // A null result gives a null status and lands in the empty else branch, so nothing
                // happens.
                val result = arg as Result<*>?
                when (result?.status) {
                    my.beeline.selfservice.entity.Status.MESSAGE_SCREEN -> {
                        val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                        // The loader is popped before the retry screen is pushed, so going back
                        // from the retry screen skips the loader.
                        navController.popBackStack()
                        navController.navigate(
                            my.beeline.selfservice.R.id.retryScreen,
                            Bundle().apply { putParcelable("screenContent", result.messageScreen) }
                        )
                    }
                    my.beeline.selfservice.entity.Status.ERROR -> fragment.showErrorWithRetry(
                        fragment.getExceptionMessage(result.error),
                        { fragment.viewModel.checkMnpOperationStatus() },
                        { fragment.goBack() },
                        false
                    )
                    // An EMPTY status leaves the loader screen without showing anything.
                    my.beeline.selfservice.entity.Status.EMPTY -> fragment.goBack()
                    else -> {}
                }
                Unit
            }
            18 -> (target as MNPOrderInfoViewModel).iccidSendResult.postValue(Result.loading())
            19 -> (target as MNPOtpViewModel).nonBeelineOTPVerifyResult.postValue(Result.messageScreen(arg as MessageScreen))
            20 -> (arg as Throwable).let { error ->
                val viewModel = target as IdentificationViewModel
                // The step is reset to identification before progress is turned off and the error
                // is sent with the Throwable's localized message.
                viewModel.step = "IDENTIFICATION"
                viewModel.events.e(IdentificationEvent.Progress(false))
                viewModel.events.e(IdentificationEvent.Error(error.localizedMessage))
            }.let { Unit }
            21 -> (arg as MessageScreen).let { message ->
                val actions = message.actions
                // Only a message with at least one action pointing to the delivery-type address
                // counts; null or empty actions give false.
                val hasLink = actions != null && actions.isNotEmpty() && actions.any { it.url == "https://bee.gg/delivery-type" }
                if (hasLink) {
                    // When the link is present, the ESIM delivery type is saved and the
                    // repository's Single goes through Te.j with the mappers. Otherwise the
                    // message is returned at once, paired with null, and the repository is never
                    // called.
                    val single = (target as DeliveryTypeInteractor).repository.saveSelectedDeliveryType("ESIM")
                    Te.j(single, MapperAdapter(4, ResultMapper(13)))
                } else {
                    Single.just(Pair(message, null))
                }
            }
            // The phone number comes from the view model's user, the string argument is passed as
            // the second parameter, and the call's result is returned as is.
            22 -> (target as DeleteAccountViewModel).accountRepository.deleteAccount((target as DeleteAccountViewModel).user.phoneNumber, arg as String)
            else -> (target as BalanceTransferFragment).let { user ->
                val balanceTransfer = arg as Pair<*, *>
                // The pair's first and second values fill the translated format in order, so a
                // pair of 500 and 1000 fills the first placeholder with 500 and the second with
                // 1000.
                user.binding.tvAvailableTransfer.text = user.translator.translate("balance_transfer_available_format").format(balanceTransfer.first, balanceTransfer.second)
                Unit
            }
        }
    }
}
