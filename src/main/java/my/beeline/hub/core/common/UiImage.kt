package my.beeline.hub.core.common

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.painter.Painter
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * An image for the UI: a drawable resource ([Res]), a drawn illustration ([Illustration]) or a
 * remote picture ([Url]).
 */
sealed interface UiImage : Parcelable {
    @Parcelize
    data class Res(@DrawableRes @JvmField val resId: Int) : UiImage

    @Parcelize
    data class Illustration(@JvmField val imageVector: @RawValue Painter) : UiImage

    @Parcelize
    data class Url(val url: String) : UiImage
}
