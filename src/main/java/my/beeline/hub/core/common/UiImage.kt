package my.beeline.hub.core.common

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An image for the UI: a drawable resource ([Res]), a drawn illustration ([Illustration]) or a
 * remote picture ([Url]).
 */
sealed interface UiImage {
    data class Res(@DrawableRes @JvmField val resId: Int) : UiImage

    data class Illustration(@JvmField val imageVector: ImageVector) : UiImage

    data class Url(val url: String) : UiImage
}
