/*
 * Orientation and locale helpers. getLocaleStringResource returns a string in the requested
 * Language through a context with an overridden configuration. getMeasuredOverlayBoundaries swaps
 * width and height except in landscape. isLandscapeScreenOrientation is the orientation test that
 * GeometricUtils relies on.
 */
package kz.galritro.veridoc.sdk.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import java.util.Locale
import kz.galritro.veridoc.sdk.model.Language
import kz.galritro.veridoc.sdk.ui.CameraCaptureOverlay

internal class ResourcesUtils {

    companion object {
        fun getLocaleStringResource(lang: Language, resourceId: Int, context: Context): String {

            //  Default
            if(lang == Language.DEFAULT) {
                return context.resources.getString(resourceId)
            }

            //  otherwise
            val locale = Locale(lang.name)

            // The current configuration is copied so the app's own resources keep their locale.
            val config = Configuration(context.resources.configuration).apply {
                setLocale(locale)
            }

            // The separate localized context resolves the text, and toString drops any styling
            // spans.
            return context.createConfigurationContext(config).getText(resourceId).toString()
        }

        /**
         * Only in landscape orientation are width and height passed to the overlay in their given order.
        * */
        fun getMeasuredOverlayBoundaries(
            width: Int,
            height: Int,
            resources: Resources,
            overlayOld: CameraCaptureOverlay
        ) : Rect {
            var measuredRect: Rect
            measuredRect = when(resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT, Configuration.ORIENTATION_SQUARE -> {
                    // Example: a 1080x1920 portrait view reaches the overlay as (1920, 1080).
                    overlayOld.getMeasuredOverlayBoundaries(height, width)
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    overlayOld.getMeasuredOverlayBoundaries(width, height)
                }
                else -> overlayOld.getMeasuredOverlayBoundaries(height, width)
            }
            return measuredRect
        }

        fun isLandscapeScreenOrientation(resources: Resources) : Boolean {
            return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }

    }

}
