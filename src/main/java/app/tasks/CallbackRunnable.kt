/*
 * Runs one of several unrelated deferred calls, picked by methodId, as a Runnable. The constructor
 * only stores the receiver, the selector and one argument. run casts both to the types its branch
 * expects, so a mismatched pair fails with ClassCastException only when run executes. Branch 4
 * writes a gzip-compressed envelope over an HTTP connection and logs the outcome. Every other
 * branch passes the argument to a single call on the receiver.
 */
package app.tasks

import androidx.camera.core.SurfaceRequest
import com.adjust.sdk.ActivityHandler
import com.adjust.sdk.OnIsEnabledListener
import decoder.DecoderStats
import io.sentry.SpotlightIntegration
import io.sentry.SentryLevel
import pipeline.PendingRequest
import renderer.RendererEventDispatcher
import transport.Envelope
import java.util.Objects
import java.util.zip.GZIPOutputStream

class CallbackRunnable(
    @JvmField val instance: Any?,
    @JvmField val methodId: Int,
    @JvmField val argument: Any?,
) : Runnable {

    override fun run() {
        // Any methodId outside 0 to 4, including a negative one, falls through to the else branch.
        when (methodId) {
            0 -> {
                val listener = instance as SurfaceRequest.d_2
                listener.b(argument as androidx.camera.core.c_2?)
            }

            1 -> {
                val emitter = instance as PendingRequest
                emitter.finish()
                // Always throws a NullPointerException.
                Objects.requireNonNull<Any>(null)
                argument as androidx.camera.core.f_2
            }

            2 -> {
                val backStack = instance as androidx.fragment.app.b_2
                backStack.a(argument as androidx.fragment.app.P_2.c_2)
            }

            3 -> {
                // Static call that takes the receiver as its first parameter; both casts are
                // nullable, so a null instance or argument reaches the call unchanged.
                ActivityHandler.J(instance as ActivityHandler?, argument as OnIsEnabledListener?)
            }

            4 -> {
                val envelope = argument as Envelope?
                val spotlightIntegration = instance as SpotlightIntegration
                // A null options object throws here and the outer catch handles it, so it is
                // logged as a connection-creation error and does not escape run.
                try {
                    val sentryOptions = spotlightIntegration.a
                        ?: throw IllegalArgumentException("SentryOptions are required to send envelopes.")
                    // With no configured URL, a flag picks one of two fixed stream URLs.
                    val urlString = sentryOptions.spotlightConnectionUrl
                        ?: if (io.sentry.util.i_2.a) "http://10.0.2.2:8969/stream" else "http://localhost:8969/stream"

                    val httpConnection = SpotlightIntegration.b(urlString)
                    try {
                        // The nested use blocks close the GZIP stream first, which writes its
                        // trailer, and then the connection's output stream, so the whole
                        // compressed body is sent before the response code is read.
                        httpConnection.outputStream.use { outputStream ->
                            GZIPOutputStream(outputStream).use {
                                sentryOptions.serializer.b(envelope, it)
                            }
                        }
                    } catch (e: Throwable) {
                        // A failure while serializing or writing is only logged here; the finally
                        // block still reads the response code.
                        spotlightIntegration.b.b(
                            SentryLevel.ERROR,
                            "An exception occurred while submitting the envelope to the Sentry server.",
                            e
                        )
                    } finally {
                        // If reading responseCode throws, the inner finally still releases the
                        // connection, and the exception reaches the outer catch.
                        try {
                            val responseCode = httpConnection.responseCode
                            spotlightIntegration.b.c(
                                SentryLevel.DEBUG,
                                "Envelope sent to spotlight: %d",
                                responseCode
                            )
                        } finally {
                            // Runs after the response code is handled, even if reading it throws,
                            // so the connection is released last.
                            SpotlightIntegration.a(httpConnection)
                        }
                    }
                } catch (e: Exception) {
                    spotlightIntegration.b.b(
                        SentryLevel.ERROR,
                        "An exception occurred while creating the connection to spotlight.",
                        e
                    )
                }
            }

            else -> {
                // Passes the decoder stats through the receiver's listener to its outer instance.
                val capture = argument as DecoderStats?
                (instance as RendererEventDispatcher).listener.`this$0`.s.S(capture)
            }
        }
    }
}
