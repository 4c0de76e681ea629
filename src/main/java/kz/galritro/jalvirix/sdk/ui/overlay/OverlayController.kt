/*
 * Drives the verification camera overlay. Each VerificationUpdate chooses which hint text, status
 * icon, loader and direction hint view are visible, and styles them from the Config render
 * settings resolved against that update's render values. It also places the oval in the chosen
 * view. The config setter styles the instructions hint at once, and update dereferences config
 * with !!, so config must be set before the first update. One ValueAnimator is shared across
 * updates: while it is started, new oval bounds are dropped and update does not redraw the view.
 */
package kz.galritro.jalvirix.sdk.ui.overlay

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.graphics.ColorUtils

import kz.galritro.jalvirix.sdk.R
import kz.galritro.jalvirix.sdk.data.verification.entities.RenderUpdate
import kz.galritro.jalvirix.sdk.data.verification.entities.VerificationUpdate
import kz.galritro.jalvirix.sdk.domain.config.Config
import kz.galritro.jalvirix.sdk.domain.config.Hint
import kz.galritro.jalvirix.sdk.domain.config.Render
import kz.galritro.jalvirix.sdk.ui.camera.recording.RecordableCameraView
import kz.galritro.jalvirix.sdk.ui.entities.Direction
import kz.galritro.jalvirix.sdk.ui.entities.direction
import kz.galritro.jalvirix.sdk.ui.overlay.view.OverlayVectorMasterView
import kz.galritro.jalvirix.sdk.utils.RectFEvaluator

import listener.OverlayViewUpdateListener

internal class OverlayController(
    private val tvInstructionsHint: TextView,
    ivDirectionHintCenter: OverlayVectorMasterView,
    ivDirectionHintLeft: OverlayVectorMasterView,
    ivDirectionHintRight: OverlayVectorMasterView,
    private val loader: ProgressBar,
    private val tvStatus: TextView,
    private val ivStatus: ImageView,
    private val cameraView: RecordableCameraView
) {

    private val logTag = "<-- OverlayController::" + "OverlayController"

    /**
     * Assigning config restyles the instructions hint with no update values, so applyHintRender
     * hides it (GONE). A null value throws at !! before the field changes.
     */
    var config: Config? = null
        set(value) {
            applyHintRender(tvInstructionsHint, value!!.render, null)
            field = value
        }

    private val directionHints = mapOf(
        Direction.Right to ivDirectionHintRight, Direction.Left to ivDirectionHintLeft, Direction.Center to ivDirectionHintCenter
    )

    private val ovalAnimator = ValueAnimator()

    /**
     * Direction hints and the instructions text become INVISIBLE, while the status views and
     * loader become GONE.
     */
    internal fun resetOverlay() {
        tvInstructionsHint.visibility = View.INVISIBLE
        directionHints.values.forEach { it.visibility = View.INVISIBLE }
        ivStatus.visibility = View.GONE
        tvStatus.visibility = View.GONE
        loader.visibility = View.GONE
        cameraView.foreground = ColorDrawable(Color.TRANSPARENT)
    }

    internal fun showConnectionWarning(isShow: Boolean) {
        Log.d(logTag, "showConnectionWarning: $isShow")
    }

    /**
     * Picks the target text view from the hint name, then styles it, sets its localized text and
     * shows the matching direction hint with its oval.
     */
    internal fun update(update: VerificationUpdate, isBackCameraEnabled: Boolean) {
        Log.d(logTag, "applyHintRender $update")

        val hint = update.render.hintText
        val hintName = hint?.name
        // Any other name, including a null hint, targets tvInstructionsHint and leaves the loader,
        // status views and camera foreground unchanged.
        val hintView = when {
            // ivStatus is not touched here, so an icon from an earlier update stays as it was.
            hintName == Hint.waitForProcessing.name -> {
                loader.progressTintList = ColorStateList.valueOf(
                    config!!.render.ovalRingColor.getOrDefault(update.render.ovalRingColor)
                )
                cameraView.foreground = ColorDrawable(Color.BLACK)
                tvInstructionsHint.visibility = View.GONE
                loader.visibility = View.VISIBLE
                tvStatus.visibility = View.VISIBLE
                tvStatus
            }

            hintName == Hint.sessionSuccess.name -> {
                loader.visibility = View.GONE
                ivStatus.setImageResource(R.drawable.ic_positive)
                ivStatus.visibility = View.VISIBLE
                cameraView.foreground = ColorDrawable(Color.BLACK)
                tvInstructionsHint.visibility = View.GONE
                tvStatus
            }

            // Error and failure share the negative icon.
            hintName == Hint.sessionError.name || hintName == Hint.sessionFailure.name -> {
                loader.visibility = View.GONE
                ivStatus.setImageResource(R.drawable.ic_negative)
                ivStatus.visibility = View.VISIBLE
                cameraView.foreground = ColorDrawable(Color.BLACK)
                tvInstructionsHint.visibility = View.GONE
                tvStatus
            }

            else -> tvInstructionsHint
        }

        // The visibility set here needs both the config and update hint flags, so it can hide
        // tvStatus again right after a branch showed it.
        applyHintRender(hintView, config!!.render, update.render)
        val hints = config!!.hints
        // With no hints configured, the view keeps the text it already had.
        if (hints != null) {
            var text: CharSequence? = ""
            // Only the first hint map is read. A missing entry gives null, and an empty map makes
            // first() throw; both leave the text empty.
            try {
                text = hints.values.first()[hint]
            } catch (e: Exception) {
                // No localized hints available: the text stays empty
            }
            hintView.text = text ?: ""
        }
        // With the back camera, Left and Right swap. For example, a LEFT arrow shows the
        // right-hand view; Center is unchanged.
        val direction = when {
            isBackCameraEnabled && update.direction() == Direction.Left -> Direction.Right
            isBackCameraEnabled && update.direction() == Direction.Right -> Direction.Left
            else -> update.direction()
        }

        directionHints.forEach { (customDirection, view) ->
            view.visibility = if (customDirection == direction) View.VISIBLE else View.INVISIBLE
        }

        // The map covers all three directions, so this block always runs.
        directionHints[direction]?.let { view ->
            val config = config!!.render
            val render = update.render
            // Only paths named outline and inner are recolored; a view without them skips that
            // step.
            val outlinePathModel = view.getPathModelByName("outline")
            if (outlinePathModel != null) {
                outlinePathModel.strokeColor = config.ovalRingColor.getOrDefault(render.ovalRingColor)
                outlinePathModel.strokeWidth = config.ovalWidth
                outlinePathModel.updatePaint()
            }

            val innerPathModel = view.getPathModelByName("inner")
            if (innerPathModel != null) {
                innerPathModel.fillColor = config.ovalRingColor.getOrDefault(render.ovalRingColor)
                innerPathModel.updatePaint()
            }

            // The overlay tint applies when config enables it and the update does not set it to
            // false. Transparency must lie in 0..1, because setAlphaComponent rejects alpha
            // outside 0..255; for example, 0.5 gives alpha 127.
            view.setOverlayColor(
                if (config.overlay && render?.overlay != false) {
                     ColorUtils.setAlphaComponent(
                         config.overlayColor.getOrDefault(render?.overlayColor),
                         (config.overlayTransparency.getOrDefault(render?.overlayTransparency) * 255).toInt()
                     )
                } else {
                    null
                }
            )

            // This overrides the VISIBLE set by the loop above: the view hides when config turns
            // the oval off or the update's ovalRing is false.
            view.visibility = if (config.oval && render?.ovalRing != false) View.VISIBLE else View.INVISIBLE

            // While an animation runs, the new oval bounds are dropped rather than queued.
            if (!ovalAnimator.isStarted) {
                val rect = RectF(
                    update.ovalLeft,
                    update.ovalTop,
                    update.ovalRight,
                    update.ovalBottom
                )

                // A flagged frame animates from the view's current rect to the new bounds; other
                // frames apply the bounds at once.
                if (update.render.startOvalChangeAnimationAtThisFrame) {
                    ovalAnimator.setObjectValues(view.getRect(), rect)
                    ovalAnimator.setEvaluator(RectFEvaluator())
                    // Each started animation replaces the update listener from earlier starts.
                    ovalAnimator.removeAllUpdateListeners()
                    ovalAnimator.addUpdateListener(OverlayViewUpdateListener(view))
                    ovalAnimator.start()
                } else {
                    view.applyRect(rect)
                }

            }

            // This is checked again after a possible start, so a frame that starts the animation
            // skips this direct redraw.
            if (!ovalAnimator.isStarted) {
                view.update()
            }
        }
    }

    internal companion object {
        /**
         * The view is visible only if both render.hint and the update's hint are true, so a null
         * update hides it. When progressive sizing is on, the multiplier must be non-null; for
         * example, size 16 × 1.5 gives 24.
         */
        private fun applyHintRender(view: TextView, render: Render, update: RenderUpdate?) {
            view.visibility = if (render.hint && update?.hint == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

            view.setTextColor(render.hintTextColor.getOrDefault(update?.hintTextColor))
            view.textSize = if (render.hintUseProgressiveFontSize) {
                render.hintFontSize.toFloat() * render.hintProgressiveFontSizeMultiplier!!
            } else {
                render.hintFontSize.toFloat()
            }
            view.setBackgroundColor(render.hintCloudColor.getOrDefault(update?.hintCloudColor))
        }
    }
}
