/*
 * Composable that wraps GamesContent in a Surface, giving it the component together with the
 * current value of the holder built from component.state.
 */
package ui.games

import Y0.M_2
import Y2.b_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.games2.GamesComponent
import app.ui.surface.Surface
import y1.p_2

@Composable
fun GamesComposeScreen(component: GamesComponent, modifier: Modifier = Modifier) {

    val state = b_2.a(component.state)

    val color = M_2.i

    // Remembered so that the same no-op lambda instance is passed on every recomposition.
    val ripple = remember { { _: Any? -> } }

    val clientModifier = p_2.a(f_2.e(modifier, 1.0f), false, ripple)

    Surface(clientModifier, color = color) {
        GamesContent(component, state.value)
    }
}
