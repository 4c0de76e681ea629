package app.callbacks2

import app.analytics8.Event as AnalyticsEvent
import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.State
import androidx.media3.datasource.DefaultDataSource
import app.ui.screen.ContactsViewModel
import com.arkivanov.decompose.defaultComponentContext
import app.analytics8.Event
import permissions.Permission
import media.IndexedFactory
import my.beeline.hub.feature.brarilia.ui.BrariLiaRootActivity
import my.beeline.hub.feature.brarilia.ui.content.root.BrariLiaRootComponent
import my.beeline.hub.feature.lormeno.ui.LormeNoActivity
import my.beeline.hub.feature.lastchance.presentation.ServiceImplZ
import my.beeline.hub.identification.selfservice.register.UserRegisterFragment
import my.beeline.hub.ui.velviViaServices.categories.otp.routing.DefaultSimplyOTPRootComponent
import my.beeline.hub.ui.velviViaServices.categories.otp.routing.SimplyOTPRootComponent
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsActivity
import my.beeline.hub.ui.services.ServicesActivity
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.FavoriteTopActions
import my.beeline.hub.ui.showcase.feature.elroVex.ui.settings.SettingsServicesActivity
import my.beeline.selfservice.ui.mnp.userdatainfo.UserDataInfoMNPFragment
import feature.newsfeed.DefaultNewsFeedComponent
import app.gartadex.OrderViewModel
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import showcase.favorites.DefaultEditTopActionsComponent
import com.arkivanov.decompose.router.stack.push

/**
 * Dispatches on kind to one of several fixed actions or factories, with target cast to the type
 * each branch expects. A mismatched pair throws ClassCastException.
 */
class ProviderAction(
    val kind: Int,
    val target: Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> (target as UserRegisterFragment).openIdentification()
        1 -> (target as Event).size()
        2 -> {
            val activity = target as ServicesActivity
            // ActionRunner is R8's merged Function0 over Any; case 2 gives the parameters holder.
            @Suppress("UNCHECKED_CAST")
            activity.get<OrderViewModel>(parameters = ActionRunner(2, activity) as () -> ParametersHolder)
        }
        3 -> {
            val navigation = (target as DefaultSimplyOTPRootComponent).navigation
            val configuration = SimplyOTPRootComponent.Config.Final
            // Navigation pushes the final configuration; nothing follows the move.
            navigation.push(configuration)
            Unit
        }
        4 -> ((target as ContactsViewModel).query as State<*>).value as String
        5 -> {
            val store = (target as DefaultNewsFeedComponent).store
            // The close event is tracked before the router closes, so it is sent while the store
            // is still active.
            store.analytics.tracker.logEvent(AnalyticsEvent("news_closed", emptyMap()))
            store.router.back()
            Unit
        }
        6 -> {
            val intent = (target as SolsaRixDetailsActivity).intent
            // API 33 and newer read the arguments with the typed extra getter. Older versions
            // safe-cast the untyped extra, so a wrong type becomes null and throws below.
            val args = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("FMC_OFFER_DETAILS_ARGS", SolsaRixDetailsActivity.Args::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("FMC_OFFER_DETAILS_ARGS") as? SolsaRixDetailsActivity.Args
            }
            if (args == null) {
                throw IllegalArgumentException("FMC offer must not be null")
            }
            args as SolsaRixDetailsActivity.Args
        }
        7 -> {
            // The activity's presenter initializer: the Kotlin activity now builds it in its own
            // lazy (its factory is private), so the branch hands out that presenter.
            val activity = target as LormeNoActivity
            activity.presenter
        }
        8 -> {
            // The activity's root component initializer: the Kotlin activity builds it in its own
            // lazy (from its factory and exchange type), so the branch hands out that component.
            val activity = target as BrariLiaRootActivity
            activity.rootComponent
        }
        // The actions are the activity's "ARGS" extra, read as ActionRunner kind 7 reads it.
        9 -> {
            val activity = target as SettingsServicesActivity
            DefaultEditTopActionsComponent(
                activity.defaultComponentContext(),
                (ActionRunner(7, activity).invoke() as FavoriteTopActions).list
            )
        }
        10 -> {
            (target as Function0<*>).invoke()
            Unit
        }
        11 -> (target as UserDataInfoMNPFragment).onRetryRequested()
        12 -> {
            val component = target as ServiceImplZ
            // The data source factory is built from the component's context, with an upstream
            // factory bound to this component.
            DefaultDataSource.Factory(component.context, IndexedFactory(20, component))
        }
        else -> (target as State<*>).value as String
    }
}
