/*
 * Compose entry point that collects the credit component's state flow and draws its items inside a
 * full-width surface, recomposing whenever that state emits a new value.
 */
package app.showcase.credit

import Y0.M_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.credit.CreditComponent
import app.ui.surface.Surface

@Composable
fun CreditComposeScreen(component: CreditComponent, modifier: Modifier = Modifier) {
    val items by component.state.collectAsState()

    Surface(modifier.fillMaxWidth(), color = M_2.i) {
        CreditScreenContent(items = items,component)
    }
}
