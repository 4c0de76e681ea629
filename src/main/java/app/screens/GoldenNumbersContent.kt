/*
 * Lays out the golden-numbers screen body from one State holder: a search field whose edits go to
 * component.onSearch, an optional search spinner, and a lazy list that groups numbers under
 * per-area headers. Tapping a number calls component.onSelect, and the row whose id matches
 * selectedId is highlighted. The continue button appears only while isButtonVisible is true and
 * passes the current state to component.onContinue. Because state.value is read inside each
 * lambda, callbacks see the state at the moment they fire, not the value from when the screen was
 * composed.
 */
package app.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
internal fun GoldenNumbersContent(
    paddingValues: PaddingValues,
    state: State<GoldenNumbersDisplayState>,
    component: GoldenNumbersComponent,
    context: Context,
) {
    // A blocking dialog covers the screen while isLoading is true. The empty onDismissRequest
    // ignores back presses and outside taps, so the dialog goes away only when the flag turns
    // false.
    if (state.value.isLoading) {
        Dialog(onDismissRequest = {}) {
            CircularProgress(Modifier, 0)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            val searchedNumber = state.value.searchedNumber
            val localization = state.value.localization
            TextField(
                value = searchedNumber,
                onValueChange = { component.onSearch(it) },
                label = localization.searchNumber,
                trailingIcon = {
                    SearchIcon(isActive = state.value.searchedNumber.isNotEmpty())
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                maxLength = 7,
            )

            if (state.value.isSearchLoading) {
                // While a search runs, the spinner and the list both carry weight 1F, so they
                // split the space under the text field equally; otherwise the list takes all of
                // it.
                CircularProgress(Modifier.fillMaxWidth().weight(1F), 0)
            }

            LazyColumn(
                modifier = Modifier.weight(1F)
            ) {
                // Each area adds one header item followed by one item per number, so list
                // positions interleave headers and numbers. No keys are given, so items are
                // tracked by position.
                state.value.areas.forEach { area ->
                    item {
                        HeaderBody(area = area, text = area.name)
                    }
                    items(area.numbers) { number ->
                        NumberBody(
                            item = number,
                            onSelect = { id, ctn -> component.onSelect(id, ctn) },
                            id = state.value.selectedId
                        )
                    }
                }
            }
        }

        if (state.value.isButtonVisible) {
            ContinueButton(
                modifier = Modifier.align(Alignment.BottomCenter),
                text = state.value.localization.buttonText,
                onClick = {
                    component.onContinue(context, state.value)
                }
            )
        }
    }
}
