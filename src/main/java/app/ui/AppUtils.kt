/*
 * Gathers unrelated static helpers in a companion object: checks and limits on float pairs packed
 * into a Long (x in the upper 32 bits, y in the lower), rounding and double-significand
 * extraction, a coefficient split, choosing a container MIME type, logging and duration
 * formatting, Compose lookahead and nested-scroll helpers, an undispatched coroutine start, and
 * view-binding delegation. The helpers share no state and read only their arguments and the
 * library objects they call. The instance implements Provider, and its variant field picks the
 * path zza takes. The file-level suppression gives the code access to internal members of the
 * Compose and coroutine libraries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.view.View
import android.view.Window
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.measurement.I5_2
import com.google.android.gms.internal.measurement.K5_2
import com.google.android.gms.internal.measurement.k5_2
import components.Container
import components.Provider
import kotlin.coroutines.intrinsics.wrapWithContinuationImpl
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally as CoroutineFailure
import kotlinx.coroutines.unboxState
import app.config4.AppSettings
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import io.sentry.android.replay.WindowSpy
import java.lang.reflect.Field
import kotlin.math.abs
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LookaheadDelegate
import kotlin.Lazy
import androidx.media3.common.MimeTypes
import muxer.MediaAttachment
import androidx.compose.ui.input.pointer.PointerIcon
import com.google.common.base.Preconditions
import requests.DefaultRequest
import kotlinx.coroutines.internal.ScopeCoroutine as ContinuationScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.NestedScrollInteropConnection as ScrollConnection
import serializers.Serializer
import sources.ScriptSource
import sources.SourceWrapper
import okhttp3.internal.concurrent.Task as LogEvent
import okhttp3.internal.concurrent.TaskQueue as LogTag
import okhttp3.internal.concurrent.TaskRunner.Companion as Logging
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * The variant is fixed at construction and is only read by zza.
 */
class AppUtils(@JvmField val variant: Int) : Provider {

    companion object {

        @JvmStatic
        fun createSource(name: String, serializer: Serializer): ScriptSource {
            // The serializer is wrapped in a SourceWrapper before it reaches ScriptSource.
            return ScriptSource(name, SourceWrapper(serializer))
        }

        /** Bit 1 is set when |x| >= 0.5, bit 2 when |y| >= 0.5 of the packed float pair. */
        @JvmStatic
        fun axisMask(packed: Long): Int {
            // Each axis is checked by absolute value, so x=0.7, y=-0.2 gives 1, and x=-0.5, y=0.9
            // gives 3.
            val mask: Int
            if (abs(Float.fromBits((packed shr 32).toInt())) >= 0.5f) {
                mask = 1
            } else {
                mask = 0
            }
            if (abs(Float.fromBits((packed and 0xffffffffL).toInt())) >= 0.5f) {
                return mask or 2
            }
            return mask
        }

        @JvmStatic
        fun logEvent(event: LogEvent, tag: LogTag, message: String) {
            // The message is left-justified and padded to 22 characters so the event names line
            // up; the line is logged at the fine level.
            Logging.logger.fine(tag.name + " " + String.format("%-22s", message) + ": " + event.name)
        }

        /** Limits each axis of the packed offset by the negated limits, keeping the offset's direction. */
        @JvmStatic
        fun limitDelta(limits: IntArray, packed: Long): Long {
            // For a non-negative component the result is the smaller of the negated limit and the
            // component; for a negative one it is the larger. With limits[0]=10, x=5 gives -10,
            // x=-3 gives -3 and x=-20 gives -10.
            val xBits = (packed shr 32).toInt()
            var x: Float
            val xValue: Float
            if (Float.fromBits(xBits) >= 0.0f) {
                x = limits[0] * -1.0f
                xValue = Float.fromBits(xBits)
                if (x > xValue) {
                    x = xValue
                }
            } else {
                x = limits[0] * -1.0f
                xValue = Float.fromBits(xBits)
                if (x < xValue) {
                    x = xValue
                }
            }
            // The y component follows the same rule with limits[1].
            val yBits = (packed and 0xffffffffL).toInt()
            var y: Float
            val yValue: Float
            if (Float.fromBits(yBits) >= 0.0f) {
                y = limits[1] * -1.0f
                yValue = Float.fromBits(yBits)
                if (y > yValue) {
                    y = yValue
                }
            } else {
                y = limits[1] * -1.0f
                yValue = Float.fromBits(yBits)
                if (y < yValue) {
                    y = yValue
                }
            }
            // The y bits are masked before the OR so that sign extension of a negative y cannot
            // overwrite the x half.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun negatedRoundAway(value: Float): Int {
            // Rounds away from zero, then negates: 2.3 gives -3 and -2.3 gives 3.
            return (if (value >= 0.0f) Math.ceil(value.toDouble()) else Math.floor(value.toDouble())).toFloat().toInt() * -1
        }

        /** Splits a coefficient into its low and high parts for the given gamma2. */
        @JvmStatic
        fun decompose(value: Int, gamma2: Int): IntArray {
            // Traced with value=0 and gamma2=261888: scaled=0, high=(0+2097152) shr 22=0, low=0,
            // so the result is [0, 0].
            val scaled = (value + 127) shr 7
            val high: Int
            if (gamma2 == 261888) {
                high = ((scaled * 1025 + 2097152) shr 22) and 0xf
            } else {
                // Any gamma2 other than the two accepted values throws before a result is built.
                if (gamma2 != 95232) {
                    throw RuntimeException("Wrong Gamma2!")
                }
                val rounded = (scaled * 11275 + 8388608) shr 24
                // When rounded exceeds 43, (43 - rounded) is negative, so the shift gives all ones
                // and the xor yields 0; otherwise high equals rounded.
                high = rounded xor (((43 - rounded) shr 31) and rounded)
            }
            val result = IntArray(2)
            val low = value - high * 2 * gamma2
            // The same sign trick subtracts 0x7fe001 only when low exceeds 4190208 and leaves it
            // unchanged otherwise.
            result[0] = low - (((4190208 - low) shr 31) and 0x7fe001)
            result[1] = high
            return result
        }

        /** Formats a nanosecond duration as rounded seconds, milliseconds or microseconds. */
        @JvmStatic
        fun formatDuration(nanos: Long): String = okhttp3.internal.concurrent.formatDuration(nanos)

        /** Picks the container MIME type: video wins, then audio, then HEIF/AVIF images. */
        @JvmStatic
        fun containerMimeType(list: ArrayList<*>): String {
            var hasAudio = false
            var imageType: String? = null
            // A single video track ends the scan at once. Otherwise [audio, heic] gives audio/mp4,
            // [heic] gives image/heif, and an empty list gives application/mp4.
            for (item in list) {
                // An item that is not a MediaAttachment throws ClassCastException.
                val mimeType = (item as MediaAttachment).track.format.sampleMimeType
                if (MimeTypes.isVideo(mimeType)) {
                    return "video/mp4"
                }
                if (MimeTypes.isAudio(mimeType)) {
                    hasAudio = true
                    continue
                }
                // Image types other than HEIC and AVIF leave imageType unchanged; a later HEIC or
                // AVIF overwrites an earlier one.
                if (MimeTypes.isImage(mimeType)) {
                    if (mimeType == "image/heic") {
                        imageType = "image/heif"
                        continue
                    }
                    if (mimeType == "image/avif") {
                        imageType = "image/avif"
                    }
                }
            }
            if (hasAudio) {
                return "audio/mp4"
            }
            if (imageType != null) {
                return imageType
            }
            return "application/mp4"
        }

        @JvmStatic
        fun findWindow(view: View): Window? {
            // Sentry's WindowSpy: null when the decor view class or window field cannot be
            // resolved or the root is not a decor view.
            return WindowSpy.pullWindow(view)
        }

        @JvmStatic
        internal fun rootLookaheadDelegate(delegate: LookaheadDelegate): LookaheadDelegate {
            // Climbs from lookahead root to lookahead root until the parent is null or has no
            // lookahead root.
            var root: LayoutNode = delegate.coordinator.layoutNode
            while (root.parent?.lookaheadRoot != null) {
                root.parent?.lookaheadRoot!!
                root = root.parent!!.lookaheadRoot!!
            }
            // Throws NullPointerException if the top node's outer coordinator has no lookahead
            // delegate.
            return root.nodes.outerCoordinator.lookaheadDelegate!!
        }

        @JvmStatic
        fun significand(d: Double): Long {
            // NaN and infinities fail here with IllegalArgumentException.
            Preconditions.checkArgument(isFinite(d), "not a normal value")
            val exponent = Math.getExponent(d)
            val bits = d.toRawBits() and 0xfffffffffffffL
            // An exponent of -1023 means zero or subnormal: there is no implicit bit, so the raw
            // mantissa is shifted left one. Otherwise bit 52 is added, so 1.0 gives 2^52.
            if (exponent == -1023) {
                return bits shl 1
            }
            return bits or 0x10000000000000L
        }

        @JvmStatic
        fun isFinite(d: Double): Boolean {
            // Math.getExponent returns 1024 for NaN and infinities, so exactly those fail.
            return Math.getExponent(d) <= 1023
        }

        @JvmStatic
        fun hoverIcon(modifier: Modifier, icon: PointerIcon): Modifier {
            // The hover-icon element is applied after every element already in the modifier.
            return modifier.then(PointerHoverIconModifierElement(icon))
        }

        @JvmStatic
        @OptIn(InternalComposeApi::class)
        fun rememberScrollConnection(composer: Composer): NestedScrollConnection {
            val view = composer.consume(LocalView) as View
            if (isTraceInProgress()) {
                traceEventStart(
                    1075877987, 0, -1,
                    "androidx.compose.ui.platform.rememberNestedScrollInteropConnection (NestedScrollInteropConnection.android.kt:231)"
                )
            }
            // The changed check and the remembered slot are read on every pass, in the same order,
            // so the composer's slot positions stay aligned. A new connection is built only when
            // the view differs or the slot is empty.
            val changed = composer.changed(view)
            var cached = composer.rememberedValue()
            if (changed || cached === Composer.Empty) {
                cached = ScrollConnection(view, (composer.consume(LocalViewConfiguration) as ViewConfiguration).minimumFlingVelocity)
                composer.updateRememberedValue(cached)
            }
            val connection = cached as ScrollConnection
            // Closes the trace event opened above only when tracing is active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return connection
        }

        /** Runs the block undispatched in the given coroutine and returns its result or the suspended marker. */
        @JvmStatic
        internal fun startUndispatched(
            coroutine: ContinuationScope<*>,
            alwaysRethrow: Boolean,
            receiver: ContinuationScope<*>,
            block: Function2<Any?, Any?, Any?>
        ): Any? {
            var result: Any?
            try {
                // A plain suspend lambda is wrapped to gain a continuation; a block that is
                // already a BaseContinuationImpl is invoked directly with the coroutine as its
                // continuation.
                if (block !is BaseContinuationImpl) {
                    result = (block as suspend Any?.() -> Any?).wrapWithContinuationImpl(receiver, coroutine as Continuation<Any?>)
                } else {
                    result = block.invoke(receiver, coroutine)
                }
            } catch (e: DispatchException) {
                val cause: Throwable
                coroutine.makeCompleting(CoroutineFailure(e.cause.also { cause = it }, false))
                throw cause
            } catch (e: Throwable) {
                // Any other throwable becomes a failed result instead of propagating, so it goes
                // through completion below.
                result = CoroutineFailure(e, false)
            }
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (result !== suspended) {
                val state = coroutine.makeCompletingOnce(result)
                // If completion must wait for child coroutines, control falls through and the
                // suspended marker is returned.
                if (state !== COMPLETING_WAITING_CHILDREN) {
                    coroutine.afterCompletionUndispatched()
                    if (state is CoroutineFailure) {
                        // Unless alwaysRethrow is set, a timeout raised by this same coroutine is
                        // ignored: the block's own value is returned, or its own exception is
                        // thrown.
                        if (!alwaysRethrow) {
                            val cause = state.cause
                            if (cause is TimeoutCancellationException && cause.coroutine === coroutine) {
                                if (result is CoroutineFailure) {
                                    throw result.cause
                                }
                                return result
                            }
                        }
                        throw state.cause
                    }
                    result = state.unboxState()
                    return result
                }
            }
            return suspended
        }

        @JvmStatic
        fun <F : Fragment, T : ViewBinding> viewBindingDelegate(
            fragment: F,
            viewBinder: Function1<F, T>,
            onViewDestroyed: (T) -> Unit
        ): ViewBindingProperty<F, T> {
            return fragment.viewBinding(viewBinder, onViewDestroyed)
        }
    }

    /**
     * Each call returns a new DefaultRequest; the container is not read.
     */
    override fun create(container: Container): Any? {
        return DefaultRequest()
    }

    fun zza(): Any? {
        // Only variant 3 takes the first branch; every other value, including negatives, takes the
        // second.
        when (variant) {
            3 -> return (I5_2.b.a.a as K5_2).zza()
            else -> {
                val defaults: List<*> = AppSettings.entries
                return k5_2.b.get().n()
            }
        }
    }
}
