/*
 * Runs one of thirteen small actions chosen by kind on the object held in target, and returns that
 * action's result. The invoker keeps no state of its own: each call reads kind, casts target to
 * the type that branch expects, and acts on it. A target of the wrong type makes the cast throw
 * ClassCastException. Any kind outside 0 to 11 falls to the last branch, which expects an
 * OrderStatusFragment.
 */
package app.di.modules

import androidx.compose.runtime.MutableState
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import app.lambda.ScaleConstants
import app.unit.Dimension
import app.util.MathUtils
import my.beeline.hub.ui.borrowmoney.RechargeMethodDialog
import com.arkivanov.decompose.defaultComponentContext
import my.beeline.hub.ui.weldetec.changecontact.withoutOtp.ChangeContactInfoWithoutOtpFragment
import messenger.chat.MessengerChatCallbacks
import mobileid.login.LoginFragment
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.feature.partners.impl.webview.navController
import my.beeline.hub.ui.beeline_pay_services.transport.status.TransportStatusActivity
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryFragment
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimWebFragment
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2Fragment
import my.beeline.selfservice.ui.order.OrderStatusFragment
import org.koin.core.parameter.parametersOf
import settings.content.NewSettingsFragment

/**
 * Zero-argument function whose behaviour is selected by [kind]; [target] is the object it acts on.
 */
class CaseInvoker(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> Dimension(
                MathUtils.lerp(
                    ScaleConstants.minValue,
                    ScaleConstants.maxValue,
                    (target as ScaleConstants.ScaleSource).fraction()
                )
            )
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<Boolean>
                // Flips the flag on every call, so true becomes false and a second call restores
                // true; Unit is returned because nothing useful comes out of the toggle.
                state.value = !state.value
                Unit
            }
            // onHelpClick runs before loadHistory, and the branch returns Unit rather than either
            // callback's result.
            2 -> (target as MessengerChatCallbacks).let { cb ->
                cb.onHelpClick()
                cb.loadHistory()
                Unit
            }
            // androidx.sqlite's private lazy-delegate body (the OpenHelper factory), by reflection.
            3 -> FrameworkSQLiteOpenHelper::class.java
                .getDeclaredMethod("lazyDelegate\$lambda\$0", FrameworkSQLiteOpenHelper::class.java)
                .apply { isAccessible = true }.invoke(null, target as FrameworkSQLiteOpenHelper)
            // The !! throws NullPointerException when the arguments have no "contactNumber"
            // string, rather than passing null on.
            4 -> parametersOf((target as ChangeContactInfoWithoutOtpFragment).requireArguments().getString("contactNumber")!!)
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // this branch must run while it is hosted.
            5 -> (target as NewSettingsFragment).componentFactory.create(target.defaultComponentContext(target.requireActivity().onBackPressedDispatcher))
            // Yields null when the intent has no "INTENT_TRANSPORT_FORM" extra.
            6 -> (target as TransportStatusActivity).intent.getParcelableExtra<TransportFormModel>("INTENT_TRANSPORT_FORM")
            7 -> (target as LoginFragment).factory.create(target.defaultComponentContext(target.requireActivity().onBackPressedDispatcher))
            // orEmpty turns both missing arguments and a missing key into an empty string.
            8 -> (target as RechargeMethodDialog).arguments?.getString("FIXED_INTERNET_ACCOUNT")
                .orEmpty()

            // Returns the Boolean from popBackStack, which is false when nothing could be popped.
            9 -> navController(target as FreeNPBiometryFragment).popBackStack()
            10 -> (target as PaymentSmartSimWebFragment).retryFetchPaymentWebPage()
            11 -> MNPOrderContentV2Fragment.createLazyValue(target as MNPOrderContentV2Fragment)
            else -> parametersOf((target as OrderStatusFragment).arguments)
        }
    }
}
