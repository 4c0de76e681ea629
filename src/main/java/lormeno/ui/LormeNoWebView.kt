/*
 * Shows a web page for the given URL, filling the column's height, with JavaScript turned on as
 * soon as the underlying WebView is created.
 */
package lormeno.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState

@SuppressLint("SetJavaScriptEnabled")
@Composable
public fun WebViewContent(
    url: String,
    modifier: Modifier = Modifier,
) {
    val state = rememberWebViewState(
        url = url,
    )

    Column(
        modifier = modifier,
    ) {
        // weight(1f) gives the web view all the height the column receives from the caller's
        // modifier.
        WebView(
            modifier = Modifier.weight(1f),
            state = state,
            onCreated = {
                it.settings.javaScriptEnabled = true
            },
        )
    }
}
