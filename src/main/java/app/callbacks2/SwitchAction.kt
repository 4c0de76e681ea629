/*
 * Runs one of twenty actions picked by kind, casting the untyped target to whatever that branch
 * needs. A wrong pairing of kind and target only fails when invoked. Some branches act and return
 * Unit: they dismiss, finish, launch, log, notify or close. Others return a value: an
 * identification string, WebArgs, SharedPreferences, a hot shared flow, a new component or the
 * current int state. Kinds 1, 5, 13 and 14 pass on whatever the called method returns. Any kind
 * outside 0 to 18 falls through to the back-stack fragment branch.
 */
package app.callbacks2

import androidx.compose.runtime.MutableIntState
import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.viewModelScope
import backstack.BackStackFragment
import chatnotify.ChatNotifier
import chatusers.ChatUserProducer
import chatusers.ChatUserSource
import com.talvotra.model.Message
import component.HostedComponent
import componentcontext.ComponentContexts
import componenthost.ComponentHostFragment
import contract.ScreenContract
import coil.decode.SvgDecoder
import dialog.ListDialogFragment
import feature.FeatureComponent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import lifecyclehost.LifecycleHost
import lifecyclehost.LifecycleHostObserver
import logging.Logger
import my.beeline.hub.data.preferences.service.ServiceAgreementPreferencesImpl
import androidx.fragment.app.Fragment
import my.beeline.hub.identification.selfservice.register.UserRegisterFragment
import my.beeline.hub.payment.status.PaymentStatusGooglePayFragment
import my.beeline.hub.sdd.Element
import my.beeline.hub.ui.web.WebArgs
import my.beeline.hub.ui.web.WebFragment
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2Fragment
import my.beeline.selfservice.ui.buynumber.qrscanner.QRScannerFragment
import screenvm.ScreenLoadTask
import screenvm.ScreenViewModel

class SwitchAction(
    val kind: Int,
    val target: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Never null: the getString default covers a missing or null value, and the elvis
            // covers a fragment with no arguments.
            0 -> (target as UserRegisterFragment).arguments?.getString(
                "IDENTIFICATION_ACTION",
                "IDENTIFICATION_LS_ROUTER"
            ) ?: "IDENTIFICATION_LS_ROUTER"

            1 -> (target as ListDialogFragment).dismiss()
            // coil-svg's SvgDecoder.decode body, merged here by R8: its source and options are
            // private to the library class, so the branch runs the library's own decode.
            2 -> kotlinx.coroutines.runBlocking { (target as SvgDecoder).decode() }

            3 -> {
                val bundle = (target as WebFragment).requireArguments()
                // The typed getParcelable overload exists from API 33. Older versions use the
                // untyped call with a safe cast, so a value of the wrong type becomes null there
                // too.
                val args = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("ARGS", WebArgs::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("ARGS") as? WebArgs
                }
                // Throws IllegalArgumentException when ARGS is missing or is not a WebArgs.
                requireNotNull(args)
            }
            4 -> {
                val host = target as LifecycleHost
                host.lifecycle.a(LifecycleHostObserver(host))
                Unit
            }
            // Finishes the whole hosting activity, not just this fragment.
            5 -> (target as PaymentStatusGooglePayFragment).requireActivity().finish()
            6 -> {
                (target as (Any?) -> Any?).invoke(ScreenContract.Event.Confirm)
                Unit
            }
            7 -> {
                Logger.debug("SPACER_LOG: ${target as Element}")
                Unit
            }
            8 -> {
                // The safe call means nothing is sent when no listener is registered.
                ChatNotifier.listener?.onChatUser((target as Message).chatUser)
                Unit
            }

            9 -> (target as MutableIntState).intValue
            // Each invocation builds a new component from the lazily resolved factory. Its context
            // is bound to this fragment and to the activity's back-press dispatcher.
            10 -> {
                val fragment = target as ComponentHostFragment
                ((fragment.componentFactory as Lazy<*>).value as HostedComponent.Factory)
                    .create(ComponentContexts.forFragment(fragment, fragment.requireActivity().onBackPressedDispatcher))
            }
            11 -> {
                (target as FeatureComponent).store.navigation.close()
                Unit
            }
            // ServiceAgreementPreferencesImpl's prefs lazy: the agreements file, opened on first use.
            12 -> (target as Context).getSharedPreferences(ServiceAgreementPreferencesImpl.SERVICE_AGREEMENTS_PREFERENCES, Context.MODE_PRIVATE)
            13 -> OrderContentV2Fragment.createViewModelParams(target as OrderContentV2Fragment)
            14 -> (target as QRScannerFragment).stopQrPreview()
            // Each invocation creates a new upstream. Eagerly sharing in GlobalScope starts
            // collecting at once and never stops. With a replay of 0, a late subscriber misses
            // users emitted before it subscribed.
            15 -> callbackFlow(ChatUserProducer(target as ChatUserSource, null))
                .shareIn(GlobalScope, SharingStarted.Eagerly, 0)
            16 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            17 -> {
                val viewModel = target as ScreenViewModel
                // Launched in viewModelScope, so the load is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch(block = ScreenLoadTask(viewModel, null))
                Unit
            }
            // Gives the same result as kind 0, but for any Fragment, and here the fallback comes
            // from the elvis alone.
            18 -> (target as Fragment).let { fragment ->
                fragment.arguments?.getString("IDENTIFICATION_ACTION") ?: "IDENTIFICATION_LS_ROUTER"
            }

            else -> {
                (target as BackStackFragment).requireActivity().supportFragmentManager.U()
                Unit
            }
        }
    }
}
