/*
 * Compose entry point for the credit showcase block. It collects the component's state and shows a
 * shimmer while loading, the credit layout once content exists, and nothing otherwise. Item clicks
 * go back to the component. Two previews render the screen from fixed loading and loaded states.
 */
package my.beeline.hub.ui.showcase.feature.credit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import preview.CreditComponentStub

import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.credit.domain.model.CreditShowcaseComponent
import my.beeline.hub.ui.showcase.feature.credit.ui.CreditLayout
import my.beeline.hub.ui.showcase.feature.credit.ui.CreditShimmerLayout
import my.beeline.hub.ui.showcase.feature.credit.ui.testCreditItem

@Composable
internal fun CreditComposeScreen(
    component: CreditShowcaseComponent,
    modifier: Modifier = Modifier
) {
    val state by component.state.collectAsState()

    // A transparent full-width surface lets the parent's background show through behind the block.
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = Color.Transparent
    ) {
        // Loading takes precedence, so a state that has both the loading flag and content still
        // shows the shimmer.
        if (state.isLoading) {
            CreditShimmerLayout()
        } else {
            // When the block is not loading and content is null, the surface stays empty and no
            // placeholder is drawn.
            state.content?.let { data ->
                CreditLayout(
                    content = data,
                    onItemClick = component::onClick,
                )
            }
        }
    }
}

@Composable
@Preview
private fun CreditScreenLoadingPreview() {
    InitiumTheme {
        // The stub supplies a fixed loading state, so only the shimmer branch is rendered.
        CreditComposeScreen(
            component = CreditComponentStub(
                ShowcaseComponent.State(isLoading = true)
            ))
    }
}

@Composable
@Preview
private fun CreditScreenSuccessPreview() {
    InitiumTheme {
        // The stub holds test content with loading off, which renders the full credit layout.
        CreditComposeScreen(
            component = CreditComponentStub(ShowcaseComponent.State(
                content = testCreditItem
            ))
        )
    }
}
