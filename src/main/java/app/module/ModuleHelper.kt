/*
 * Gathers unrelated helpers behind one class whose moduleId picks which static accessor get()
 * reads, alongside logging of feature-check failures and a wall-clock source. The companion holds
 * stateless utilities: a skippable composable item that records per-argument change bits before
 * choosing a branch, two endless send loops paced by fixed delay or fixed rate, integer clamping
 * and bit extraction, a profile lookup from the database, an instant-app check cached per
 * application context, and a timeout pair that schedules a timer before running a block. The
 * instant-app check keeps shared state in two companion fields, guarded by the method's lock.
 */
package app.module

import android.content.Context
import android.util.Log
import androidx.compose.foundation.lazy.layout.C_2
import androidx.compose.foundation.lazy.layout.D_2
import androidx.compose.foundation.lazy.layout.E_2
import androidx.compose.runtime.h_2
import androidx.compose.runtime.n_2
import app.ui.AppUtils
import callback.FeatureCheckCallback
import channel.ResourceEmitter
import collection.SparseList
import com.misarel.database.MirrorFlyDatabase
import com.talvotra.api.contacts.ProfileDetails
import com.google.android.gms.internal.measurement.a5_2
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.measurement.k5_2
import composition.ComposableLambdas
import content.LazyLayoutItemContent
import coroutine.DelayConversions
import coroutine.DelayHelper
import coroutine.DisposeHandler
import coroutine.TimeoutCoroutine
import flags.CoroutineAwareHook
import flags.FlagDefaults
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import math.BigIntegerHolder
import platform.DeviceCapabilities
import subscriber.source.ProfileProvider
import registry.ContinuationRegistry

class ModuleHelper(val moduleId: Int) : ProfileProvider, FeatureCheckCallback, CoroutineAwareHook {
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Logs the exception and returns; the failure is not rethrown, so callers see no error.
     */
    override fun onFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e)
    }

    /**
     * Chooses among three static accessors by moduleId: 4 and 5 each have their own branch, and
     * any other id falls through to the last one.
     */
    override fun get(): Any {
        if (moduleId == 4) {
            val defaults = FlagDefaults.values
            return (a5_2.b.a.a as b5_2).zza()
        } else if (moduleId == 5) {
            val defaults = FlagDefaults.values
            return k5_2.b.get().s0()
        } else {
            val defaults = FlagDefaults.values
            return k5_2.b.get().b()
        }
    }

    companion object {
        fun renderSkippableItem(
            state: E_2,
            itemContent: Any,
            currentKey: Int,
            key: Any,
            composer: h_2,
            changed: Int
        ) {
            val restartComposer = composer.j(1439843069)
            // bit flags recording which arguments changed since the last composition
            var dirty = if ((changed and 6) == 0) {
                (if (restartComposer.M(state)) 4 else 2) or changed
            } else {
                changed
            }
            // Each argument owns two bits, the higher meaning changed and the lower unchanged;
            // when the caller's pair is nonzero it is kept as given, otherwise the composer
            // compares the argument, e.g. an unchanged itemContent adds 16 and a changed one adds
            // 32.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (restartComposer.M(itemContent)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (restartComposer.e(currentKey)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (restartComposer.M(key)) 2048 else 1024)
            }
            // 0x493 masks bit 0 plus every unchanged bit (1 + 2 + 16 + 128 + 1024), so the second
            // argument is false only when all four arguments are marked unchanged and bit 0 is
            // clear, in which case the else branch runs.
            if (restartComposer.q(dirty and 1, (dirty and 0x493) != 1170)) {
                if (n_2.h()) {
                    n_2.l(
                        "androidx.compose.foundation.lazy.layout.SkippableItem (LazyLayoutItemContentFactory.kt:127)",
                        1439843069,
                        dirty,
                        -1
                    )
                }
                (itemContent as LazyLayoutItemContent).provide(
                    key,
                    ComposableLambdas.wrap(980966366, restartComposer, C_2(currentKey, state, key)),
                    restartComposer,
                    48
                )
                if (n_2.h()) {
                    n_2.k()
                }
            } else {
                restartComposer.F()
            }
            // When a scope is returned, it stores D_2 built from the original arguments and the
            // caller's changed flags, not the computed dirty value.
            val scope = restartComposer.Y()
            if (scope != null) {
                scope.d = D_2(state, itemContent, currentKey, key, changed)
            }
        }

        /**
         * Sends Unit forever, waiting delayMillis after each send returns, so the gap between
         * sends also includes however long send takes.
         */
        suspend fun repeatWithDelay(delayMillis: Long, action: ResourceEmitter) {
            DelayHelper.delay(0L)
            while (true) {
                action.send(Unit)
                DelayHelper.delay(delayMillis)
            }
        }

        suspend fun repeatAtFixedRate(periodMillis: Long, action: ResourceEmitter) {
            val nanoTime = System.nanoTime() + DelayConversions.toNanos(0L)
            DelayHelper.delay(0L)
            val periodNanos = DelayConversions.toNanos(periodMillis)
            var nanos = nanoTime + periodNanos
            action.send(Unit)
            while (true) {
                val t1 = System.nanoTime()
                var remainingTime = nanos - t1
                if (remainingTime < 0L) {
                    remainingTime = 0L
                }
                // A passed deadline snaps to the period grid instead of sending in a burst: with a
                // 100 ms period, nanos at 1000 ms and t1 at 1250 ms, adjusted = 100 - 250 % 100 =
                // 50 ms, so it waits until 1300 ms and the next deadline becomes 1400 ms. A zero
                // period skips this and takes the zero-delay branch.
                if (remainingTime == 0L && periodNanos != 0L) {
                    val adjusted = periodNanos - (t1 - nanos) % periodNanos
                    nanos = t1 + adjusted
                    DelayHelper.delay(adjusted / 1000000L)
                } else {
                    // Truncating division into milliseconds means a remainder under 1,000,000 ns
                    // gives a zero delay.
                    DelayHelper.delay(remainingTime / 1000000L)
                }
                nanos += periodNanos
                action.send(Unit)
            }
        }

        /**
         * Below minArgs returns minArgs and above maxArgs returns maxArgs, e.g. clamp(12, 0, 10) =
         * 10; minArgs is tested first, so if it exceeds maxArgs a low input still yields minArgs.
         */
        fun clamp(args: Int, minArgs: Int, maxArgs: Int): Int {
            if (args < minArgs) {
                return minArgs
            }
            return if (args > maxArgs) maxArgs else args
        }

        var moduleNames: Array<String>? = null

        /**
         * Fills a fresh instance from newInstance() index by index, calling set with the source
         * element at the same position.
         */
        fun copySparseList(sparseList: SparseList): SparseList {
            val list = sparseList.newInstance()
            val size = list.size()
            for (i in 0 until size) {
                list.set(sparseList.get(i), i)
            }
            return list
        }

        /**
         * Uses the held number's bitLength when present; otherwise returns degree() + 1, e.g. a
         * degree of 7 gives 8.
         */
        fun bitLength(value: BigIntegerHolder): Int {
            val railResources = value.number
            return if (railResources == null) {
                value.degree() + 1
            } else {
                railResources.bitLength()
            }
        }

        /**
         * Returns null when no record exists for jid; the database singleton is force-unwrapped,
         * so a missing instance throws NullPointerException.
         */
        fun getProfileDetails(jid: String): ProfileDetails? {
            val instance = MirrorFlyDatabase.a!!
            val profile = instance.e().a(jid) ?: return null
            val profileDetails = ProfileDetails()
            // profile.b is copied into both a and d; the four nullable flags below default to
            // false, and every returned object has h false and j true.
            profileDetails.b = profile.c
            profileDetails.a = profile.b
            profileDetails.d = profile.b
            profileDetails.c = profile.d
            profileDetails.e = profile.g ?: false
            profileDetails.f = profile.h ?: false
            profileDetails.g = profile.i ?: false
            profileDetails.k = profile.j ?: false
            profileDetails.h = false
            profileDetails.j = true
            return profileDetails
        }

        /**
         * Reads the 5-bit field starting at bit allocationId, e.g. (352 shr 5) and 31 = 11; Kotlin
         * uses only the low five bits of the shift count, so an allocationId of 32 acts as 0.
         */
        fun extractBits(value: Int, allocationId: Int): Int {
            return value shr allocationId and 31
        }

        /**
         * Cache for isInstantApp2, keyed by identity of the application context; a different
         * context forces a fresh check.
         */
        var cachedContext: Context? = null
        var cachedInstantApp: Boolean? = null

        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val applicationContext = context.applicationContext
            if (cachedContext == null || cachedInstantApp == null || cachedContext !== applicationContext) {
                cachedInstantApp = null
                // Where DeviceCapabilities reports support, the package manager answers; otherwise
                // finding the instant-apps runtime class on the class loader counts as true.
                if (DeviceCapabilities.supportsInstantApps()) {
                    cachedInstantApp = applicationContext.packageManager.isInstantApp()
                } else {
                    try {
                        context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                        cachedInstantApp = true
                    } catch (e: ClassNotFoundException) {
                        cachedInstantApp = false
                    }
                }
                cachedContext = applicationContext
            }
            // Non-null here because every completing path through the recompute block assigns
            // cachedInstantApp.
            return cachedInstantApp!!
        }

        suspend fun <T> withTimeout(
            timeMillis: Long,
            block: suspend CoroutineScope.() -> T
        ): T {
            // A non-positive timeout throws at once and never starts the block.
            if (timeMillis <= 0L) throw TimeoutCancellationException("Timed out immediately", null)
            // The lambda returns either the block's result directly or the suspension marker, in
            // which case the caller is resumed later through continuation.
            return suspendCoroutineUninterceptedOrReturn { continuation ->
                runWithTimeoutBlock(TimeoutCoroutine(timeMillis, continuation), block)
            }
        }

        suspend fun <T> withTimeoutOrNull(
            timeMillis: Long,
            block: suspend CoroutineScope.() -> T
        ): T? {
            // A non-positive timeout returns null without running the block.
            if (timeMillis <= 0L) return null
            // Holds this call's coroutine so the catch can compare it by identity with the
            // exception's a field; a timeout raised for any other coroutine does not match and is
            // rethrown.
            val ref: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
            try {
                return suspendCoroutineUninterceptedOrReturn { continuation ->
                    val coroutine = TimeoutCoroutine(timeMillis, continuation)
                    ref.element = coroutine
                    runWithTimeoutBlock(coroutine, block)
                }
            } catch (e: TimeoutCancellationException) {
                if (e.a === ref.element) {
                    // the timeout of this call expired: report it as a null result.
                    return null
                }
                throw e
            }
        }

        fun <T> runWithTimeoutBlock(
            coroutine: TimeoutCoroutine<T>,
            block: suspend CoroutineScope.() -> T
        ): Any? {
            // Schedules the timeout on the object DelayHelper.delayOf derives from the caller's
            // context and registers its handle with the coroutine before the block starts, so the
            // block runs entirely under the timer.
            val CoroutineContext = DelayHelper.delayOf(coroutine.continuation.context).invokeOnTimeout(
                coroutine.time,
                coroutine,
                coroutine.context
            )
            ContinuationRegistry.register(coroutine, DisposeHandler(CoroutineContext))
            // Whatever runCoroutineBlock returns is passed back out of
            // suspendCoroutineUninterceptedOrReturn by both timeout functions.
            return AppUtils.runCoroutineBlock(coroutine, false, coroutine, block)
        }
    }
}
