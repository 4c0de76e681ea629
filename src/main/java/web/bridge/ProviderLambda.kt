package web.bridge

import android.view.inputmethod.BaseInputConnection
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import my.beeline.hub.analytics.ShowcaseAnalytics
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinScopeComponent
import android.view.View

class ProviderLambda(
    private val kind: Int,
    private val target: Any,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Kind 0 backs WebBridgeHost.koinScope; other kinds cast target to an unrelated type.
        return when (kind) {

            // Decompose's StackNavState(configurations.toList()); the class is package-private in
            // the library, so it is reached through its own constructor and getter.
            1 -> target.javaClass.getDeclaredConstructor(List::class.java)
                .apply { isAccessible = true }
                .newInstance((target.javaClass.getMethod("getConfigurations").invoke(target) as List<*>).toList())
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

            // Compose's TextInputServiceAndroid (internal in the library): its view through its getter.
            else -> BaseInputConnection(target.javaClass.getMethod("getView").invoke(target) as View, false)
        }
    }
}
