package app.web

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import my.beeline.hub.ui.web.WebFragment

// Loads the start URL again and re-installs the JavaScript hooks
internal class UriCollector(private val fragment: WebFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Reads the arguments on every event, so the current URL is used each time.
        val args = fragment.getWebArgs()
        val parsedUri = android.net.Uri.parse(args.url)
        fragment.downloadFile(parsedUri)
        // Hooks are installed after the load starts, once per event, so repeated events install
        // them again.
        fragment.initJavascriptWebHooks()
    }
}
