/*
 * Routes one incoming value to a handler picked by the integer type fixed at construction, casting
 * both the value and the stored target to whatever that handler expects. The object works as a
 * one-argument function and as a LiveData observer, and onChanged forwards to invoke so both paths
 * share one dispatch. Codes 0 to 14 each have a branch, and any other code treats the target as a
 * TelneRoTicketDetailViewModel and requests a win. The result is whatever the branch produced,
 * such as Unit, a Single for code 13 or a LiveData for the fallback.
 */
package app.callbacks5

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.callbacks2.DispatchingCallback
import app.callbacks2.ValueCallback2
import my.beeline.hub.ui.dialog.implementation.FullscreenDialog
import app.designsystem.controls.CallbackAdapter
import my.beeline.hub.utils.Event
import app.selfservice.flow.FunctionAdapter
import app.selfservice.flow.NumberPurchaseUseCase
import app.jalvolor.TransportPaymentFragment
import app.ui.navigation.TelneRoTicketDetailViewModel
import my.beeline.hub.ui.auth.forgot_password.RestoreWayBottomSheet
import com.arkivanov.decompose.router.stack.push
import deliveryaddress.DeliveryAddressContract
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.data.models.auth.AccountInfo
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoRequestWinResponse
import my.beeline.hub.data.models.velviVia.qr.QrPayModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.feature.mnp.root.DefaultMNPComponent
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.hub.ui.auth.password_confirm.PasswordConfirmFragment
import my.beeline.hub.ui.qr.status.QrStatusActivity
import my.beeline.selfservice.entity.DocumentScanResult
import my.beeline.selfservice.entity.Optional
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryFragment
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel
import my.beeline.selfservice.ui.changesim.authorized.esim.ESimRecoveryFragment
import my.beeline.selfservice.ui.document.DocumentScannerViewModel
import my.beeline.selfservice.ui.mnp.deliveryinfo.MNPDeliveryInfoViewModel
import notification.NotificationFragment

/**
 * The type and target must be paired correctly when the object is built: a target or event of the
 * wrong class for the chosen branch fails with ClassCastException only when invoked.
 */
class MultiActionCallback(
    val type: Int,
    val target: Any
) : Function1<Any, Any>, Observer<Any> {

    // Also observed as a LiveData observer; the value goes through the same dispatch.
    override fun onChanged(value: Any) {
        invoke(value)
    }

    override fun invoke(event: Any): Any {
        return when (type) {
            0 -> onQrPayResult(event as Event<QrPayModel>)
            1 -> onUrlSelected(event as String)
            2 -> (target as TransportPaymentFragment).onRouteCountLoaded(event as Event<Int>)
            3 -> onRemove(event as BundleGroup)
            4 -> onAccountInfoLoaded(event as Event<AccountInfo>)
            5 -> {
                val key = event as String
                // Keys longer than 10 characters are dropped without calling the target; for
                // example "12345" (5 characters) is forwarded as the NUMBER field, while an
                // 11-character key changes nothing.
                if (key.length <= 10) {
                    (target as Function2<DeliveryAddressContract.AddressField, String, Unit>)(
                        DeliveryAddressContract.AddressField.NUMBER,
                        key
                    )
                }
                // The branch yields Unit whether or not the target was called.
                Unit
            }
            // Pushes a Message child onto the component's navigation stack.
            6 -> {
                (target as DefaultMNPComponent).stack.push(
                    DefaultMNPComponent.Child.Message(event as MessageScreen),
                )
                Unit
            }
            7 -> FreeNPBiometryFragment.handleFaceResult(target as FreeNPBiometryFragment, event as Result<DocumentScanResult>)
            8 -> NumberPurchaseLoaderViewModel.onPurchaseResult(
                target as NumberPurchaseLoaderViewModel,
                event as Optional<Unit>,
            )
            9 -> UserDataBuyNumberViewModel.mapSmartSimStartResult(
                target as UserDataBuyNumberViewModel,
                event as ServerDrivenDesignDto,
            )
            10 -> (target as ESimRecoveryFragment).showErrorSnackbar(
                event as String,
            )
            11 -> DocumentScannerViewModel.handleVerifyResult(
                target as DocumentScannerViewModel,
                event as DocumentScanResult,
            )
            12 -> MNPDeliveryInfoViewModel.handleDeliveryInfoError(
                target as MNPDeliveryInfoViewModel,
                event as Throwable,
            )
            // When sourceData holds an access token, the result is a login chain; otherwise the
            // dto is returned unchanged in a Single, with no login call.
            13 -> {
                val c = event as ServerDrivenDesignDto
                val token = (c.sourceData?.get("access-token"))
                if (token != null) {
                    // A missing account entry falls back to an empty string rather than stopping
                    // the login.
                    val account = (c.sourceData?.get("account")) ?: ""
                    val useCase = target as NumberPurchaseUseCase
                    val login = useCase.repository.loginWithToken(account, token)
                    val onLogin = CallbackAdapter(21, DispatchingCallback(useCase, 8, account))
                    // SingleDoOnSuccess runs onLogin with the login's success value and then
                    // passes that value on; on a login error onLogin is skipped.
                    val afterLogin = SingleDoOnSuccess(login, onLogin)
                    val toDto = FunctionAdapter(1, ValueCallback2(25, c))
                    // The login chain and an adapter built around the original dto are handed to
                    // Te.j, whose result becomes this branch's return value.
                    Te.j(afterLogin, toDto)
                } else {
                    Single.just(c)
                }
            }
            14 -> (target as NotificationFragment).onPageLoaded(event as Resource<*>)
            else -> onWinRequested(event as Event<*>)
        }

    }

    /**
     * The event itself is unused. With a betId, it returns the repository's win-request LiveData
     * for that id as a Long; without one, it returns a fresh MutableLiveData that holds no value.
     */
    private fun onWinRequested(event: Event<*>): MutableLiveData<Resource<TelneRoRequestWinResponse>> {
        val target = target as TelneRoTicketDetailViewModel
        val telneRoResultData = target.betId?.let { target.repository.requestWin(it.toLong()) }
            ?: MutableLiveData()
        return telneRoResultData
    }

    /**
     * Passes the chosen url to the dialog's listener, if one is set, and then closes the dialog.
     */
    private fun onUrlSelected(url: String) {
        val dialog = target as FullscreenDialog
        // The listener runs before dismiss, and resultSubmitted is set first so dismissal handling
        // sees a user choice.
        dialog.listener?.onResult(url)
        dialog.resultSubmitted = true
        dialog.dismiss()
    }

    private fun onQrPayResult(event: Event<QrPayModel>) {
        // A null from getContentIfNotHandled means no navigation happens.
        val qrPayModel = event.getContentIfNotHandled()
        if (qrPayModel != null) {
            val fragment = target as QrPayFragment
            val startIntent = QrStatusActivity.IntentFactory.createIntent(fragment.requireContext(), qrPayModel)
            // The status screen starts for a result with request code 1102, and the hosting
            // activity is then finished if the fragment is still attached to one.
            fragment.startActivityForResult(startIntent, 1102)
            val activity = fragment.activity
            if (activity != null) activity.finish()
        }
    }

    /**
     * Opens the restore-way sheet with the fragment's account and the loaded contact number and
     * email passed as the "account", "phone" and "email" arguments; null content shows nothing.
     */
    private fun onAccountInfoLoaded(event: Event<AccountInfo>) {
        val info = event.getContentIfNotHandled()
        if (info != null) {
            val fragment = target as PasswordConfirmFragment
            val bottomSheet = RestoreWayBottomSheet()
            val bundle = Bundle()
            bundle.putString("account", fragment.account)
            bundle.putString("phone", info.contactNumber)
            bundle.putString("email", info.email)
            bottomSheet.arguments = bundle
            bottomSheet.show(fragment.childFragmentManager, "RestoreWayBottomSheet")
        }
    }

    /**
     * Removes one element equal to the group; if none is present the collection is unchanged, and
     * the Boolean result is discarded so the branch returns Unit.
     */
    private fun onRemove(event: BundleGroup) {
        (target as MutableCollection<BundleGroup>).remove(event)
    }
}
