/*
 * Declares a single-method factory that turns page arguments, with a default documents page
 * address, into a command that opens a web screen.
 */
package app.di30

import my.beeline.hub.data.WebViewType
import webscreen.OpenWebScreenCommand

internal fun interface DocumentsPageFactory {
    data class Args(
        val page: String = "https://operator.example/ru/about/documents",
        val title: String?,
        val webViewType: WebViewType,
    )

    fun create(args: Args): OpenWebScreenCommand
}
