/*
 * Lays out a centred empty-page screen inside the scaffold's padding: an illustration, a title and
 * a description from the component state, and a full-width button pushed to the bottom. The texts
 * read state.value while composing, so a new state value recomposes them; the button's click
 * handler is built from the component, and its label comes from ZenriToButtonLambda, which reads
 * the same state.
 */
package app.traffic.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppTheme
import app.designsystem.illustrations.EmptyPageIllustration
import dashboard.content.ReceiverAction0
import zenrito.ZenriToComponent
import my.beeline.hub.designsystem.component.buttons.InitiumButton

/**
 * Реализация тела для [ZenriToComponent].
 */
class ZenriToBodyLambda(
    private val component: ZenriToComponent,
    private val state: State<ZenriToComponent.State>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        paddingValues: PaddingValues,
    ) {
            // Applying the scaffold's padding keeps the content out from under its bars.
            Column(
                modifier = Modifier.padding(paddingValues),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(32.dp))

                // A null description leaves the illustration out of accessibility output.
                Image(
                    painter = EmptyPageIllustration.getEmptyPage(currentComposer),
                    contentDescription = null,
                    modifier = Modifier.padding(32.dp).size(280.dp),
                )

                // The heading reuses the state's topAppBarTitle text.
                Text(
                    text = state.value.topAppBarTitle,
                    style = AppTheme.typography.title,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = state.value.description,
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.label.paragraph,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                )

                // Takes all leftover height, so the button sits at the bottom; with short content
                // the gap grows, and when the content already fills the column the spacer gets no
                // height.
                Spacer(modifier = Modifier.weight(1f))

                // The click handler is kept while component stays the same; the label lambda is
                // created anew on each pass.
                InitiumButton(
                    onClick = remember(component) { ReceiverAction0(2, component) },
                    modifier = Modifier.padding(16.dp).fillMaxWidth(),
                    content = ZenriToButtonLambda(state = state),
                )
            }
    }
}
