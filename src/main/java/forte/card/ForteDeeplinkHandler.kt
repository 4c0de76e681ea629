/*
 * Intercepts web navigations under two app path prefixes and dispatches them to actions.
 * onNavigate finds the route by exact path and builds a Bundle from the query only for BROWSE and
 * DOWNLOAD. It passes that Bundle, or null, to every action with that route, in list order.
 */
package forte.card

import android.net.Uri
import androidx.core.os.bundleOf
import webview2.WebViewNavigationHandler

internal data class ForteDeeplinkHandler(var actions: List<DeeplinkAction> = emptyList<DeeplinkAction>()) : WebViewNavigationHandler {

	override fun shouldOverrideUrl(uri: Uri): Boolean {
		return uri.path?.startsWith("/my_beeline/app") == true || uri.path?.startsWith("/my_beeline/card") == true
	}

	override fun onNavigate(uri: Uri) {
		val route = DeeplinkRoute.entries.find {
			uri.path == it.path
		}

		val params = when {
			// Example: a browse link with path=x and no close parameter gives path x and close
			// false.
			route == DeeplinkRoute.BROWSE -> {
				val path = uri.getQueryParameter("path")
				val isInternal = uri.getBooleanQueryParameter("close", false)
				bundleOf("path" to path, "close" to isInternal)
			}

			route == DeeplinkRoute.DOWNLOAD -> {
				val fileName = uri.getQueryParameter("fileName")
				val data = uri.getQueryParameter("data")
				bundleOf("fileName" to fileName, "data" to data)
			}

			else -> null
		}
		actions.forEach {
			if (route == it.route) {
				it.action(params)
			}
		}
	}
}
