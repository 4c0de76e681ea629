package app.ui.pointer

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import app.ui.pointer.K_2
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay

public class PointerTimeoutJob(private val timeoutMillis: Long, private val coroutine: K_2.a_2<Any?>) {
    public suspend fun run()  {
        // Wake shortly before the deadline, then wait out the last 8 ms before failing the waiter.
        delay(timeoutMillis - 8)
        // With timeoutMillis 100 this waits 92 then 8 ms; below 8 the first delay returns at once.
        delay(8)
        // Nothing is resumed when c is null.
        coroutine.c?.resumeWithException(PointerEventTimeoutCancellationException(timeoutMillis))
    }
}
