/*
 * Turns an accept-invite link into a createOrder link with action SEB_ACCEPT_INVITE.
 */
package my.beeline.hub.ui.dialog.action_converters

import android.net.Uri

class SebAcceptLinkConverter : BaseConverter() {
    override fun convert(url: String): String {
        val parsed = Uri.parse(url)

        return Uri.parse("https://links.example/createOrder").buildUpon().apply {
            appendQueryParameter("action", "SEB_ACCEPT_INVITE")
            // The owner value is carried over as mainAccount and omitted if absent; other input
            // parameters are dropped.
            parsed.getQueryParameter("owner")?.let { appendQueryParameter("mainAccount", it) }
        }.build().toString()
    }

    override val urlMatchPatterns: Array<String>
        get() = arrayOf(
            "https://links.example/seb/acceptinvite",
        )
}
