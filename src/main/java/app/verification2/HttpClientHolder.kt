package app.verification2

import app.logging.MessageFormatter
import app.telemetry.i_2
import vF.w_2
import java.util.concurrent.TimeUnit

/**
 * Holds the single client instance shared by all verification requests,
 * so that its connections are reused.
 */
internal object HttpClientHolder {

    @JvmField
    val httpClient: w_2 = run {
        val httpLoggingInterceptor = IF.a_2(MessageFormatter(6))
        // The NONE level is set before the client is built, so no request made through this
        // shared client is logged.
        httpLoggingInterceptor.c = IF.a_2.a_3.NONE

        w_2(
            w_2.a_2().apply {
                a(httpLoggingInterceptor)
                b = i_2(2, TimeUnit.SECONDS)
                f = true
            },
        )
    }
}
