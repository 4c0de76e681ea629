/*
 * Rewrites invite-accept links to a createOrder link. For example, acceptinvite?owner=X becomes
 * createOrder?action=SEB_ACCEPT_INVITE&mainAccount=X; all other query parameters are dropped.
 */
package app.url.bee

import androidx.core.net.toUri

class InviteUrlMapper : UrlMapper() {

    override fun getSupportedUrls() = arrayOf(
        "https://shortlink.example/seb/acceptinvite",
    )

    override fun rewrite(url: String): String {
        val oldUri = url.toUri()
        val uri = "https://shortlink.example/createOrder".toUri().buildUpon()
            .appendQueryParameter("action", "SEB_ACCEPT_INVITE")
            .apply { oldUri.getQueryParameter("owner")?.let { appendQueryParameter("mainAccount", it) } }
            .build()

        return uri.toString()
    }
}
