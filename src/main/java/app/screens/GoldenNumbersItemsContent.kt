/*
 * Renders every golden-number group as an optional area header followed by one NumberBody per
 * number. Each NumberBody is wired to ActionHandler id 0, so a tap calls onNumberSelected.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

@Composable
fun GoldenNumbersItemsContent(state: State<GoldenNumbersComponent.State>, component: GoldenNumbersComponentImpl) {
    // A null list renders nothing.
    state.value.goldenNumbers?.mapIndexed { _, numbers ->
        numbers.area?.let {
            HeaderBody(area = it, text = state.value.localization.numberList)
        }
        numbers.numbers.forEach {
            val onClick = remember(component) { ActionHandler(0, component) }
            NumberBody(it, onClick, state.value.selectedItemId)
        }
    }

}
