package chooseCity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import designsystem.icon.Icon
import app.designsystem.icons.ChevronDefaultLeftOutlinedIcon

/**
 * Back chevron icon content with no own parameters.
 */
object ComposableLambdaB : @Composable () -> Unit {
    // The Compose compiler adds the composer, the skip check and the trace
    // (ChooseCityContent.kt:63) to this body.
    @Composable
    override fun invoke() {
        // Uses the default icon tint.
        Icon(
            contentDescription = null,
            painter = ChevronDefaultLeftOutlinedIcon.getChevronDefaultLeftOutlined(currentComposer)
        )
    }
}
