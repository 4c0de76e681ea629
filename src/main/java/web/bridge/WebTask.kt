/*
 * Runs one of several unrelated deferred actions chosen by kind, casting target and argument to
 * the types that kind expects. Kind 0 reports a bridge event to analytics, kind 1 starts Sentry's
 * ANR watchdog under its start lock, kind 2 sizes and places a tab indicator, and any other kind
 * sends a Facebook app-indexing request. A wrong target or argument type fails with
 * ClassCastException only when run() executes, not at construction.
 */
package web.bridge

import com.facebook.FacebookSdk
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.facebook.AccessToken
import io.sentry.android.core.AnrIntegration
import io.sentry.android.core.SentryAndroidOptions
import my.beeline.hub.analytics.ShowcaseAnalytics
import my.beeline.hub.game.databinding.FragmentGameTabPrizesBinding
import game.screens.GameTabsFragment
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.internal.Utility
import io.sentry.HubAdapter
import io.sentry.IHub

class WebTask(
    private val target: Any?,
    private val kind: Int,
    private val argument: Any?,
) : Runnable {

    /**
     * Kind 3 falls into the else branch, so the ViewIndexer constructor always runs the indexing
     * path.
     */
    constructor(message: String, indexer: ViewIndexer) : this(indexer, 3, message)

    override fun run() {
        when (kind) {
            2 -> {
                with(target as GameTabsFragment) {
                    val cfg = argument as FragmentGameTabPrizesBinding
                    // Each tab gets an equal share of the tab bar. With width 1080 and 3 tabs,
                    // tabWidth is 360, and with currentItem 2 the indicator starts at leftMargin
                    // 720. A tabCount of 0 throws ArithmeticException.
                    tabWidth = cfg.tabLayout.width / cfg.tabLayout.tabCount
                    cfg.indicator.updateLayoutParams<FrameLayout.LayoutParams> {
                        leftMargin = cfg.pager.currentItem * tabWidth
                        width = tabWidth
                    }
                }
            }

            1 -> {
                val integration = target as AnrIntegration
                val options = argument as SentryAndroidOptions
                // Sentry's private startLock/isClosed/startAnrWatchdog, by reflection.
                val c = AnrIntegration::class.java
                // The closed check and the watchdog start happen together while holding the
                // integration's startLock. A null lock throws NullPointerException before anything
                // starts.
                synchronized(c.getDeclaredField("startLock").apply { isAccessible = true }.get(integration)!!) {
                    if (!c.getDeclaredField("isClosed").apply { isAccessible = true }.getBoolean(integration)) {
                        c.getDeclaredMethod("startAnrWatchdog", IHub::class.java, SentryAndroidOptions::class.java)
                            .apply { isAccessible = true }.invoke(integration, HubAdapter.getInstance(), options)
                    }
                }
            }

            0 -> {
                with(target as WebBridgeHost) {
                    (koinScope as ShowcaseAnalytics).reportEvent(argument as String, emptyMap())
                }
            }

            else -> {
                val thiz = target as ViewIndexer
                val message = argument as String
                // Nothing runs while Facebook's crash shield marks ViewIndexer as crashing, and
                // any Throwable thrown below goes to the crash shield instead of propagating out
                // of run().
                if (!CrashShieldHandler.isObjectCrashing(ViewIndexer::class.java)) {
                    try {
                        val md5ChecksumString = Utility.md5hash(message)
                        val token = AccessToken.getCurrentAccessToken()

                        // skip the request when the digest matches the previous one
                        if (md5ChecksumString == null || md5ChecksumString != ViewIndexer::class.java.getDeclaredField("previousDigest").apply { isAccessible = true }.get(thiz)) {
                            thiz.processRequest(
                                ViewIndexer.buildAppIndexingRequest(message, token, FacebookSdk.getApplicationId(), "app_indexing"),
                                md5ChecksumString,
                            )
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, ViewIndexer::class.java)
                    }
                }
            }
        }
    }
}
