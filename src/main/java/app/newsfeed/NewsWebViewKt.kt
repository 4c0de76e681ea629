/*
 * Shows a web page under a top app bar that carries the given title and a back button wired to
 * onBackClick. The web view fills the height the bar leaves free and runs with JavaScript turned
 * on.
 */
package app.newsfeed

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import my.beeline.hub.designsystem.foundation.InitiumTheme
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import app.designsystem.navbar.InitiumTopAppBarTitle
import app.designsystem.text.Text

@SuppressLint("SetJavaScriptEnabled")
@androidx.compose.runtime.Composable
fun NewsWebViewScreen(
    modifier: Modifier,
    url: String,
    title: String,
    onBackClick: () -> Unit
) {
    val webViewState = rememberWebViewState(url)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The app bar background is taken from the primary background color of the current theme.
        val colors = InitiumTheme.colors

        InitiumTopAppBar(
            title = {
                InitiumTopAppBarTitle(content = { Text(text = title) })
            },
            navigationIcon = {
                Row(verticalAlignment = Alignment.CenterVertically) { NewsWebViewAppBarContent(onBackClick) }
            },
            backgroundColor = colors.backgroundColors.primary
        )

        // weight(1f) gives the web view all remaining column height. onCreated turns on JavaScript
        // for each created web view, which is the setting the SuppressLint on the function
        // silences.
        WebView(
            webViewState,
            modifier = Modifier.weight(1f),
            onCreated = { webView ->
                webView.settings.javaScriptEnabled = true
            }
        )
    }
}
