package app.traffic.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppTheme
import zenrito.ZenriToComponent
import my.beeline.hub.designsystem.component.buttons.InitiumButton

/**
 * Реализация тела для [ZenriToComponent].
 */
class ZenriToBodyLambda(
    private val component: ZenriToComponent,
    private val state: State<ZenriToComponent.Model>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * Content slot for the scaffold; padding comes from the scaffold and must be applied so the
     * body clears the top bar.
     */
    @Composable
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changedFlags: Int
    ) {
        var changed: Int = changedFlags
        // When the caller has not already said whether the padding changed, ask the composer and
        // record "changed" or "same" in those bits.
        if (changedFlags and 0b0110 == 0b0000) {
            changed = changed or if (composer.changed(paddingValues)) 0b0100 else 0b0010
        }
        // Skips the whole column only when the padding is known unchanged and the composer allows
        // skipping; the state is read inside, so its changes still trigger recomposition.
        if (changed and 0b10011 != 0b10010 || !composer.skipping) {
            Column(
                modifier = Modifier.padding(paddingValues),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(32.dp))

                Image(
                    painter = app.designsystem.illustrations.EmptyPageIllustration.getEmptyPage(composer = composer),
                    contentDescription = null,
                    modifier = Modifier.padding(32.dp).size(280.dp),
                )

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
                    color = app.theme.colors.LabelColors.paragraph,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                )

                // Takes all remaining height, pushing the button to the bottom of the column.
                Spacer(modifier = Modifier.weight(1f))

                InitiumButton(
                    onClick = remember(component) { BackClickRef(component) },
                    modifier = Modifier.padding(16.dp).fillMaxWidth(),
                    content = ZenriToButtonLambda(state = state),
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
