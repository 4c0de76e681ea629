/*
 * Combines several callbacks with a text-selection adjustment for Compose selection handling.
 * onItem adds each item to its host, and onResult enables and starts FeatureTracker under
 * CrashShield's guard. The companion object reads values from an M0_2 config, registers EC
 * algorithms on a provider and restarts a recording's timer. adjust is the substantial part: it
 * moves only the dragged handle of the previous selection and returns the previous selection
 * untouched when that handle's anchor does not change. When the result would select nothing, it
 * pushes the dragged anchor to a break offset from TextBreaks.
 */
package app.camera2

import androidx.camera.core.impl.M0_2
import androidx.camera.core.impl.N0_2
import breaks.TextBreaks
import canvas.CanvasLayerScope
import crash.CrashShield
import events.Forecast
import features.FeatureGate
import items.Item
import items.ItemCallback
import items.ItemHost
import kotlin.jvm.internal.Ref
import androidx.media3.common.util.ListenerSet
import org.bouncycastle.jcajce.provider.asymmetric.EC
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import androidx.media3.exoplayer.analytics.AnalyticsListener
import reactive.Consumer
import results.ResultChecks
import androidx.compose.foundation.text.selection.CrossStatus
import selection.Selection
import selection.SelectionAdjustment
import selection.SelectionAdjustments
import selection.SelectionLayout
import tracking.FeatureTracker

class CameraConfigHelper : ItemCallback, FeatureGate.Listener, Consumer, ListenerSet.Event<Any?>, SelectionAdjustment {

    /**
     * A null or Forecast value passes the cast; any other type throws ClassCastException.
     */
    override fun accept(value: Any?) {
        val forecast = value as Forecast?
    }

    /**
     * Throws if p is null or not an AnalyticsListener.
     */
    override fun invoke(p: Any?) {
        (p as AnalyticsListener).javaClass
    }

    /**
     * Unlike AppInfoHandler.onItem, which clears the host, this adds the item whatever the flag.
     */
    override fun onItem(host: ItemHost, item: Item, flag: Boolean) {
        host.add(item)
    }

    /**
     * enabled is set before start, so if start throws, enabled is already true when the throwable
     * reaches CrashShield.handle.
     */
    override fun onResult(permissionGranted: Boolean) {
        if (permissionGranted) {
            if (!CrashShield.isBlocked(FeatureTracker::class.java)) {
                try {
                    FeatureTracker.enabled = true
                    FeatureTracker.start()
                } catch (e: Throwable) {
                    CrashShield.handle(FeatureTracker::class.java, e)
                }
            }
        }
    }

    companion object {

        /**
         * The cast is nullable: a null from config.a comes back as null, while a value of another
         * type throws ClassCastException.
         */
        fun getRequestedStreamOption(config: M0_2): N0_2.b_2? {
            return config.a(M0_2.D) as N0_2.b_2?
        }

        /**
         * This getter and the ones below each pass one M0_2 key plus 0 or false as the second
         * argument to config.A.
         */
        fun getCaptureIntOption(config: M0_2): Int {
            return config.A(M0_2.E, 0)
        }

        fun getTargetRotationOption(config: M0_2): Int {
            return config.A(M0_2.z, 0)
        }

        fun getMaxFpsOption(config: M0_2): Int {
            return config.A(M0_2.F, 0)
        }

        fun isStabilizationEnabled(config: M0_2): Boolean {
            return config.A(M0_2.C, false)
        }

        fun isPreviewStabilized(config: M0_2): Boolean {
            return config.A(M0_2.B, false)
        }


        /**
         * Both registrations share the same EC.generalEcAttributes map, and that same map object
         * is returned.
         */
        fun registerEcAlgorithms(
            ecSpi: String,
            ecAlgSame: String,
            ecAlgKey: String,
            ecIm: String,
            provider: ConfigurableProvider,
        ): Map<String, String> {
            provider.addAlgorithm(ecSpi, ecAlgSame, EC.generalEcAttributes)
            provider.addAlgorithm(ecAlgKey, ecIm, EC.generalEcAttributes)
            return EC.generalEcAttributes
        }

        /**
         * ResultChecks.throwOnFailure runs on value first; the returned ref is fresh and its
         * element is null until the caller assigns it.
         */
        fun newNonNullResult(value: Any?): Ref.ObjectRef<Any?> {
            ResultChecks.throwOnFailure(value)
            return Ref.ObjectRef()
        }

        fun restartWithTimestamp(recording: CanvasLayerScope.Recording, value: Long) {
            recording.timer().restart()
            recording.setTimestamp(value)
        }

    }

    /**
     * With no previous selection the layout is snapped to initial boundaries; otherwise the
     * previous selection is the base for every step below.
     */
    override fun adjust(layout: SelectionLayout): Selection {
        val previous: Selection = layout.previousSelection
            ?: return SelectionAdjustments.adjustToBoundaries(layout, SelectionAdjustment.Boundaries.InitialBoundary)
        val info = layout.currentInfo
        val isStartHandle = layout.isStartHandle

        val start: Selection.Anchor
        val end: Selection.Anchor
        val changed: Selection.Anchor
        val previousAnchor: Selection.Anchor

        // Only the dragged handle moves; the other one keeps its previous anchor.
        if (isStartHandle) {
            changed = SelectionAdjustments.updateBoundary(layout, info, previous.start)
            previousAnchor = previous.start
            start = changed
            end = previous.end
        } else {
            changed = SelectionAdjustments.updateBoundary(layout, info, previous.end)
            previousAnchor = previous.end
            start = previous.start
            end = changed
        }

        // An unchanged dragged anchor returns previous itself, skipping the cross and collapse
        // handling below.
        if (changed == previousAnchor) {
            return previous
        }

        // The handles count as crossed when the layout reports CROSSED, or when it reports
        // COLLAPSED yet start lies after end. For example, COLLAPSED with start offset 5 and end
        // offset 3 gives true.
        val crossed = layout.crossStatus() == CrossStatus.CROSSED || (
                layout.crossStatus() == CrossStatus.COLLAPSED && start.offset > end.offset
                )
        var resultData = Selection(start, end, crossed)

        val selectionStart = resultData.start
        val selectionEnd = resultData.end
        // shouldSelectBefore marks an empty result. Within one selectable that means equal
        // offsets. Across two selectables, when not crossed, it means the end anchor is at 0 and
        // the start anchor equals the current text's length, with the roles swapped when crossed.
        val shouldSelectBefore = if (selectionStart.selectableId == selectionEnd.selectableId) {
            selectionStart.offset == selectionEnd.offset
        } else {
            val handlesCrossed = resultData.handlesCrossed
            if ((if (handlesCrossed) selectionStart else selectionEnd).offset == 0) {
                val other = if (handlesCrossed) selectionEnd else selectionStart
                if (info.textLayoutResult.layoutInput.text.text.length == other.offset) {
                    var allTextsEmpty = true
                    // There are no selectables between the two ends here, so this check never runs.
                    val checkMiddleText: (String) -> Unit = { text ->
                        if (text.isNotEmpty()) allTextsEmpty = false
                    }
                    // allTextsEmpty is returned as initialised, true, so the offset checks above
                    // alone decide the cross-selectable case.
                    allTextsEmpty
                } else false
            } else false
        }

        // A collapsed selection is snapped to the nearest text break.
        if (shouldSelectBefore) {
            val arcProfile = info.textLayoutResult.layoutInput.text.text
            val previousSelection = layout.previousSelection

            // Snapping needs a previous selection and non-empty text; with empty text resultData
            // stays collapsed.
            if (previousSelection != null && arcProfile.isNotEmpty()) {
                val arcProfileNonNull = info.textLayoutResult.layoutInput.text.text
                val arcProfileLength = arcProfileNonNull.length
                val startsAtEdge = layout.isStartHandle
                val rawOffset = info.rawOffset

                // At offset 0 the anchor can only move forward. Dragging start to 0 in "hello"
                // moves start to followingBreak(0, "hello") while end stays at 0, so
                // handlesCrossed is true; dragging end instead sets it false.
                if (rawOffset == 0) {
                    val boundary = TextBreaks.followingBreak(0, arcProfileNonNull)
                    resultData = if (startsAtEdge) {
                        resultData.copy(
                            start = SelectionAdjustments.withOffset(resultData.start, info, boundary),
                            handlesCrossed = true
                        )
                    } else {
                        resultData.copy(
                            end = SelectionAdjustments.withOffset(resultData.end, info, boundary),
                            handlesCrossed = false
                        )
                    }
                } else if (rawOffset == arcProfileLength) {
                    // At the text's end the anchor can only move back to the preceding break. Here
                    // a dragged start sets handlesCrossed false and a dragged end sets it true,
                    // mirroring the offset-0 case.
                    val boundary = TextBreaks.precedingBreak(arcProfileLength, arcProfileNonNull)
                    resultData = if (startsAtEdge) {
                        resultData.copy(
                            start = SelectionAdjustments.withOffset(resultData.start, info, boundary),
                            handlesCrossed = false
                        )
                    } else {
                        resultData.copy(
                            end = SelectionAdjustments.withOffset(resultData.end, info, boundary),
                            handlesCrossed = true
                        )
                    }
                } else {
                    // In the middle the direction follows the previous orientation. A start handle
                    // in an uncrossed selection, or an end handle in a crossed one, moves to the
                    // preceding break; the other two combinations move to the following break. The
                    // previous handlesCrossed value is kept.
                    val isRevers = previousSelection.handlesCrossed
                    val boundary = if (startsAtEdge xor isRevers) {
                        TextBreaks.precedingBreak(rawOffset, arcProfileNonNull)
                    } else {
                        TextBreaks.followingBreak(rawOffset, arcProfileNonNull)
                    }

                    resultData = if (startsAtEdge) {
                        resultData.copy(
                            start = SelectionAdjustments.withOffset(resultData.start, info, boundary),
                            handlesCrossed = isRevers
                        )
                    } else {
                        resultData.copy(
                            end = SelectionAdjustments.withOffset(resultData.end, info, boundary),
                            handlesCrossed = isRevers
                        )
                    }
                }
            }
        }
        return resultData
    }
}
