package chooseCity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import designsystem.icon.Icon
import app.designsystem.icons.CrossDefaultOutlinedIcon

/**
 * Cross icon content; takes no parameters besides the composer.
 */
object ComposableLambdaA : @Composable () -> Unit {
    // The Compose compiler adds the composer, the skip check and the trace
    // (ChooseCityContent.kt:156) to this body.
    @Composable
    override fun invoke() {
        // Drawn with default tint, unlike the search icon.
        Icon(
            contentDescription = null,
            painter = CrossDefaultOutlinedIcon.getCrossDefaultOutlined(currentComposer, 0)
        )
    }
}
