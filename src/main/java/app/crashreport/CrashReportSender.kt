/*
 * Bundles callback implementations under one class: static helpers that compute intrinsic sizes by
 * measuring with built constraints, a JSON reader that builds ThreadInfo records, and a sender
 * that collects stored crash reports and uploads them. onCompleted carries the main flow. It lists
 * report files through a filter, reads each through ActivateViewModel, keeps the entries that have
 * both fields, sorts them, and sends at most 1000 under "error_reports". The secondary
 * constructors fix type to 7 or 6, and only invoke reads it, while release and d do nothing.
 */
package app.crashreport

import android.util.JsonReader
import androidx.camera.core.impl.G0_2
import androidx.camera.core.impl.H0_2
import androidx.media3.common.PlaybackException
import chat.ChatViewModel
import constraints.ConstraintsFactory
import errorreport.CrashEntry
import errorreport.CrashEntryComparator
import errorreport.CrashFileFilter
import graph.callback.RequestCallback
import events.Event
import extract.Extractor
import app.contextmenu.BaseInvoiceBinding
import features.SessionDispatcher
import app.graphics.brush.CompositeHandler
import helpers.BindingHelper
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import json.JsonUtils
import androidx.compose.ui.layout.IntrinsicMeasureScope
import layout.LayoutScope
import layout.MeasurableIntrinsicWidthHeight
import app.collections3.ListUtils2
import measure.IntrinsicMinMax
import measure.IntrinsicWrapper
import measure.MeasureBlocks
import measure.WidthHeightIntrinsic
import org.json.JSONArray
import reports.ThreadInfo
import timer.TimerHandle

class CrashReportSender(val type: Int) : BaseInvoiceBinding.Callback, com.zalderio.flycommons.e_2,
    ChatViewModel.Action, androidx.media3.exoplayer.drm.b_2.b_3, Extractor, JsonUtils.ObjectParser {

    companion object {
        @JvmStatic
        fun maxIntrinsicHeight(
            measureBlocks: MeasureBlocks,
            scope: IntrinsicMeasureScope,
            measurable: MeasurableIntrinsicWidthHeight,
            width: Int
        ): Int {
            // The wrapper marks the query as a maximum height, and the measured result's height is
            // returned as the intrinsic value.
            val wrapper = IntrinsicWrapper(measurable, IntrinsicMinMax.Max, WidthHeightIntrinsic.Height)
            // The width is passed as the first argument while the second stays 0, and the width
            // methods below do the reverse with height as the second argument.
            val constraints = ConstraintsFactory.create(width, 0, 13)
            return measureBlocks.measure(
                LayoutScope(scope, scope.layoutDirection),
                wrapper,
                constraints
            ).height
        }

        @JvmStatic
        fun maxIntrinsicWidth(
            measureBlocks: MeasureBlocks,
            scope: IntrinsicMeasureScope,
            measurable: MeasurableIntrinsicWidthHeight,
            height: Int
        ): Int {
            val wrapper = IntrinsicWrapper(measurable, IntrinsicMinMax.Max, WidthHeightIntrinsic.Width)
            val constraints = ConstraintsFactory.create(0, height, 7)
            return measureBlocks.measure(
                LayoutScope(scope, scope.layoutDirection),
                wrapper,
                constraints
            ).width
        }

        @JvmStatic
        fun minIntrinsicHeight(
            measureBlocks: MeasureBlocks,
            intrinsicMeasureScope: IntrinsicMeasureScope,
            measurableIntrinsicWidthHeight: MeasurableIntrinsicWidthHeight,
            width: Int
        ): Int {
            // Mirrors maxIntrinsicHeight but asks the wrapper for the minimum height.
            val wrapper = IntrinsicWrapper(
                measurableIntrinsicWidthHeight,
                IntrinsicMinMax.Min,
                WidthHeightIntrinsic.Height
            )
            val constraints = ConstraintsFactory.create(width, 0, 13)
            return measureBlocks.measure(
                LayoutScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection),
                wrapper,
                constraints
            ).height
        }

        @JvmStatic
        fun minIntrinsicWidth(
            measureBlocks: MeasureBlocks,
            intrinsicMeasureScope: IntrinsicMeasureScope,
            measurableIntrinsicWidthHeight: MeasurableIntrinsicWidthHeight,
            height: Int
        ): Int {
            val wrapper = IntrinsicWrapper(
                measurableIntrinsicWidthHeight,
                IntrinsicMinMax.Min,
                WidthHeightIntrinsic.Width
            )
            val constraints = ConstraintsFactory.create(0, height, 7)
            return measureBlocks.measure(
                LayoutScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection),
                wrapper,
                constraints
            ).width
        }

        @JvmStatic
        fun roundScaledSum(first: Float, second: Float, factor: Float): Int {
            // Adds before scaling and rounds half up, so (0.5 + 0.75) * 2 = 2.5 gives 3.
            return Math.round((first + second) * factor)
        }

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, value: Int, suffix: Char): String {
            // Mutates the caller's builder and returns its whole content, so a builder holding
            // "w=" with 5 and 'x' returns "w=5x".
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun addSurfaceConfigs(
            firstType: H0_2.b_2,
            firstSize: H0_2.a_2,
            combination: G0_2,
            secondType: H0_2.b_2,
            secondSize: H0_2.a_2
        ) {
            // The two configs are added in argument order, first before second.
            combination.a(H0_2.a(firstType, firstSize))
            combination.a(H0_2.a(secondType, secondSize))
        }
    }

    override fun apply(handle: Any?): Any? {
        // Throws ClassCastException when the handle is not a TimerHandle.
        return (handle as TimerHandle).value
    }

    override fun d(map: HashMap<*, *>, flag: Boolean) {}

    /**
     * Reads a thread entry with its name, importance and frames.
     */
    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any {
        // Reads one JSON object where name, importance and frames are all required; any other key
        // is skipped and a repeated key keeps its last value.
        reader.beginObject()
        var name: String? = null
        var frames: List<*>? = null
        var flags = 0
        var importance = 0
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "frames" -> {
                    // The frames array is read element by element through JsonUtils.readArray with
                    // a CompositeHandler.
                    frames = JsonUtils.readArray(reader, CompositeHandler(14))
                    if (frames == null) {
                        throw NullPointerException("Null frames")
                    }
                }
                "name" -> {
                    name = reader.nextString()
                    if (name == null) {
                        throw NullPointerException("Null name")
                    }
                }
                "importance" -> {
                    importance = reader.nextInt()
                    // Bit 1 marks importance as present, because 0 is a valid importance.
                    flags = flags or 1
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        if (flags == 1 && name != null && frames != null) {
            return ThreadInfo(name, importance, frames)
        }
        // Lists the missing fields in a fixed order, for example an object with only frames yields
        // " name importance".
        val builder = StringBuilder()
        if (name == null) {
            builder.append(" name")
        }
        if ((flags and 1) == 0) {
            builder.append(" importance")
        }
        if (frames == null) {
            builder.append(" frames")
        }
        throw IllegalStateException(BindingHelper.withPrefix(builder, "Missing required properties:"))
    }

    /**
     * Sends up to 1000 stored error reports, sorted, once the feature is enabled.
     */
    override fun onCompleted(enabled: Boolean) {
        // Leaves without doing anything unless the call is enabled, the k_2 check passes, and
        // SessionDispatcher is not blocked.
        if (!enabled || !com.facebook.k_2.c() || SessionDispatcher.isBlocked()) {
            return
        }
        val reportDir: File? = ActivateViewModel.reportDir()
        // A missing report directory becomes an empty array, so nothing is read and an empty array
        // is sent.
        val reportFiles: Array<File> = if (reportDir == null) {
            emptyArray()
        } else {
            reportDir.listFiles(CrashFileFilter())
        }
        val crashEntries = ArrayList<CrashEntry>()
        for (reportFile in reportFiles) {
            val entry = CrashEntry()
            entry.filename = reportFile.name
            // The report is looked up by file name, and a null result leaves both fields unset, so
            // that file is dropped.
            val data = ActivateViewModel.readReport(entry.filename)
            if (data != null) {
                // A report with no timestamp falls back to 0, and a missing error_message stays
                // null.
                entry.timestamp = data.optLong("timestamp", 0)
                entry.errorMessage = data.optString("error_message", null)
            }
            // Only entries with an error message are kept.
            if (entry.errorMessage != null && entry.timestamp != null) {
                crashEntries.add(entry)
            }
        }
        // The order from CrashEntryComparator decides which entries fall inside the 1000 limit.
        ListUtils2.sortWith(crashEntries, CrashEntryComparator())
        val jsonArray = JSONArray()
        for (i in crashEntries.indices) {
            // Stops at index 1000, so indices 0 to 999 are sent and any others are left out.
            if (i == 1000) {
                break
            }
            jsonArray.put(crashEntries[i])
        }
        // The callback receives the full filtered list, including any entries beyond the 1000
        // placed in the array.
        ActivateViewModel.sendReports(
            "error_reports",
            jsonArray,
            RequestCallback(crashEntries)
        )
    }

    override fun invoke(listener: Any?) {
        when (type) {
            6 -> listener as Event
            else -> listener as Event
        }
    }

    override fun release() {}

    /**
     * Both secondary constructors ignore their arguments and only choose the type code.
     */
    constructor(info: Event.Info) : this(7)

    constructor(info: Event.Info, error: PlaybackException) : this(6)
}
