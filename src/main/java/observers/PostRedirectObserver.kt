package observers

import androidx.lifecycle.Observer
import my.beeline.hub.ui.web_authenticated.WebAuthenticatedFragment
import my.beeline.hub.utils.Event
import okhttp3.Response

/** Opens the page the authorization request redirects to, once the session is authorized. */
internal class PostRedirectObserver(
    private val fragment: WebAuthenticatedFragment,
) : Observer<Event<Response>> {
    override fun onChanged(value: Event<Response>) {
        val response = value.getContentIfNotHandled() ?: return
        val location = response.header("Location") ?: return
        fragment.binding.webView.loadUrl(location)
    }
}
