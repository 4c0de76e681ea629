/*
 * Shows HitterComposeScreen filled with the sample testPlaylistsItem, passed as the first State
 * argument of a PreviewHitterComponent and wrapped as a callable class.
 */
package my.beeline.hub.ui.showcase.feature.hitter

import androidx.compose.runtime.Composable

import preview.PreviewHitterComponent

import my.beeline.hub.design.component.showcase.hitter.testPlaylistsItem
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent

class HitterPlaylistsPreviewLambda {
    @Composable
    operator fun invoke() {
        HitterComposeScreen(
            component =
                PreviewHitterComponent(
                    ShowcaseComponent.State(
                        testPlaylistsItem
                    )
                )
        )
    }
    companion object {
        /**
         * One shared instance, so callers invoke playlistsPreview() without constructing their
         * own.
         */
        val playlistsPreview: HitterPlaylistsPreviewLambda =
            HitterPlaylistsPreviewLambda()
    }
}
