/*
 * Collects unrelated callback implementations in one class, each override forwarding its arguments
 * to a single library call, plus a companion of static helpers. The overrides keep no state of
 * their own and don't rely on each other, so they may be called in any order. Most companion
 * helpers take a w0_2 and pass a key, value or priority straight to a method of its config. The
 * rest do small arithmetic, string building and composer writes.
 */
package androidx.camera.core.impl

import androidx.media3.exoplayer.analytics.AnalyticsListener
import android.app.Activity
import androidx.media3.session.MediaUtils
import androidx.media3.session.PlayerWrapper
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionImpl
import androidx.media3.session.MediaSessionStub
import cloudbridge.SettingsCallback
import settings2.SettingsFetcher
import com.facebook.GraphRequest
import errors.ErrorFormat
import androidx.media3.common.util.ListenerSet
import graph.LogCategory
import graph.RequestMethod
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.cn_2
import java.util.LinkedHashMap
import options.OptionVisitor
import org.json.JSONException
import scopes.ScopeTask
import sdkinternal.FeatureCheck
import sdkinternal.SdkLogger

class v0_2 : MediaSessionStub.SessionTask<Any?, MediaSessionImpl>, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, com.google.gson.internal.h_2<Any>, FunctionWithThrowable<Any?, Any?>, io.sentry.K0_2,
    FeatureCheck.Callback, ListenerSet.Event<Any?>, androidx.media3.exoplayer.mediacodec.f_2 {
    override fun apply_2(p0: Any?): Any? =
        cn_2.b(p0 as Activity)

    /**
     * Each call returns a new empty map that keeps insertion order.
     */
    override fun f(): Any =
        LinkedHashMap<Any?, Any?>()

    override fun run(e2: PlayerWrapper, e: MediaSession.MediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(e2, e)
    }

    override fun invoke(listener: Any?) {
        (listener as AnalyticsListener)::class.java
    }

    override fun j(scope: io.sentry.M_2) {
        scope.G(ScopeTask(12, scope))
    }

    override fun onResult(enabled: Boolean) {
        // When disabled nothing happens; when enabled, a GET Graph request for the
        // cloudbridge_settings path appended to c_2.b() is built, logged with the request in the
        // %s slot, and then d() is called on it.
        if (enabled) {
            val tag = SettingsFetcher.tag
            try {
                val callback = SettingsCallback()
                val request = GraphRequest(
                    null,
                    com.facebook.c_2.b() + "/cloudbridge_settings",
                    null,
                    RequestMethod.GET,
                    callback
                )
                SdkLogger.Companion.log(
                    LogCategory.APP_EVENTS,
                    tag as String,
                    " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                    request
                )
                request.d()
            } catch (e: JSONException) {
                SdkLogger.Companion.log(
                    LogCategory.APP_EVENTS,
                    tag as String,
                    " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                    ErrorFormat.stackTrace(e)
                )
            }
        }
    }

    override fun run(session: MediaSessionImpl, controller: MediaSession.ControllerInfo, sequence: Int): Any? {
        // v(controller) runs before the result is read from session.e.
        session.v(controller)
        return session.e.n()
    }

    companion object {
        @JvmStatic
        fun c(w0: w0_2, key: O_2.a_2<*>): Boolean =
            w0.config.e(key)

        @JvmStatic
        fun d(w0: w0_2, config: OptionVisitor) {
            w0.config.m(config)
        }

        @JvmStatic
        fun e(w0: w0_2, key: O_2.a_2<*>): O_2.b_2 =
            w0.config.E(key)

        @JvmStatic
        fun h(w0: w0_2, key: O_2.a_2<*>): Set<*> =
            w0.config.n(key)

        @JvmStatic
        fun i(w0: w0_2): Set<O_2.a_2<*>> =
            w0.config.h()

        @JvmStatic
        fun <T> k(w0: w0_2, key: O_2.a_2<T>): T? =
            w0.config.a(key)

        @JvmStatic
        fun <T> l(w0: w0_2, key: O_2.a_2<T>, value: T?): T? =
            w0.config.A(key, value)

        @JvmStatic
        fun <T> m(w0: w0_2, key: O_2.a_2<T>, priority: O_2.b_2): T? =
            w0.config.g(key, priority)

        /**
         * Subtracts inMin, scales by outMax and adds outMin, e.g. n(5f, 2f, 3f, 1f) = (5 - 2) * 3
         * + 1 = 10f.
         */
        @JvmStatic
        fun n(value: Float, inMin: Float, outMax: Float, outMin: Float): Float =
            (value - inMin) * outMax + outMin

        /**
         * e.g. o('/', "a", "b") returns "a/b".
         */
        @JvmStatic
        fun o(separator: Char, prefix: String, suffix: String): String =
            prefix + separator + suffix

        @JvmStatic
        fun p(a1: StringBuilder, s1: String, s2: String, s3: String, s4: String) {
            a1.append(s1)
            a1.append(s2)
            a1.append(s3)
            a1.append(s4)
        }

        @JvmStatic
        fun q(
            composer: androidx.compose.runtime.i_2,
            arguments: Boolean,
            reuseSlot: Boolean,
        ): Boolean {
            // Both flags go through W in argument order before n_2.h() is read; b_2 uses the
            // returned value to decide whether to call n_2.k().
            composer.W(arguments)
            composer.W(reuseSlot)
            return androidx.compose.runtime.n_2.h()
        }
    }
}
