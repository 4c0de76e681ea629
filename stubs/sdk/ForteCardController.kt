// Stand-in for the card SDK's controller (the bank's card SDK is not served): the SDK opens the bank's
// card pages in its web view and reports the sign-in steps once a page has loaded; no bank page can be
// reached here, so every page the app asks for answers, on the main thread's next turn, that the card
// service is not available.
package sdk

import android.os.Handler
import android.os.Looper
import auth.state.AuthState
import webview2.WebViewNavigationHandler

class ForteCardController {
    /** The user's key the card pages are opened with. */
    var userKey: String = ""

    /** Opens the card page [url]; its sign-in steps go to [onResult], the page's app links to [handler]. */
    fun openUrl(url: String, onResult: (AuthState) -> Unit, handler: WebViewNavigationHandler) {
        Handler(Looper.getMainLooper()).post { onResult(AuthState.Failure("The card service is not available", null, 0)) }
    }
}
