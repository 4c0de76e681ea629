package web.bridge

import android.view.inputmethod.BaseInputConnection
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import my.beeline.hub.analytics.ShowcaseAnalytics
import com.arkivanov.decompose.router.stack.j
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinScopeComponent
import textinput.InputViewHolder

class ProviderLambda(
    private val kind: Int,
    private val target: Any,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Kind 0 backs WebBridgeHost.koinScope; other kinds cast target to an unrelated type.
        return when (kind) {

            1 -> j((target as j<*>).a.toList())
            0 -> {
                val host = target as WebBridgeHost
                val owner: Any = host
                // A KoinScopeComponent resolves from its own scope, any other host from the root
                // scope (Koin.get).
                if (owner is KoinScopeComponent) owner.scope.get<ShowcaseAnalytics>(ShowcaseAnalytics::class, null, null)
                else host.getKoin().get<ShowcaseAnalytics>()
            }
            2 -> with(target as State<*>) {
                (value as List<*>).filter { (it as NavBackStackEntry).destination.navigatorName == "composable" }
            }

            else -> BaseInputConnection((target as InputViewHolder).view, false)
        }
    }
}
