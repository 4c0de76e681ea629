/*
 * Acts as one function object whose behaviour is chosen by kind, with context cast to whatever
 * that branch needs. Kind 0 wraps a data source made by the given factory in an
 * EncryptingDataSource keyed by context. Kind 1 handles a deeplink string against a
 * DashboardFragment. Any other kind stores a short string in a Compose MutableState.
 */
package app.crypto2

import androidx.compose.runtime.MutableState
import androidx.media3.datasource.DataSource
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.hub.ui.dashboard.DashboardFragment
import java.security.Key
import navigation4.Router
import org.koin.android.ext.android.get

class FunctionAdapter(val kind: Int, val context: Any?) :
    Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val httpUpstreamSource = (arg as DataSource.Factory).createDataSource()
                // Only this branch returns a value; every other branch falls through to return
                // Unit.
                return EncryptingDataSource(context as Key, httpUpstreamSource)
            }

            1 -> {
                val deeplink = arg as String

                // One fixed link refreshes the dashboard; any other link opens a root deeplink
                // screen through the Router fetched from Koin.
                val clonedIntent = deeplink == "https://hub.example/local/close"

                if (clonedIntent) {
                    (context as DashboardFragment).screenComponent.onRefresh()
                } else {
                    val rootScreen = RootDeeplinkScreen(deeplink, null)
                    (context as DashboardFragment).get<Router>().navigate(rootScreen)
                }
            }

            else -> {
                val meta = (arg as String)
                // Strings longer than 8 characters are ignored and leave the state unchanged.
                if (meta.length <= 8) {
                    @Suppress("UNCHECKED_CAST")
                    (context as MutableState<String>).value = meta
                }
            }
        }
        return Unit
    }
}
