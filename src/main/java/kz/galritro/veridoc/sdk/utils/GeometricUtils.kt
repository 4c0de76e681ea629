/*
 * Positions the camera overlay rectangle and the status views around it. configureOverlay computes
 * frame percentages from view size, aspect ratio and orientation and passes them to the overlay's
 * setUpOverlayBoundaries. It then reads the overlay's rectangle back, places the status layout
 * below it, centres the status image on it and redraws the overlay. The margins use the measured
 * heights of statusTextView and statusImageView, which are zero before layout. setupStatusTextView
 * is separate: in landscape it gives the text view a fixed height.
 */
package kz.galritro.veridoc.sdk.utils

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import kz.galritro.veridoc.sdk.databinding.CameraCaptureComponentLayoutBinding

internal class GeometricUtils {

    companion object {

        private fun configureOverlayMargins(
                            width: Int,
                            height: Int,
                            ASPECT_RATIO: Float,
                            ui: CameraCaptureComponentLayoutBinding,
            resources: Resources
        ) {
            //  Get the height of the status text view
            val statusHeight = ui.statusTextView.height.toFloat()

            //  Define the top and bottom percentages of the rectangle depending on cellphone's orientation
            val TOP_BOTTOM_PERCENT = when (resources.configuration.orientation) {
                // Orientation picks the top and bottom share: 3% in portrait, square or unknown
                // orientation, and 20% in landscape.
                Configuration.ORIENTATION_PORTRAIT, Configuration.ORIENTATION_SQUARE -> 0.03f
                Configuration.ORIENTATION_LANDSCAPE -> 0.2f
                else -> 0.03f
            }

            //  Calculate the padding percentages horizontally and vertically
            val heightPercent = 1f - TOP_BOTTOM_PERCENT - TOP_BOTTOM_PERCENT
            // Example: a 1080x1920 view with ASPECT_RATIO 1.5 in portrait gives heightPercent 0.94
            // and widthPercent 0.5625*0.94/1.5 = 0.3525.
            val widthPercent = width.toFloat() / height * heightPercent / ASPECT_RATIO
            // Continuing the example: a 100px status text gives 100/1920 = 0.052, so
            // LEFT_RIGHT_PERCENT = (1-0.3525-0.052)/2 ≈ 0.298.
            val LEFT_RIGHT_PERCENT = (1f - widthPercent - statusHeight / height) / 2
            // Chosen so that LEFT_RIGHT_PERCENT, widthPercent and BOTTOM_PERCENT add up to 1; in
            // the example it is about 0.35.
            val BOTTOM_PERCENT = 1f - LEFT_RIGHT_PERCENT - widthPercent

            ui.overlay.setUpOverlayBoundaries(
                width,
                height,
                TOP_BOTTOM_PERCENT,
                LEFT_RIGHT_PERCENT,
                TOP_BOTTOM_PERCENT,
                BOTTOM_PERCENT
            )
            // The rectangle is read back after setup, so the placement below uses the overlay's
            // own pixel result.
            val rectangle: Rect = ui.overlay.getBoundaryRect()

            //  Now that the boundaries of the rectangle are known, place the layout and the image relative to it
            setMarginForStatusLayout(rectangle.bottom, resources, ui)
            // For example, top 200 and bottom 1200 give a centre of 700.
            setMarginForStatusImage((rectangle.top + rectangle.bottom) / 2, ui)
        }

        private fun setMarginForStatusImage(
            frameCenter: Int,
            ui: CameraCaptureComponentLayoutBinding
        ) {
            // The cast needs the image's parent to be a FrameLayout, or it throws
            // ClassCastException.
            val lp = ui.statusImageView.layoutParams as FrameLayout.LayoutParams
            // Top margin is the centre minus half the image height: a centre of 700 with a 100px
            // image gives 650, so the two centres line up.
            lp.setMargins(
                lp.leftMargin,
                frameCenter - ui.statusImageView.height / 2,
                lp.rightMargin,
                lp.bottomMargin
            )
            // Reassigning layoutParams makes the view request a new layout, so the changed margin
            // takes effect.
            ui.statusImageView.layoutParams = lp
        }

        private fun setMarginForStatusLayout(
            frameBottom: Int,
            resources: Resources,
            ui: CameraCaptureComponentLayoutBinding
        ) {
            // In landscape the status layout keeps its existing margins.
            if (!ResourcesUtils.isLandscapeScreenOrientation(resources)) {
                // 10dp is converted to pixels with the display density.
                val DP10 = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    resources.displayMetrics
                ).toInt()
                //  The coordinates are scaled wrt the screen
                val lp: FrameLayout.LayoutParams = ui.statusLayout.layoutParams as FrameLayout.LayoutParams
                // TOP gravity makes the top margin count from the parent's top, the same origin as
                // the rectangle.
                lp.gravity = Gravity.TOP
                lp.setMargins(
                    lp.leftMargin,
                    frameBottom + DP10,
                    lp.rightMargin,
                    lp.bottomMargin
                )
                ui.statusLayout.layoutParams = lp
            }
        }

        fun configureOverlay(
            viewWidth: Int,
            viewHeight: Int,
            aspect_ratio: Float,
            ui: CameraCaptureComponentLayoutBinding,
            resources: Resources
        ) {
            configureOverlayMargins(viewWidth, viewHeight, aspect_ratio, ui, resources)
            // Forces the overlay to redraw with its new boundaries.
            ui.overlay.invalidate()
        }

        fun setupStatusTextView(resources: Resources, ui: CameraCaptureComponentLayoutBinding) {
            if (ResourcesUtils.isLandscapeScreenOrientation(resources)) {
                //  In landscape, give the status text view a fixed height and a white background
                val height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    30f,
                    resources.displayMetrics
                ).toInt()
                // In landscape the text view fills the width at 30dp high, inside a LinearLayout
                // parent.
                ui.statusTextView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
                )
                ui.statusTextView.setBackgroundColor(Color.argb(255, 255, 255, 255))
            }
        }
    }

}
