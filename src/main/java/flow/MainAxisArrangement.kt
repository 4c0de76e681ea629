/*
 * Main-axis choices for flow, each wrapping a Compose Arrangement.Vertical; Start maps to Top and
 * End to Bottom.
 */
package flow

import androidx.compose.foundation.layout.Arrangement

enum class MainAxisArrangement(internal val arrangement: Arrangement.Vertical) {
    Center(Arrangement.Center),
    Start(Arrangement.Top),
    End(Arrangement.Bottom),
    SpaceEvenly(Arrangement.SpaceEvenly),
    SpaceBetween(Arrangement.SpaceBetween),
    SpaceAround(Arrangement.SpaceAround)
}
