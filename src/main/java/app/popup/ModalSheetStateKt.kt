/*
 * Builds a ModalSheetState for composable code: the requested ModalSheetValue becomes its
 * same-named material value, material's rememberModalBottomSheetState keeps that state across
 * recompositions, and the result is wrapped.
 */
package app.popup

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable

@Composable
@ExperimentalMaterialApi
fun rememberModalSheetState(
    initialValue: ModalSheetValue,
    skipHalfExpanded: Boolean = false
): ModalSheetState {
    // Delegates to the material implementation with the matching library value
    val state = androidx.compose.material.rememberModalBottomSheetState(
        initialValue = when (initialValue) {
            ModalSheetValue.Hidden -> ModalBottomSheetValue.Hidden
            ModalSheetValue.Expanded -> ModalBottomSheetValue.Expanded
            ModalSheetValue.HalfExpanded -> ModalBottomSheetValue.HalfExpanded
        },
        skipHalfExpanded = skipHalfExpanded,
    )
    // A new wrapper is made on each call, but it only forwards to the remembered material state,
    // so the sheet position survives recomposition.
    return ModalSheetState(state = state)
}
