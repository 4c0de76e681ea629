package devpanel

import kotlinx.coroutines.delay
import my.beeline.hub.feature.devpanel.utils.TestException
import kotlin.time.Duration.Companion.seconds

/** Waits one second, then throws a [TestException]. */
internal suspend fun crashAfterDelay() {
    delay(
        duration = 1.seconds,
    )
    // Reached one second after the call, and always thrown when reached; this function never
    // returns normally.
    throw TestException("Тестовый краш")
}
