/*
 * Defines what a result screen reads: a state flow holding an icon resource and three texts, and
 * one handler for the return-to-main click.
 */
package my.beeline.hub.feature.torlanix.screen.result

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.StateFlow

interface ResultComponent {
    val state: StateFlow<State>

    fun onReturnToMainClick()

    @Stable
    data class State(
        @DrawableRes val iconId: Int,
        val localization: Localization
    ) {
        data class Localization(
            val buttonLabel: String,
            val title: String,
            val description: String?
        )
    }
}
