/*
 * Adapts one class to several callback interfaces, with an integer kind chosen at construction;
 * the two secondary constructors fix it at 10 or 9 and drop their other arguments. The instance
 * methods read the installer name and package info from the Context, turn lookup failures into
 * null, ignore map and listener callbacks, and build a read-only table of zeroed counters. The
 * companion holds stateless helpers for combining hashes, building strings, creating one-entry
 * maps and registering an algorithm with a Bouncy Castle provider.
 */
package app.barcode.codec

import android.content.Context
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import playback.PlaybackObserver
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class AnnotationMapper(@JvmField val kind: Int) : com.zalderio.flycommons.e_2, versions.VersionComponent.Extractor,
    io.sentry.android.core.util.a_2.a_3, io.sentry.util.e_2.a_2, events.Listeners.Dispatch<PlaybackObserver> {

    constructor(eventTime: PlaybackObserver.Snapshot, value: Int) : this(10)

    constructor(eventTime: PlaybackObserver.Snapshot, error: Exception) : this(9)

    override fun extract(context: Context): String {
        var s = ""
        val i = context.packageManager.getInstallerPackageName(context.packageName)
        // A null installer name skips the conversion and falls through to the initial value of s.
        if (i != null) return com.google.firebase.FirebaseCommonRegistrar.a(i)
        return s
    }

    override fun b(context: Context): Any? {
        return try {
            // Any Throwable from the lookup, not only a missing package, makes this return null.
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Throwable) {
            null
        }
    }

    override fun d(map: HashMap<*, *>, flag: Boolean) {

    }

    override fun invoke(b: PlaybackObserver) {
        // Both branches are empty, so every observer is ignored whatever the kind.
        when (kind) {
            9 -> {
                // Nothing to report for this event.
            }

            else -> {
                // Nothing to report for this event.
            }
        }
    }

    override fun j(): Any {
        // One counter is created per reason and category pair; for example, 3 reasons and 4
        // categories give 12 entries, all starting at 0.
        val map = ConcurrentHashMap<io.sentry.clientreport.c_2, AtomicLong>()
        for (d in io.sentry.clientreport.d_2.values()) {
            for (g in io.sentry.g_2.values()) {
                map[io.sentry.clientreport.c_2(d.reason, g.category)] = AtomicLong(0L)
            }
        }
        // Only the map is read-only; the AtomicLong values inside it can still be incremented.
        return Collections.unmodifiableMap(map)
    }

    companion object {
        @JvmStatic
        fun combineHash(a: Int, b: Int, c: Int, d: Int, e: Int): Int {
            // The sum a + b + c is combined with d first, and e is added afterwards; Int addition
            // wraps on overflow.
            return digest.HashMath.combine((a + b) + c, d) + e
        }

        @JvmStatic
        fun appendClassName(c: Class<*>, s: String): String = StringBuilder(s).append(c).toString()

        @JvmStatic
        fun buildLabel(i: Int, s: String, s1: String) = StringBuilder(s).append(i).append(s1)

        @JvmStatic
        fun singletonMap(classType: Class<*>, binding: ProtobufConfig): HashMap<Class<*>, ProtobufConfig> {
            val map = HashMap<Class<*>, ProtobufConfig>()
            map[classType] = binding

            return map
        }

        @JvmStatic
        fun registerAlgorithm(
            s: String,
            s1: String, key: String,
            builder: StringBuilder,
            provider: ConfigurableProvider,
        ) = provider.addAlgorithm(key, builder.append(s).append(s1).toString())
    }
}
