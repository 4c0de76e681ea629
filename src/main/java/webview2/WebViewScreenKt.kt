/*
 * Compose web view screen that collects the view model's UI state and triggers the initial load
 * once. When that state asks for the URL, it renders WebViewComposable inside a full-size surface,
 * passing the cookie manager, activity-result launchers, theme name, locale and an Accept-Language
 * header map. A loading indicator is drawn over everything while the state reports loading.
 * handleUri routes links: four app-specific prefixes go to onNavigate, and any other non-null URI
 * is offered to the navigation handlers in order, where the first that claims it runs on the main
 * thread.
 */
package webview2

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.CookieManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import loading.LoadingIndicator
import palette.backgroundColor
import theme.AppTheme

/**
 * Puts only the language code of the configuration locale (for example "en", without region) into
 * the map, replacing any existing Accept-Language entry.
 */
@Composable
fun SetupLocaleForWebView(headers: LinkedHashMap<String,String>) {
        val configuration = LocalConfiguration.current
        val locale = configuration.locale
        headers["Accept-Language"] = locale.language
    }


@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(
        authManagerToken: WebViewModel,
        url: String,
        onBack: () -> Unit = {},
        tabs: List<String> = emptyList(),
        handleDeeplink: (Uri) -> Unit,
        shouldOverrideUrlProvider: List<WebViewNavigationHandler>,
        locale: String,
        onNavigate: ((Uri) -> Unit)? = null
) {
    val uiState by authManagerToken.state.collectAsState()
    val clientWebView = rememberWebViewState()
    // This map is not remembered, so each recomposition builds a fresh one and the load branch
    // fills its header again.
    val additionalHeaders = linkedMapOf<String, String>()
    val cookieManager = CookieManager.getInstance()

    val fileChooserLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
    }

    // The theme name handed to WebViewComposable is "dark" or "light", depending on the app theme.
    val currentTheme = if(AppTheme.isDarkTheme()) "dark" else "light"

    when {
        // Nothing web-related is composed until the state sets isLoadUrl; before that, only the
        // loading indicator below can appear.
        uiState.isLoadUrl -> {
            SetupLocaleForWebView(additionalHeaders)

            val requestCameraPermissionLauncher = rememberLauncherForActivityResult(
                    contract = ActivityResultContracts.RequestPermission()
            ) { isGranted ->
            }

            Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = backgroundColor()
            ) {
                WebViewComposable(
                        clientWebView,
                        cookieManager,
                        url,
                        uiState,
                        fileChooserLauncher,
                        requestCameraPermissionLauncher,
                        onNavigate,
                        handleDeeplink,
                        shouldOverrideUrlProvider,
                        authManagerToken,
                        currentTheme,
                        locale,
                        additionalHeaders
                )
            }
        }
    }

    // Placed after the surface, so the indicator is drawn above the web view when both show.
    if (uiState.isLoading) {
        Box(modifier = Modifier.fillMaxSize()) {
            LoadingIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    // The constant Unit key runs loadInitial once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        authManagerToken.loadInitial()
    }
}


/**
 * Returns true only when a navigation handler takes the URI; the prefix matches call onNavigate
 * yet return false.
 */
fun handleUri(uri: Uri?, onNavigate: (Uri) -> Unit, shouldOverrideUrlProvider: List<WebViewNavigationHandler>,): Boolean {
    Log.d("BANK_ID","https://bank.example/app/  need" )
    Log.d("BANK_ID", uri.toString())
    // A null uri turns into the string "null", matches no prefix, fails the non-null check and
    // falls through to the final false.
    return when {
        uri.toString().startsWith("app://") -> {
            Log.d("BANK_ID","$uri Handled!" )
            onNavigate(uri ?: Uri.EMPTY)
            false
        }
        uri.toString().startsWith("https://apigw.bank.example/my_app/app/") -> {
            Log.d("BANK_ID","$uri Handled!" )
            onNavigate(uri ?: Uri.EMPTY)
            false
        }
        uri.toString().startsWith("https://apigw.bank.example/my_app/authn.AuthnService/") -> {
            Log.d("BANK_ID","$uri Handled!" )
            onNavigate(uri ?: Uri.EMPTY)
            false
        }
        uri.toString().startsWith("https://bank.example/app/") -> {
            Log.d("BANK_ID","$uri Handled!" )
            onNavigate(uri ?: Uri.EMPTY)

            false
        }
        // Handlers are tried in list order, and the first whose shouldOverrideUrl is true has its
        // handleUrl posted to the main looper, which also ends the loop.
        uri != null -> {
            for (provider in shouldOverrideUrlProvider) {
                if (provider.shouldOverrideUrl(uri)) {
                    val action = { provider.handleUrl(uri) }
                    val mainHandler = Handler(Looper.getMainLooper())
                    mainHandler.post { action() }
                    return true
                }
            }
            false
        }
        else -> {false}
    }
}
