package my.beeline.hub.feature.messenger.ui.profile

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Параметр для отображения на экране профиля
 * @param icon - если передан, то будет отображение иконки.
 * @param color - цвет текста
 */
@Immutable
data class Param(
    val text: String,
    val subText: String? = null,
    val icon: Any? = null,
    val color: Color? = null
)
