/*
 * Shows HitterComposeScreen in its loading state by giving it a PreviewHitterComponent whose state
 * only sets isLoading, wrapped as a callable class.
 */
package my.beeline.hub.ui.showcase.feature.hitter

import androidx.compose.runtime.Composable

import preview.PreviewHitterComponent

import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent

class HitterLoadingPreviewLambda {
    @Composable
    operator fun invoke() {
        HitterComposeScreen(
            component =
                PreviewHitterComponent(
                    ShowcaseComponent.State(
                        isLoading = true
                    )
                )
        )
    }
    companion object {
        /**
         * One shared instance, called as loadingPreview() instead of building a new object each
         * time.
         */
        val loadingPreview: HitterLoadingPreviewLambda =
            HitterLoadingPreviewLambda()
    }
}
