/*
 * Renders lists of call bundles as Compose columns. Both public composables walk the list with the
 * same three-way choice per bundle. A bundle with a value shows its value text as a title, with
 * the HTML-parsed short description under it. An unlimited bundle shows the parsed description as
 * infinity text. Any other bundle puts its raw HTML description into an embedded WebView, and link
 * taps go to onCallsDescriptionClick as URL strings. CallsBlockComponent adds an icon header, 24dp
 * spacing and an optional divider; CallsInternationalBlock has none of these.
 */
@file:JvmName("CallsInternationalBlockKt")

package velveria.detail.component

import android.util.Base64
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import my.beeline.hub.R
import my.beeline.hub.coredata.models.Bundles
import my.beeline.hub.coredata.models.haveValue
import my.beeline.hub.coredata.models.unlimited
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.utils.parseHtml
import kotlinx.collections.immutable.ImmutableList
import velveria.detail.IconText
import velveria.detail.InfinityUpperText
import velveria.detail.TitleWithDescription
import ui.divider.Divider
import androidx.compose.ui.unit.dp

/**
 * Lays out a header row with the voice icon and title, then one row per bundle, with 24dp between
 * all children and 16dp padding on every side.
 */
@Composable
fun CallsBlockComponent(
    title: String,
    event: ImmutableList<Bundles>?,
    onCallsDescriptionClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    showDivider: Boolean,
) {
    val colors = InitiumTheme.colors.backgroundColors

    Column(
        modifier
            .fillMaxWidth()
            .background(color = colors.primary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        IconText(
            icon = painterResource(id = R.drawable.voice_32),
            text = title
        )

        // A null list renders only the header and, if requested, the divider. haveValue is tested
        // before unlimited, so a bundle that meets both conditions gets the title layout.
        event?.forEach { event ->
            if (event.haveValue()) {
                val value = event.value
                val text = value?.text
                // A bundle that has a value but null text renders nothing at all; it does not fall
                // through to the unlimited or WebView branches.
                if (text != null) {
                    TitleWithDescription(
                        title = text,
                        description = event.shortDescription.parseHtml()
                    )
                }
            } else if (event.unlimited()) {
                InfinityUpperText(
                    text = event.shortDescription.parseHtml(),
                    modifier = Modifier.fillMaxWidth()
                )
            } else {
                // Events with neither a value nor unlimited are shown as HTML; the description is
                // base64-encoded before it is passed to loadData with "base64" encoding.
                event.shortDescription?.let { description ->
                    AndroidView(
                        factory = { context -> WebView(context) },
                        modifier = Modifier,
                        update = { webView ->
                            webView.loadData(
                                Base64.encodeToString(description.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
                                "text/html; charset=UTF-8",
                                "base64"
                            )
                            webView.webViewClient = object : WebViewClient() {
                                // Returning true stops the WebView from navigating itself, so it
                                // keeps showing the description while the tapped URL is handed to
                                // the caller as a string.
                                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                                    onCallsDescriptionClick(request.url.toString())
                                    return true
                                }
                            }
                        }
                    )
                }
            }
        }

        // The 12dp top padding adds to the column's 24dp spacing, so the divider sits 36dp below
        // the last bundle row.
        if (showDivider) {
            Divider(modifier = Modifier.padding(top = 12.dp))
        }
    }
}

/**
 * Renders the same per-bundle rows with no header or divider, stacked at the top with 16dp
 * horizontal and 12dp vertical padding. A null or empty list leaves only the empty coloured
 * column.
 */
@Composable
fun CallsInternationalBlock(
    event: ImmutableList<Bundles>?,
    onCallsDescriptionClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = InitiumTheme.colors.backgroundColors

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = colors.primary)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The branch order matches CallsBlockComponent: value first, then unlimited, then the
        // WebView fallback.
        event?.forEach { event ->
            if (event.haveValue()) {
                val value = event.value
                val text = value?.text
                if (text != null) {
                    TitleWithDescription(
                        title = text,
                        description = event.shortDescription.parseHtml()
                    )
                }
            } else if (event.unlimited()) {
                InfinityUpperText(text = event.shortDescription.parseHtml(), modifier = Modifier.fillMaxWidth())
            } else {
                // Only entries with a non-null shortDescription reach the WebView; the HTML is
                // base64-encoded for loadData.
                event.shortDescription?.let { description ->
                    AndroidView(
                        factory = { context -> WebView(context) },
                        modifier = Modifier,
                        update = { webView ->
                            webView.loadData(
                                Base64.encodeToString(description.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
                                "text/html; charset=UTF-8",
                                "base64"
                            )
                            webView.webViewClient = object : WebViewClient() {
                                // Link taps inside the HTML description are reported through the
                                // callback and never loaded inside the embedded WebView.
                                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                                    onCallsDescriptionClick(request.url.toString())
                                    return true
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
