/*
 * Holds the views drawn over a camera preview and changes their visibility and styling: status
 * text, progress bar, hint text, logo and three overlay shapes keyed by Alignment. The companion's
 * applyHint styles any hint TextView from a Render and an optional RenderUpdate, so it needs no
 * controller instance. hideAll hides every held view and clears the camera view's foreground.
 */
package overlay

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import ui.widget.Alignment
import kz.galritro.jalvirix.sdk.domain.config.Config
import kz.galritro.jalvirix.sdk.domain.config.Render
import kz.galritro.jalvirix.sdk.ui.camera.recording.RecordableCameraView
import kz.galritro.jalvirix.sdk.ui.overlay.view.OverlayVectorMasterView
import verification.entities.RenderUpdate

internal class OverlayController(
    private val statusText: TextView,
    centerOverlay: OverlayVectorMasterView,
    leftOverlay: OverlayVectorMasterView,
    rightOverlay: OverlayVectorMasterView,
    private val progressBar: ProgressBar,
    private val hintText: TextView,
    private val logoView: ImageView,
    private val cameraView: RecordableCameraView,
) {
    var config: Config? = null

    private val logTag = OverlayController::class.java.simpleName + "<-- OverlayController::"
    private val overlays = mapOf(
        Alignment.Right to rightOverlay,
        Alignment.Left to leftOverlay,
        Alignment.Center to centerOverlay
    )

    private val animator = ValueAnimator()

    companion object {
        /** Applies the hint settings of [render] to [hintText], taking colours from [renderUpdate] when given. */
        fun applyHint(hintText: TextView, render: Render, renderUpdate: RenderUpdate?) {
            // A null renderUpdate hides the hint even when render.hint is true.
            hintText.visibility = if (render.hint && (renderUpdate?.hint == true)) View.VISIBLE else View.GONE
            hintText.setTextColor(render.hintTextColor.getIntOrDefault(renderUpdate?.hintTextColor))
            // The multiplier must be non-null when progressive sizing is on, or the !! throws; for
            // example, 14 × 1.5 sets a size of 21.
            hintText.textSize =
                if (render.hintUseProgressiveFontSize) (render.hintFontSize * render.hintProgressiveFontSizeMultiplier!!)
                else render.hintFontSize.toFloat()
            hintText.setBackgroundColor(render.hintCloudColor.getIntOrDefault(renderUpdate?.hintCloudColor))
        }
    }

    /**
     * Status text and overlays become INVISIBLE and keep their layout space, while the logo, hint
     * and progress bar become GONE and free theirs.
     */
    fun hideAll() {
        statusText.visibility = View.INVISIBLE
        overlays.values.forEach { it.visibility = View.INVISIBLE }

        logoView.visibility = View.GONE
        hintText.visibility = View.GONE
        progressBar.visibility = View.GONE

        cameraView.foreground = ColorDrawable(Color.TRANSPARENT)
    }

}
