/*
 * Bundles unrelated conversions behind one tag-selected object plus static helpers. apply branches
 * on tag: 0 packs a TrackGroupList into a Bundle, 1 encodes a SessionEvent to UTF-8 bytes, 2 reads
 * from SQLite the transport contexts that have events, and any other tag returns a TimedEntry's
 * time. extract and b ignore tag and query the PackageManager, while invoke uses tag to pick a
 * listener call. The companion computes intrinsic sizes by measuring a wrapped measurable under
 * constraints built from one size, and adds small arithmetic and string helpers.
 */
package app.dispatch4

import player.analytics2.AnalyticsListener

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle

import asn1.ObjectIdentifier

import base.Transform

import config.SessionConfig

import encoding.SessionEventEncoders

import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap

import androidx.media3.common.util.ListenerSet

import math.IntOps

import androidx.media3.common.Player
import media.TrackGroup

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider

import packageinfo.PackageInfoFlags

import platform.VersionComponent

import playback.LoadInfo

import com.google.firebase.sessions.SessionEvent

import source.TrackGroupList

import telemetry.logging.CursorReader
import telemetry.logging.EventStore

import timing.TimedEntry

import transport.Transformer

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import ui.node.LayoutScope
import ui.unit.ConstraintsFactory

/** Shared callback implementation; [tag] selects which behaviour a call performs. */
class TaggedHelpers(@JvmField val tag: Int) : Transform, Transformer, EventStore.Function, com.zalderio.flycommons.e_2, VersionComponent.Extractor,
    io.sentry.android.core.util.a_2.a_3, ListenerSet.Event<Any> {
    override fun apply(value: Any?): Any? =
        when (tag) {
            0 -> {
                val groupList = value as TrackGroupList
                val bundle = Bundle()
                val groups = groupList.groups
                // groups.d only sizes the list up front. Each TrackGroup gets its own Bundle in
                // list order, and an empty group list yields a Bundle holding an empty list under
                // GROUPS_KEY.
                val bundles = ArrayList<Bundle>(groups.d)
                val iterator = groups.listIterator(0)
                while (iterator.hasNext()) {
                    bundles.add((iterator.next() as TrackGroup).toBundle())
                }
                bundle.putParcelableArrayList(
                    TrackGroupList.GROUPS_KEY,
                    bundles,
                )
                bundle
            }

            1 -> {
                val event = value as SessionEvent?
                SessionConfig.INSTANCE
                // Naming UTF-8 keeps the bytes independent of the platform default charset.
                SessionEventEncoders.ENCODER.encode(event).toByteArray(Charset.forName("UTF-8"))
            }

            2 -> {
                // The join keeps only contexts referenced by at least one event, and distinct
                // collapses a context with several events into one row. The empty argument array
                // matches a query with no placeholders.
                val contexts =
                    EventStore.processCursor(
                        (value as SQLiteDatabase).rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>(),
                        ),
                        CursorReader(0),
                    ) as List<*>?
                contexts
            }

            else -> {
                val time = (value as TimedEntry).time
                // Only that exact value maps to 0L, and any other time, such as 5000, is returned
                // as is.
                if (time == -9223372036854775807L) 0L else time
            }
        }

    override fun extract(context: Context): String {
        val sdk_int = Build.VERSION.SDK_INT
        // Checks run in order and the first match wins, so a device reporting both television and
        // watch gives tv. Automotive is checked only from API 23 and embedded only from API 26,
        // and no match gives an empty string.
        return if (context.packageManager
                .hasSystemFeature("android.hardware.type.television")
        ) {
            "tv"
        } else if (context.packageManager
                .hasSystemFeature("android.hardware.type.watch")
        ) {
            "watch"
        } else if (sdk_int >= 23 &&
            context.packageManager
                .hasSystemFeature("android.hardware.type.automotive")
        ) {
            "auto"
        } else if (sdk_int >= 26 &&
            context.packageManager
                .hasSystemFeature("android.hardware.type.embedded")
        ) {
            "embedded"
        } else {
            ""
        }
    }

    override fun b(context: Context): Any? =
        try {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageInfoFlags.get(),
            )
        } catch (e: Throwable) {
            null
        }

    /**
     * Ignores both the map and the flag, so the call has no effect.
     */
    override fun d(
        map: HashMap<*, *>,
        flag: Boolean,
    ) {
    }

    override fun invoke(listener: Any) {
        // Only tag 12 calls a listener method. Tag 13 and every other tag just cast the listener
        // to AnalyticsListener, which throws ClassCastException for other types and otherwise does
        // nothing.
        when (tag) {
            12 -> {
                (listener as Player.Listener).onEvent()
            }

            13 -> {
                listener as AnalyticsListener
            }

            else -> {
                listener as AnalyticsListener
            }
        }
    }

    /**
     * Both extra constructors drop their arguments and only fix the tag, 13 here and 14 below, and
     * both of these tags reach invoke's cast-only branches.
     */
    constructor(eventTime: AnalyticsListener.EventTime, value: Float) : this(13)

    constructor(
        eventTime: AnalyticsListener.EventTime,
        format: androidx.media3.common.a_2,
        info: LoadInfo,
    ) : this(14)

    companion object {
        @JvmStatic
        fun maxIntrinsicHeight(
            policy: MeasurePolicy,
            scope: LayoutScope,
            measurable: IntrinsicMeasurable,
            size: Int,
        ): Int {
            // Gets the largest height for a given width: size is the first createDefault argument
            // and 0 the second, and the height of the measured result is returned.
            val wrapped = DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height)
            val constraints = ConstraintsFactory.createDefault(size, 0, 13)
            return policy.measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), wrapped, constraints).height
        }

        @JvmStatic
        fun maxIntrinsicWidth(
            policy: MeasurePolicy,
            scope: LayoutScope,
            measurable: IntrinsicMeasurable,
            size: Int,
        ): Int {
            // Width variant: size moves to the second createDefault argument, with 7 in place of
            // 13, and the measured width is returned.
            val wrapped = DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width)
            val constraints = ConstraintsFactory.createDefault(0, size, 7)
            return policy.measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), wrapped, constraints).width
        }

        @JvmStatic
        fun minIntrinsicHeight(
            policy: MeasurePolicy,
            scope: LayoutScope,
            measurable: IntrinsicMeasurable,
            size: Int,
        ): Int {
            // Uses the same constraints as maxIntrinsicHeight, and only the IntrinsicMinMax.Min
            // wrapping differs.
            val wrapped = DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height)
            val constraints = ConstraintsFactory.createDefault(size, 0, 13)
            return policy.measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), wrapped, constraints).height
        }

        @JvmStatic
        fun minIntrinsicWidth(
            policy: MeasurePolicy,
            scope: LayoutScope,
            measurable: IntrinsicMeasurable,
            size: Int,
        ): Int {
            // Uses the same constraints as maxIntrinsicWidth, and only the IntrinsicMinMax.Min
            // wrapping differs.
            val wrapped = DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width)
            val constraints = ConstraintsFactory.createDefault(0, size, 7)
            return policy.measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), wrapped, constraints).width
        }

        // Multiplies before the truncating division, so (7, 3, 2, 1) gives 21 / 2 + 1 = 11. i * i1
        // can overflow Int first, and i2 = 0 throws ArithmeticException.
        @JvmStatic
        fun scaleWithOffset(
            i: Int,
            i1: Int,
            i2: Int,
            i3: Int,
        ): Int = i * i1 / i2 + i3

        @JvmStatic
        fun joinWithList(
            prefix: String,
            suffix: String?,
            list: List<*>?,
        ): String {
            // A null list or suffix is appended as the text null, so ("a", null, [1, 2]) gives
            // a[1, 2]null.
            val sb = StringBuilder(prefix)
            sb.append(list)
            sb.append(suffix)
            return sb.toString()
        }

        @JvmStatic
        fun addProviderAlgorithm(
            provider: ConfigurableProvider,
            packagePrefix: String?,
            className: String?,
            key: String?,
            identifier: ObjectIdentifier?,
        ) {
            // packagePrefix and className are joined with no separator, and a null part becomes
            // the text null.
            provider.addAlgorithm(key, identifier, packagePrefix + className)
        }

        // i + i1 is summed before IntOps.combine with i2, and i3 is then added to the result. Both
        // sums can overflow Int.
        @JvmStatic
        fun alignedOffset(
            i: Int,
            i1: Int,
            i2: Int,
            i3: Int,
        ): Int = IntOps.combine(i + i1, i2) + i3
    }
}
