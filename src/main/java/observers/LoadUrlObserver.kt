package observers

import androidx.lifecycle.Observer
import my.beeline.hub.ui.web_authenticated.WebAuthenticatedFragment
import my.beeline.hub.ui.web_authenticated.WebAuthenticatedViewModel
import my.beeline.hub.utils.Event

/** Loads each link the view model keeps in the web view, with the headers it asks for. */
internal class LoadUrlObserver(
    private val fragment: WebAuthenticatedFragment,
) : Observer<Event<WebAuthenticatedViewModel.Link>> {
    override fun onChanged(value: Event<WebAuthenticatedViewModel.Link>) {
        val link = value.getContentIfNotHandled() ?: return
        fragment.binding.webView.loadUrl(link.url, link.headers)
    }
}
