/*
 * Connects HitterAnalytics to the Koin graph once Koin has started. It registers the activity
 * lifecycle callbacks on the main thread and appends any reporters Koin provides to the analytics
 * lists. It sets the event prefix when a HandlerEntry is bound, then initializes every adapter in
 * list order.
 */
package analytics5

import analytics6.AppMetricaReporter
import analytics6.ReporterAdapter
import android.app.Application
import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import app.lifecycle4.ActivityLifecycleObserver as LifecycleCallbacks
import app.source.HandlerEntry

class HitterAnalyticsInitializer(
    private val context: Context
) {

    suspend fun initialize() {
        // Throws before anything is registered or added.
        val koin = GlobalContext.getOrNull() ?: throw IllegalStateException(
            "KoinApplication has not been started"
        )

        val application = context.applicationContext as Application

        // Register activity lifecycle callbacks
        withContext(Dispatchers.Main) {
            val lifecycleCallbacks = koin.get<LifecycleCallbacks>()
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }

        // Configure analytics adapters and listeners
        koin.getOrNull<ReporterAdapter>()?.let(HitterAnalytics.adapters::add)
        // Without a HandlerEntry the prefix keeps its previous value.
        if (koin.getOrNull<HandlerEntry>() != null) {
            HitterAnalytics.eventPrefix = "alnevia_music_"
        }
        koin.getOrNull<AppMetricaReporter>()?.let { reporter ->
            HitterAnalytics.adapters.add(reporter)
            HitterAnalytics.eventListeners.add(reporter)
            HitterAnalytics.errorListeners.add(reporter)
        }

        // Initialise adapters
        for (adapter in HitterAnalytics.adapters) {
            // A failing adapter is logged and skipped, but it stays in adapters and still receives
            // later events.
            try {
                adapter.initialize(context)
            } catch (e: Exception) {
                Log.e(
                    "HitterAnalytics",
                    "Adapter init failed: ${adapter::class.java.simpleName}",
                    e
                )
            }
        }
    }
}
