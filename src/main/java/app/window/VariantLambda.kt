/*
 * Bundles four unrelated deferred actions into one function type whose result depends on variant:
 * a loaded Class, a two-entry list, true after dismissing a dialog, or a connection's peer
 * certificates, where a missing handshake throws NullPointerException.
 */
package app.window

import app.loader.LoaderHolder
import app.contextmenu.BaseInvoiceBinding
import dialog.DismissibleDialog
import entries.EntryFactory
import okhttp3.internal.connection.RealConnection
import java.security.cert.X509Certificate

class VariantLambda(
    private val variant: Int,
    private val o: Any
) : () -> Any? {
    // The variant index selects which deferred action runs on the held object.
    override fun invoke(): Any? = when (variant) {
        0 -> ((o as LoaderHolder).loader as ClassLoader).loadClass(
            "androidx.window.extensions.WindowExtensionsProvider"
        )

        1 -> {
            val binding = o as BaseInvoiceBinding
            listOf(EntryFactory.first(binding.source), EntryFactory.second(binding.source))
        }

        2 -> {
            (o as DismissibleDialog).dismiss()
            // true marks that dismiss has run, since its own result is not passed on.
            true
        }

        else -> (o as RealConnection)
            .handshake()!!
            .peerCertificates
            .map { it as X509Certificate }
    }
}
