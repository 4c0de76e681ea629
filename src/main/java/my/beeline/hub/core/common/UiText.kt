package my.beeline.hub.core.common

import androidx.annotation.StringRes

/**
 * Text for the UI, either already resolved ([Plain]) or a string resource still to be looked up
 * ([Res]).
 */
sealed interface UiText {
    data class Plain(val plain: String) : UiText

    data class Res(@StringRes val res: Int) : UiText
}
