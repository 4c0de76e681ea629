/*
 * Packs many unrelated zero-argument callbacks into one class. The constructor's case number picks
 * a branch in invoke, and target is cast to whatever type that branch needs, so a case paired with
 * the wrong target fails with ClassCastException only when invoked. Each branch either returns a
 * looked-up value or runs a side effect and returns Unit. Any case outside 0 to 16 falls to the
 * else branch, which returns the Settings.Secure string stored under android_id, read through the
 * target's context.
 */
package app.ui.handlers

import com.arkivanov.decompose.ComponentContext
import org.koin.core.parameter.ParametersHolder
import com.arkivanov.decompose.childContext
import app.analytics8.Event as AnalyticsEvent
import android.os.Build
import android.os.Parcelable
import android.provider.Settings
import androidx.compose.runtime.MutableState
import dashboard.DashboardProvider
import my.beeline.hub.ui.beeline_pay_services.categories.quickactions.tutorial.PaymentsQuickActionsTutorialViewModel
import org.koin.android.ext.android.get
import app.device3.DeviceIdProvider
import my.beeline.hub.utils.Event
import my.beeline.hub.feature.buynumber.start.DefaultComponent
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsFragment
import my.beeline.selfservice.data.DataBase_Impl
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataInfoBuyNumberFragment
import my.beeline.selfservice.ui.changesim.authorized.valvono.CSAValvoNoFragment
import my.beeline.selfservice.ui.changesim.authorized.loader.CSARetryLoaderFragment
import my.beeline.selfservice.ui.changesim.old.ChangeSimActivity
import my.beeline.selfservice.ui.registration.RegistrationFormFragment
import news.NewsWebViewComponent
import screen.ScreenAction
import screen.ScreenViewModel

class DispatchingAction(val case: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        // Nothing is cached, so each invoke repeats its lookup or side effect.
        return when (case) {
            0 -> (target as FavoritesFragment).get<PaymentsQuickActionsTutorialViewModel>()
            1 -> {
                (target as ScreenViewModel).actionEvent.postValue(Event(ScreenAction.OPEN))
                Unit
            }
            2 -> {
                (target as DefaultComponent).onFinishedClicked()
                Unit
            }
            // The Koin parameters hold exactly one value, the child context created under the key
            // DefaultPaymentServicesComponent.
            3 -> ParametersHolder(
                arrayOf<Any?>((target as ComponentContext).childContext("DefaultPaymentServicesComponent")).toMutableList()
            )
            // Only ever writes false, so invoking it again changes nothing.
            4 -> {
                (target as MutableState<Boolean>).value = false
                Unit
            }
            5 -> {
                val component = target as NewsWebViewComponent
                val analytics = component.dependencies.analytics
                // The close is tracked, with an empty property map, before onClose runs.
                analytics.tracker.track(AnalyticsEvent("news_webview_closed", emptyMap()))
                component.onClose()
                Unit
            }
            6 -> {
                val arguments = (target as SolsaRixDetailsFragment).arguments
                val args: SolsaRixDetailsFragment.Args? = if (arguments != null) {
                    // From API 33 the class-checked getParcelable is used. Older versions use the
                    // untyped call with a safe cast, so a parcel of another type becomes null
                    // instead of throwing.
                    if (Build.VERSION.SDK_INT >= 33) {
                        arguments.getParcelable("args", SolsaRixDetailsFragment.Args::class.java)
                    } else {
                        arguments.getParcelable<Parcelable>("args") as? SolsaRixDetailsFragment.Args
                    }
                } else {
                    null
                }
                // Missing arguments, a missing key and a wrong type all end here with
                // IllegalArgumentException; otherwise the Args are the result.
                requireNotNull(args) { "FMC offer must not be null" }
            }
            7 -> (target as DashboardProvider).repository.dashboard
            8 -> (target as p0.b_2).j()
            // kotlinx.serialization's ObjectSerializer descriptor for kotlin.Unit: the library's
            // private lambda, by reflection.
            9 -> Class.forName("kotlinx.serialization.internal.ObjectSerializer").let { cls ->
                cls.getDeclaredMethod("descriptor_delegate\$lambda\$1", String::class.java, cls)
                    .apply { isAccessible = true }.invoke(null, "kotlin.Unit", target)
            }
            // Cases 10 to 16 pass the target to a static member of its own class and return what
            // that member gives.
            10 -> DataBase_Impl.createDao(target as DataBase_Impl)
            11 -> OrderContentV2ViewModel.provideValue(target as OrderContentV2ViewModel)
            12 -> UserDataInfoBuyNumberFragment.provideValue(target as UserDataInfoBuyNumberFragment)
            13 -> CSAValvoNoFragment.provideValue(target as CSAValvoNoFragment)
            14 -> CSARetryLoaderFragment.provideValue(target as CSARetryLoaderFragment)
            15 -> ChangeSimActivity.provideValue(target as ChangeSimActivity)
            16 -> RegistrationFormFragment.provideValue(target as RegistrationFormFragment)
            else -> Settings.Secure.getString(
                (target as DeviceIdProvider).context.contentResolver,
                "android_id"
            )
        }
    }
}
