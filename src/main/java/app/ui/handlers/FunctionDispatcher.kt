/*
 * Packs many small callbacks into one function object. Kind picks a branch that casts target to
 * the matching type and then either returns a value (a Koin-resolved view model, Koin parameters,
 * intent arguments, a DAO or fragment arguments) or triggers an action and returns Unit. Kinds 0
 * to 14 are handled explicitly; any other kind treats target itself as a no-argument function,
 * calls it and returns Unit. A target of the wrong type for its kind fails with ClassCastException
 * at the cast.
 */
package app.ui.handlers

import android.os.Build
import android.os.Parcelable
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import my.beeline.hub.feature.buynumber.delivery.DeliveryComponentImpl
import my.beeline.hub.ui.dialog.DialogListener
import app.fullscreen.dialog.BannerDialog
import kotlinx.coroutines.launch
import my.beeline.hub.payment.web.PaymentWebActivity
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsFragment
import my.beeline.selfservice.data.DataBase_Impl
import my.beeline.selfservice.data.NumberDao_Impl
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.ui.buynumber.usercontact.UserContactFragment
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataInfoBuyNumberFragment
import my.beeline.selfservice.ui.changesim.authorized.loader.CSARetryLoaderFragment
import my.beeline.selfservice.ui.new_.welrenor.DynamicScreenFragment
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import orders.NavOptionsBlock
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import feature.components.ProfileComponent
import settings.content.DefaultSettingsComponent
import settings.content.logout
import my.beeline.hub.ui.beeline_pay_services.categories.quickactions.PaymentsQuickActionsViewModel

/** Function shared by several screens; [kind] selects what it does with [target]. */
class FunctionDispatcher(
    private val kind: Int,
    private val target: Any?
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            // The view model is resolved through Koin from the fragment.
            0 -> return (target as FavoritesFragment).get<PaymentsQuickActionsViewModel>()
            1 -> {
                (target as DeliveryComponentImpl).onStartProcessClicked()
                return Unit
            }
            // The child context is created under a fixed key and wrapped as Koin parameters, so
            // every call on the same parent asks for that same key.
            2 -> return parametersOf((target as ComponentContext).childContext("DefaultOpenJalleVioComponent"))
            3 -> {
                (target as (String) -> Any?).invoke("")
                return Unit
            }
            4 -> {
                // Both paths end in IllegalArgumentException when no Args are present. On older
                // versions, a parcelable of another type also becomes null through as? and throws
                // in the same way.
                val activity = target as PaymentWebActivity
                // From Android 13 arguments are read with the typed getParcelableExtra; older versions use the
                // deprecated untyped getParcelableExtra.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.intent.getParcelableExtra("args", PaymentWebActivity.Args::class.java)
                } else {
                    val parcelable = activity.intent.getParcelableExtra<Parcelable?>("args")
                    parcelable as? PaymentWebActivity.Args
                } ?: throw IllegalArgumentException("Args must not be null")
            }
            5 -> return (target as BannerDialog).requireActivity() as DialogListener
            6 -> {
                (target as ProfileComponent).onManageCardsClick()
                return Unit
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val navOptions = navOptions(NavOptionsBlock(5) as NavOptionsBuilder.() -> Unit)
                (target as NavController).navigate("orders", navOptions)
                return Unit
            }
            8 -> {
                val vm = (target as DefaultSettingsComponent).viewModel
                // logout runs in a coroutine on the view model's scope, so invoke returns Unit
                // before logout has finished.
                vm.scope.launch { vm.logout() }
                return Unit
            }
            9 -> return parametersOf((target as SolsaRixDetailsFragment).argsProvider.value)
            // The database's lazy number DAO.
            10 -> return NumberDao_Impl(target as DataBase_Impl)
            // The fragment method's result is returned as it is, even when that result is Unit.
            11 -> return (target as UserContactFragment).retrySend()
            12 -> return (target as UserDataInfoBuyNumberFragment).provideParameters()
            13 -> return (target as CSARetryLoaderFragment).retryAction()
            // The fragment's lazy screenContent: the screen read from its arguments.
            14 -> return (target as DynamicScreenFragment).arguments?.getParcelable<ScreensDto>("screenContent")
        }
        (target as () -> Any?).invoke()
        // This is reached only when kind matches none of the branches above, since each of them
        // returns; the fallback's own result is discarded.
        return Unit
    }
}
