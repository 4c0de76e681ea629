/*
 * Bundles unrelated callback implementations in one class, with the constructor's kind value
 * selecting a branch in invoke. The context lookup returns the app's own ApplicationInfo or null.
 * onResult dispatches a StartupTask under CrashShield's guard, and onItem clears its host. The
 * companion object holds stateless helpers for cache-path checks, hashing, error streams, string
 * joining and provider registration.
 */
package app.camera2

import android.content.Context
import androidx.media3.session.PlayerWrapper
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionStub
import crash.CrashShield
import features.FeatureGate
import features.SessionDispatcher
import functions.Mapper
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.util.a_2
import io.sentry.android.core.w_2
import my.beeline.hub.data.models.weldetec.offer.Item
import items.ItemCallback
import items.ItemHost
import kotlin.jvm.internal.Intrinsics
import androidx.media3.common.util.ListenerSet
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import androidx.media3.exoplayer.analytics.AnalyticsListener
import startup.StartupFeature
import startup.StartupTask
import stream.Stream
import streams.Streams

class AppInfoHandler(val kind: Int) : ItemCallback, MediaSessionStub.MediaItemPlayerTask, a_2.a_3, FeatureGate.Listener, ListenerSet.Event<Any?>, Mapper {

    constructor(eventTime: AnalyticsListener.EventTime, value: Any?, kind: Int) : this(kind)

    /**
     * Looks up the context's own package; any Throwable, including a missing package, yields null
     * instead of propagating.
     */
    override fun b(context: Context): Any? {
        return try {
            context.packageManager.getApplicationInfo(
                context.packageName,
                w_2.a()
            )
        } catch (e: Throwable) {
            null
        }
    }

    override fun invoke(p: Any?) {
        val msg = p as AnalyticsListener
        when (kind) {
            7 -> {
                msg.javaClass
            }

            else -> {
                msg.javaClass
            }
        }
    }

    override fun run(session: PlayerWrapper, controller: MediaSession.ControllerInfo, items: List<Any?>) {
        session.y0(items)
    }

    override fun onItem(host: ItemHost, item: Item, flag: Boolean) {
        host.clear()
    }

    /**
     * Checks run in order: permission first, then the CrashShield block for StartupFeature. A
     * throwable from dispatch goes to CrashShield.handle under that same class instead of reaching
     * the caller.
     */
    override fun onResult(permissionGranted: Boolean) {
        if (permissionGranted) {
            if (!CrashShield.isBlocked(StartupFeature::class.java)) {
                try {
                    SessionDispatcher.dispatch(StartupTask())
                } catch (e: Throwable) {
                    CrashShield.handle(StartupFeature::class.java, e)
                }
            }
        }
    }

    /**
     * A null or Void argument passes the cast and the result is always true; any other non-null
     * argument throws ClassCastException.
     */
    override fun apply(p: Any?): Any? {
        val aVoid = p as Void?
        return true
    }

    companion object {

        /**
         * Null or empty counts as undefined and is logged at INFO; a whitespace-only path such as
         * a single space counts as defined.
         */
        fun hasCacheDirPath(path: String?, logger: ILogger): Boolean {
            if (path != null && path.isNotEmpty()) {
                return true
            }
            logger.log(SentryLevel.INFO, "No cached dir path is defined in options.")
            return false
        }

        /**
         * Int arithmetic wraps on overflow; for value "a" (hashCode 97), seed 3 and multiplier 31
         * the result is (97 + 3) * 31 = 3100.
         */
        fun combineHash(seed: Int, multiplier: Int, value: String): Int {
            return (value.hashCode() + seed) * multiplier
        }

        fun mapMnpError(
            value: Throwable,
            paramName: String,
            repository: MnpRepositoryImpl,
            error: Throwable
        ): Stream {
            Intrinsics.checkNotNullParameter(value, paramName)
            return Streams.error(repository.getError(error).exception)
        }

        /**
         * A null s3 is appended as the text "null", so ("a", "b", "c", null) gives "abcnull".
         */
        fun concatStrings(s: String, s1: String, s2: String, s3: String?): String {
            return StringBuilder(s).append(s1).append(s2).append(s3).toString()
        }

        fun registerAlgorithm(
            prefix: String,
            suffix: String,
            key: String,
            builderStart: String,
            provider: ConfigurableProvider
        ): StringBuilder {
            provider.addAlgorithm(key, prefix + suffix)
            return StringBuilder(builderStart)
        }
    }
}
