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
import app.platform.compat.SessionDispatcher
import indexing.TreeIndexer

class WebTask(
    private val target: Any?,
    private val kind: Int,
    private val argument: Any?,
) : Runnable {

    /**
     * Kind 3 falls into the else branch, so the TreeIndexer constructor always runs the indexing
     * path.
     */
    constructor(message: String, indexer: TreeIndexer) : this(indexer, 3, message)

    override fun run() {
        // Kind selects the action, and target and argument are cast to the types that branch
        // expects; a mismatched pair throws ClassCastException.
        when (kind) {
            2 -> {
                with(target as GameTabsFragment) {
                    val cfg = argument as FragmentGameTabPrizesBinding
                    // Each tab gets an equal share of the strip width, so the indicator sits at
                    // currentItem times that step. Example: width 900 with 3 tabs gives step 300,
                    // and tab 2 starts at 600. A tabCount of zero would throw.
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
                // The lock and the flag check make sure integration.a runs at most once, even if
                // this task is posted more than once.
                synchronized(integration.c) {
                    if (!integration.b) {
                        integration.a(options)
                    }
                }
            }

            0 -> {
                with(target as WebBridgeHost) {
                    (koinScope as ShowcaseAnalytics).reportEvent(argument as String, emptyMap())
                }
            }

            else -> {
                val thiz = target as TreeIndexer
                val message = argument as String
                // Any Throwable is caught and reported, so an indexing failure never reaches the
                // thread running this task.
                if (!CrashShieldHandler.isObjectCrashing(TreeIndexer::class.java)) {
                    try {
                        val str = message.toByteArray(Charsets.UTF_8)
                        val md5ChecksumString = SessionDispatcher.digest("MD5", str)
                        val token = AccessToken.getCurrentAccessToken()

                        // skip the request when the digest matches the previous one
                        if (md5ChecksumString == null || md5ChecksumString != thiz.lastDigest) {
                            thiz.processRequest(
                                TreeIndexer.buildIndexingRequest(message, token, FacebookSdk.getApplicationId()),
                                md5ChecksumString,
                            )
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, TreeIndexer::class.java)
                    }
                }
            }
        }
    }
}
