/*
 * Implements a no-argument function whose invoke dispatches on kind to one of 21 numbered branches
 * (0 to 20) or a fallback, each casting the single captured target to the type that branch expects
 * and calling into it. Side-effect branches return Unit, while others hand back the callee's
 * result, such as parsed arguments, a section or a count. A target whose type does not match its
 * kind fails with ClassCastException at the cast, before anything runs.
 */
package app.ui.actions

import android.os.Parcelable
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.room.C_2
import app.chat.StatusListener
import app.dashboard.DashboardAction
import app.sms.gms.ContactRepositoryFactory
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import feature.components.SettingsComponent2
import java.util.concurrent.Callable
import my.beeline.hub.core.biometry.ui.BiometryFragment
import my.beeline.hub.data.repository.velviVia.tolem.TolemRepositoryImpl
import my.beeline.hub.feature.rating.RatingDialog
import my.beeline.hub.feature.seb.SebRootActivity
import my.beeline.hub.menu.chat.ui.chat.ChatContainerFragmentArgs
import my.beeline.hub.menu.chat.ui.chat.ChatFragment
import my.beeline.hub.ui.dialog.implementation.CounterOfferBottomSheetDialog
import my.beeline.hub.ui.usages.PricePlanUsagesFragment
import my.beeline.selfservice.ui.buynumber.purchaseloader.PurchaseRetryLoaderFragment
import my.beeline.selfservice.ui.changesim.authorized.esim.ESimRecoveryFragment
import my.beeline.selfservice.ui.changesim.authorized.userdatainfo.CSAUserDataInfoFragment
import my.beeline.selfservice.ui.mnp.deliveryinfo.MNPDeliveryInfoViewModel
import my.beeline.selfservice.ui.mnp.esim.MNPEsimActivationFragment
import my.beeline.selfservice.ui.mnp.mnploader.MNPTokenTransformLoaderFragment
import androidx.navigation.NavController
import app.onboarding2.RootSection
import dialog.ListDialogFragment
import subscriptions.SubscriptionContract.SubscriptionUiState

// Runs one of several small actions, picked by kind, against the captured target.
class ActionRunner(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            1 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            2 -> {
                val fragment = target as CounterOfferBottomSheetDialog
                val listener = fragment.listener
                // The listener is optional: with none set, the offer selection is skipped, but the
                // dialog below is still dismissed.
                if (listener != null) {
                    listener.onOfferSelected((fragment.argsLazy.value as CounterOfferBottomSheetDialog.Args).id)
                }
                fragment.dismiss()
            }
            0 -> {
                val fragment = target as ListDialogFragment
                val companion = PricePlanUsagesFragment.Companion
                fragment.dismiss()
            }
            3 -> {
                (target as StatusListener).onStatusChanged("xmpp failure", false)
                Unit
            }
            4 -> {
                val dialog = target as SettingsComponent2
                dialog.onPushNotificationsToggle()
                Unit
            }
            5 -> {
                val controller = target as NavController
                @Suppress("UNCHECKED_CAST")
                controller.navigate("trafficCompensationSuccess", navOptions(ContactRepositoryFactory(4) as NavOptionsBuilder.() -> Unit))
                Unit
            }
            6 -> C_2.b(target as Callable<*>)
            7 -> TolemRepositoryImpl.readLanguage(target as TolemRepositoryImpl)
            8 -> {
                // The nullable cast lets a null target pass, making this branch a no-op that still
                // returns Unit.
                val webView = target as WebView?
                if (webView != null) {
                    webView.goBack()
                }
                Unit
            }
            9 -> {
                val dialog = target as RatingDialog
                val bundle = dialog.arguments
                // Returns the parsed rating arguments; a missing arguments bundle and a missing
                // args_rating entry both end in IllegalArgumentException.
                bundle?.getParcelable<RatingDialog.Args>("args_rating") ?: throw java.lang.IllegalArgumentException("Required value was null.")
            }
            10 -> {
                val dialog = target as BiometryFragment
                dialog.navigateBack()
                Unit
            }
            11 -> PurchaseRetryLoaderFragment.retryPurchase(target as PurchaseRetryLoaderFragment)
            12 -> (target as ESimRecoveryFragment).createActivationHelper()
            // The start-process error's retry.
            13 -> (target as CSAUserDataInfoFragment).viewModel.startProcess()
            14 -> MNPDeliveryInfoViewModel.runContactNumberCheck(target as MNPDeliveryInfoViewModel)
            // The certificate error's retry.
            15 -> (target as MNPEsimActivationFragment).viewModel.getEsimCertificate()
            // The token transform error's cancel.
            16 -> (target as MNPTokenTransformLoaderFragment).goBack()
            17 -> {
                // An absent ARGS entry throws IllegalArgumentException here, while a present value
                // of another Parcelable type fails at the cast on the next line with
                // ClassCastException.
                val oldArgs = ((target as ChatFragment)).requireArguments().getParcelable<Parcelable>("ARGS") ?: throw java.lang.IllegalArgumentException("Required value was null.")
                oldArgs as ChatContainerFragmentArgs
            }
            18 -> {
                val state = target as SubscriptionUiState
                // Returns the number of items rather than Unit.
                state.items.size
            }
            19 -> {
                val state = target as MutableState<Boolean>
                // Flips the stored boolean, so true becomes false and false becomes true; as a
                // Compose state write, it makes readers of this state recompose.
                state.value = !state.value
                Unit
            }
            // Falls back to RootSection.ROOT both when the extra is missing and when it holds
            // something other than a RootSection, since as? yields null in either case.
            20 -> (target as SebRootActivity).intent.getSerializableExtra("args") as? RootSection ?: RootSection.ROOT
            else -> {
                // Every kind not matched above, including negative values and values above 20,
                // lands here and sends the join-operator click to the target handler.
                val onAction = target as (DashboardAction) -> Unit
                onAction(DashboardAction.OnJoinOperatorClick)
                Unit
            }
        }
    }
}
