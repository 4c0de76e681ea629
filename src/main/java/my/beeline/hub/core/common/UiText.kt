package my.beeline.hub.core.common

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Text for the UI, either already resolved ([Plain]) or a string resource still to be looked up
 * ([Res]).
 */
sealed interface UiText : Parcelable {
    @Parcelize
    data class Plain(val plain: String) : UiText

    @Parcelize
    data class Res(@StringRes val res: Int) : UiText
}
