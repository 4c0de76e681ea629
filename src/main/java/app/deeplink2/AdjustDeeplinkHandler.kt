/*
 * Resolves a link through the Adjust SDK and turns the result into a screen. `handle` suspends
 * until the SDK calls back `AdjustDeeplinkListener`. The listener pulls the `adj_deep_link` query
 * parameter out of the resolved link and resumes the coroutine with it, or with null. A non-null
 * value opens as a root deeplink screen, and null opens the main screen without a banner.
 * Cancellation while waiting is handed to a handler that does nothing.
 */
package app.deeplink2

import android.app.Application
import android.net.Uri
import androidx.core.net.toUri
import app.auth6.AuthType
import app.auth6.DeeplinkHandler
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import com.adjust.sdk.OnDeeplinkResolvedListener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.hub.ui.main.MainScreenFactory
import navigation4.Screen
import org.koin.core.component.KoinComponent
import kotlin.coroutines.resume

/**
 * Обработчик диплинков для adjust.
 */
class AdjustDeeplinkHandler(private val application: Application) :
    DeeplinkHandler("https://to.go.link/", AuthType.AUTH), KoinComponent {
    override suspend fun handle(url: String): Screen {
        // The callback-based SDK call is bridged into a suspend function, and the coroutine stays
        // suspended until the listener resumes it.
        val deeplink = suspendCancellableCoroutine<String?> { continuation ->
            val adjDeeplink = AdjustDeeplink(Uri.parse(url))
            Adjust.processAndResolveDeeplink(adjDeeplink, application, AdjustDeeplinkListener(continuation))
            // The handler does nothing, so cancelling `handle` only ends the wait; nothing here
            // stops the SDK request.
            continuation.invokeOnCancellation(DeeplinkErrorIgnorer)
        }
        // Without a nested link, the main screen opens.
        return if (deeplink != null) {
            RootDeeplinkScreen(deeplink, null)
        } else {
            MainScreenFactory(shouldShowBanner = false)
        }
    }

    /**
     * Holds the continuation of one `handle` call and finishes it with the nested link found in
     * the resolved link.
     */
    private class AdjustDeeplinkListener(private val continuation: CancellableContinuation<String?>) :
        OnDeeplinkResolvedListener {
        //некоторые диплинки после парсинга содержат ещё один диплинк на уровень ниже в параметре
        // adj_deep_link
        override fun onDeeplinkResolved(deeplink: String?) {
            val result = if (deeplink != null) {
                try {
                    deeplink.toUri().getQueryParameter("adj_deep_link")
                } catch (e: Exception) {
                    null
                }
            } else null
            continuation.resume(result)
        }
    }

    /**
     * Stateless, so one shared instance serves as the cancellation handler for every call.
     */
    private object DeeplinkErrorIgnorer : (Throwable?) -> Unit {
        override fun invoke(cause: Throwable?) {}
    }
}
