/*
 * Hosts the WebView built by WebViewFactory inside a Column padded for the navigation bars and the
 * scaffold. The factory is remembered against every argument except the padding, so recomposing
 * with equal arguments reuses it.
 */
package webview2

import android.net.Uri
import android.webkit.CookieManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.back.ActivityResultLauncherWrapper

/**
 * Display a WebView inside the scaffold padding; its URL gets the theme, user agent,
 * locale and "x_app_install_id" as additional query parameters
 */
@Composable
fun WebViewScreen(
    cookieManager: CookieManager,
    userState: MutableState<WebViewUiState>,
    mediaPermissionLauncher: ActivityResultLauncherWrapper<Array<String>, Map<String, Boolean>>,
    locationPermissionLauncher: ActivityResultLauncherWrapper<String, Boolean>,
    url: String,
    theme: String,
    locale: String,
    headers: LinkedHashMap<String, String>,
    urlHandlers: List<WebViewNavigationHandler>,
    viewModel: WebViewModel,
    consoleErrorListener: ((String) -> Unit)?,
    navigationListener: ((Uri) -> Unit)?,
    scaffoldPaddingValues: PaddingValues
) {
    // The navigation bar inset is applied first and the scaffold padding inside it, so the two add
    // up.
    Column(
        modifier = Modifier.navigationBarsPadding().padding(scaffoldPaddingValues)
    ) {
        // Keys compare with equals, so lambdas or lists recreated on each recomposition yield a
        // new factory every time. AndroidView calls its factory only when the view is first
        // created, so a new factory does not rebuild an existing WebView or reload its URL.
        val factory = remember(
            cookieManager,
            userState,
            mediaPermissionLauncher,
            locationPermissionLauncher,
            url,
            theme,
            locale,
            headers,
            urlHandlers,
            viewModel,
            consoleErrorListener,
            navigationListener,
        ) {
            WebViewFactory(
                cookieManager,
                userState,
                mediaPermissionLauncher,
                locationPermissionLauncher,
                url,
                theme,
                locale,
                headers,
                urlHandlers,
                viewModel,
                consoleErrorListener,
                navigationListener
            )
        }
        // imePadding on the view itself shrinks the WebView by the keyboard's height while the
        // keyboard is open.
        AndroidView(
            factory = factory,
            modifier = Modifier.imePadding()
        )
    }
}
